/*
 * Runs as an androidx.startup initializer when the app starts. It keeps the context in a static
 * holder and registers the error, empty, loading and transparent-loading page states with LoadSir,
 * with success as the default. It also binds two private SharedPreferences files to static fields
 * that preference helpers read. Those helpers depend on this running first.
 */
package cn.obsarix.comlib.config;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.startup.Initializer;

import app.state.EmptyCallback;
import app.state.ErrorCallback;
import app.state.LoadingCallback;
import app.state.TransparentLoadingCallback;
import app.util.AppHolder;
import app.util.PreferenceDelegate;
import app.util.PreferenceProperty;

import java.util.ArrayList;
import java.util.List;

import com.kingja.loadsir.callback.SuccessCallback;
import com.kingja.loadsir.core.LoadSir;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class LibInitializer implements Initializer {
    @Override
    public Object create(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Storing the Context passed in makes it reachable app-wide through AppHolder.
        AppHolder.appContext = context;
        // Add the four callbacks to the builder first, then install the builder on the default LoadSir.
        LoadSir.beginBuilder()
                .addCallback(new ErrorCallback())
                .addCallback(new EmptyCallback())
                .addCallback(new LoadingCallback())
                .addCallback(new TransparentLoadingCallback())
                .setDefaultCallback(SuccessCallback.class)
                .commit();

        // The suffix is appended with no separator, so package "a.b" gives file "a.buser_sp".
        SharedPreferences userPreferences = context.getSharedPreferences(context.getPackageName() + "user_sp", Context.MODE_PRIVATE);
        PreferenceProperty.sharedPreferences = userPreferences;
        SharedPreferences configPreferences = context.getSharedPreferences(context.getPackageName() + "config_sp", Context.MODE_PRIVATE);
        PreferenceDelegate.sharedPreferences = configPreferences;
        // Unit.INSTANCE is the value handed back as this initializer's result.
        return Unit.INSTANCE;
    }

    @Override
    public List<Class<? extends Initializer<?>>> dependencies() {
        // An empty list means no other initializer has to run before this one.
        return new ArrayList<>();
    }
}
