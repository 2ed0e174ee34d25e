package com.talratra.guang.base.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

/**
 * Reads the device's OAID through the MSA (MIIT) identifier service. This app ships without the MSA SDK, so no
 * identifier provider is there to ask: the request ends with the MSA "device not supported" code, on the main
 * thread as the SDK's own callbacks do.
 */
public class MiitHelper {
    /** MSA's InfoCode.INIT_ERROR_DEVICE_NOSUPPORT. */
    public static final int ERROR_DEVICE_NOT_SUPPORTED = 1008612;

    private final IdsCallback callback;

    public MiitHelper(IdsCallback callback) {
        this.callback = callback;
    }

    public void requestOaid(Context context) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onError(ERROR_DEVICE_NOT_SUPPORTED));
    }

    public interface IdsCallback {
        void onSuccess(@NonNull String oaid);

        void onError(int errorCode);
    }
}
