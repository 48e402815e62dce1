// Stand-in for the MSA OAID SDK 1.0.x (not served here): only the members this app calls.
package com.bun.miitmdid.core;

import android.content.Context;

import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;

/** Answers at once that this device offers no OAID, VAID or AAID. */
public final class MdidSdkHelper {
    private MdidSdkHelper() {
    }

    /** Returns 0 (the request was accepted) after telling the listener the ids are not supported. */
    public static int InitSdk(Context context, boolean isLogOn, IIdentifierListener listener) {
        if (listener != null) {
            listener.OnSupport(false, new IdSupplier() {
                @Override
                public boolean isSupported() {
                    return false;
                }

                @Override
                public String getOAID() {
                    return "";
                }

                @Override
                public String getVAID() {
                    return "";
                }

                @Override
                public String getAAID() {
                    return "";
                }
            });
        }
        return 0;
    }
}
