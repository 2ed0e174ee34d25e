// Stand-in for the MSA (China Mobile Security Alliance) OAID SDK, not served by any registry:
// MdidSdkHelper.InitSdk asks the device for its OAID. This host has no MSA id service, so it answers
// as the SDK does on such a device: not supported, an empty OAID, and the code for "device not supported".
package com.bun.miitmdid.core;

import android.content.Context;

import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;

public class MdidSdkHelper {
    private static final int INIT_ERROR_DEVICE_NOSUPPORT = 1008612;
    private static final int INIT_ERROR_BEGIN = 1008610;

    public static int InitSdk(Context context, boolean logEnabled, IIdentifierListener listener) {
        if (context == null) return INIT_ERROR_BEGIN;
        IdSupplier supplier = new IdSupplier() {
            @Override
            public String getOAID() {
                return "";
            }
        };
        if (listener != null) listener.OnSupport(false, supplier);
        return INIT_ERROR_DEVICE_NOSUPPORT;
    }
}
