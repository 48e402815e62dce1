/*
 * Receives the oaid, vaid and aaid strings from an OaidListener callback and stores all three on
 * the application object. Whether they are stored depends on the API level and the isSupported
 * flag.
 */
package app.bootstrap;

import android.os.Build;

import app.ui.toast.OaidListener;

import cn.syvavan.kuwanapp.AppApplication;

import kotlin.jvm.internal.Intrinsics;

public final class DeviceIdCallback implements OaidListener.IdsCallback {
    public final AppApplication application;

    public DeviceIdCallback(AppApplication application) {
        this.application = application;
    }

    @Override
    public void onIdsReceived(boolean isSupported, String oaid, String vaid, String aaid) {
        // The strings must be non-null; Kotlin's check throws before anything is stored.
        Intrinsics.checkNotNullParameter(oaid, "oaid");
        Intrinsics.checkNotNullParameter(vaid, "vaid");
        Intrinsics.checkNotNullParameter(aaid, "aaid");
        // Above P the ids are stored only when isSupported is true. On P and below they are stored
        // even when isSupported is false.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
            if (!isSupported) return;
            application.setMDeviceOaid(oaid);
            application.setMDeviceVaid(vaid);
            application.setMDeviceAaid(aaid);
        } else {
            application.setMDeviceOaid(oaid);
            application.setMDeviceVaid(vaid);
            application.setMDeviceAaid(aaid);
        }
    }
}
