/*
 * Decides whether the device looks like an emulator by testing, in a fixed order, the build
 * fingerprint, model, hardware and product, and then two device files. It stops at the first sign
 * found, hands that sign to the callback and returns whether any sign was found.
 */
package app.game;

import android.content.Context;
import android.os.Build;

import java.io.File;
import java.util.Locale;

/**
 * Tells whether the app runs in an emulator, from the build fields and files that emulators
 * leave; the callback hears which sign was found.
 */
public final class EmulatorChecker {

    /**
     * Private, so the class is used only through its static method.
     */
    private EmulatorChecker() {
    }

    public static boolean check(Context context, EmulatorCheckCallback callback) {
        String sign = null;
        // String.valueOf makes a null field into "null". Lowercasing with Locale.ROOT keeps the
        // matching independent of the device language.
        String fingerprint = String.valueOf(Build.FINGERPRINT).toLowerCase(Locale.ROOT);
        String model = String.valueOf(Build.MODEL).toLowerCase(Locale.ROOT);
        String hardware = String.valueOf(Build.HARDWARE).toLowerCase(Locale.ROOT);
        String product = String.valueOf(Build.PRODUCT).toLowerCase(Locale.ROOT);
        // The branches are checked in order and the first match wins, so only one sign is
        // reported. The reported text keeps the field's original case.
        if (fingerprint.startsWith("generic") || fingerprint.contains("vbox") || fingerprint.contains("test-keys")) {
            sign = "fingerprint=" + Build.FINGERPRINT;
        } else if (model.contains("emulator") || model.contains("android sdk built for")) {
            sign = "model=" + Build.MODEL;
        } else if (hardware.equals("goldfish") || hardware.equals("ranchu") || hardware.contains("vbox")) {
            sign = "hardware=" + Build.HARDWARE;
        } else if (product.contains("sdk") || product.contains("emulator") || product.contains("simulator")) {
            sign = "product=" + Build.PRODUCT;
        } else if (new File("/dev/qemu_pipe").exists() || new File("/dev/socket/qemud").exists()) {
            sign = "qemu";
        }
        // A null callback is allowed; the result is still returned.
        if (sign != null && callback != null) {
            callback.findEmulator(sign);
        }
        return sign != null;
    }
}
