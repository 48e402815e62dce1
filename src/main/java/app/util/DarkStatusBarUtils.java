/*
 * Switches status-bar icons between dark and light on vendor builds by reflection.
 * setMeizuDarkMode toggles a flag bit in the window's layout params. setMiuiDarkMode calls a
 * window method with a flag read from a vendor class. When the lazily computed MiuiCheck reports a
 * version code of 7 or more and the SDK is 23 or higher, it also sets system UI visibility on the
 * decor view. Both methods return false when the window is null or a reflective step fails.
 */
package app.util;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.lang.reflect.Method;


import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DarkStatusBarUtils {
    public static final DarkStatusBarUtils INSTANCE = null;
    /**
     * Computes the MiuiCheck result on the first getValue and returns the cached value after that.
     */
    public static final kotlin.Lazy miuiCheck = kotlin.LazyKt.lazy(MiuiCheck.instance);

    public static final boolean setMeizuDarkMode(Activity activity, boolean dark) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Window window = activity.getWindow();
        if(window == null) {
            return false;
        } else {
            try {
                WindowManager.LayoutParams attributes = window.getAttributes();
                // On builds lacking either field, getDeclaredField throws, and the catch below
                // returns false.
                Field darkFlag = WindowManager.LayoutParams.class.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
                Field meizuFlags = WindowManager.LayoutParams.class.getDeclaredField("meizuFlags");
                Intrinsics.checkNotNullExpressionValue(darkFlag, "darkFlag");
                darkFlag.setAccessible(true);
                Intrinsics.checkNotNullExpressionValue(meizuFlags, "meizuFlags");
                meizuFlags.setAccessible(true);
                // The flag is a static field, so no instance is passed.
                int bit = darkFlag.getInt(null);
                int value = meizuFlags.getInt(attributes);
                // Only the flag bit changes: with a bit of 8 and flags of 1, dark gives 9 and
                // light gives 1 again.
                if(dark) {
                    value |= bit;
                } else {
                    value &= ~bit;
                }

                meizuFlags.setInt(attributes, value);
                // Changes to the attributes object take effect on the window only once it is set
                // back.
                window.setAttributes(attributes);
                return true;
            } catch (Exception e) {
                return false;
            }
        }
    }

    /** Reports whether the MIUI version code is 7 or later. */
    public static final class MiuiCheck
            extends Lambda<Boolean>
            implements kotlin.jvm.functions.Function0<Boolean> {
        public static final MiuiCheck instance = new MiuiCheck();

        @Override
        public Boolean invoke() {
            // Reads the first line of the getprop output as an integer: 8 or 7 gives true, 6 gives
            // false, and an IOException gives false.
            boolean isMiuiV7 = false;
            String line;
            BufferedReader input = null;
            try {
                Process p = Runtime.getRuntime().exec("getprop ro.miui.ui.version.code");
                Intrinsics.checkNotNullExpressionValue(p, "p");
                input = new BufferedReader(new InputStreamReader(p.getInputStream()), 1024);
                line = input.readLine();
                Intrinsics.checkNotNullExpressionValue(line, "input.readLine()");
                input.close();
                if(Integer.parseInt(line) >= 7) {
                    isMiuiV7 = true;
                }
            } catch (IOException e) {
                isMiuiV7 = false;
            } finally {
                if(input != null) {
                    try {
                        input.close();
                    } catch (IOException e) {
                        // ignored
                    }
                }
            }

            return isMiuiV7;
        }

        public MiuiCheck() {
            super(0);
        }
    }

    public static final boolean setMiuiDarkMode(Activity activity, boolean dark) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Window window = activity.getWindow();
        if(window == null) {
            return false;
        } else {
            // Uses the window's runtime class, so getMethod finds setExtraFlags on that class or
            // its supertypes.
            Class clazz = window.getClass();

            try {
                // Where this class is absent, forName throws and the method returns false before
                // touching the window.
                Class layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
                Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
                int darkModeFlag = field.getInt(layoutParams);
                Method extraFlagField = clazz.getMethod("setExtraFlags", new Class[]{Integer.TYPE, Integer.TYPE});
                // Dark passes the flag as both arguments; light passes 0 and the flag.
                if(dark) {
                    extraFlagField.invoke(window, new Object[]{Integer.valueOf(darkModeFlag), Integer.valueOf(darkModeFlag)});
                } else {
                    extraFlagField.invoke(window, new Object[]{Integer.valueOf(0), Integer.valueOf(darkModeFlag)});
                }
            } catch (Exception e) {
                return false;
            }

            // Failures here are ignored, and the method still returns true once the flag call
            // above succeeded. This step runs only for version code 7 or later with SDK 23 or
            // higher.
            try {
                if(((Boolean) miuiCheck.getValue()).booleanValue() && Build.VERSION.SDK_INT >= 23) {
                    View decorView;
                    if(dark) {
                        decorView = activity.getWindow().getDecorView();
                        Intrinsics.checkNotNullExpressionValue(decorView, "activity.window.decorView");
                        // light status bar with fullscreen layout
                        decorView.setSystemUiVisibility(9216);
                    } else {
                        decorView = activity.getWindow().getDecorView();
                        Intrinsics.checkNotNullExpressionValue(decorView, "activity.window.decorView");
                        // stable fullscreen layout
                        decorView.setSystemUiVisibility(1280);
                    }
                }
            } catch (Exception e) {
                // ignored
            }

            return true;
        }
    }

}
