package com.talratra.guang.base.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.bun.miitmdid.core.MdidSdkHelper;

/**
 * Reads the device's OAID through the MSA (MIIT) identifier SDK and answers on the main thread: the OAID, or
 * the SDK's code when the device gives none (its failed init code, or "device not supported").
 */
public class MiitHelper {
    /** MSA's code for a device without the identifier service. */
    public static final int ERROR_DEVICE_NOT_SUPPORTED = 1008612;
    /** MSA's code for an answer that comes later through the listener. */
    private static final int RESULT_DELAY = 1008614;

    private final IdsCallback callback;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public MiitHelper(IdsCallback callback) {
        this.callback = callback;
    }

    public void requestOaid(Context context) {
        final boolean[] answered = {false};
        int code = MdidSdkHelper.InitSdk(context, false, (isSupported, supplier) -> {
            answered[0] = true;
            String oaid = isSupported && supplier != null ? supplier.getOAID() : null;
            if (TextUtils.isEmpty(oaid)) {
                mainHandler.post(() -> callback.onError(ERROR_DEVICE_NOT_SUPPORTED));
            } else {
                mainHandler.post(() -> callback.onSuccess(oaid));
            }
        });
        if (!answered[0] && code != 0 && code != RESULT_DELAY) {
            mainHandler.post(() -> callback.onError(code));
        }
    }

    public interface IdsCallback {
        void onSuccess(@NonNull String oaid);

        void onError(int errorCode);
    }
}
