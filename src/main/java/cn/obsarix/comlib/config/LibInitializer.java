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

import p.k.a.a.b;
import p.k.a.b.f_2;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class LibInitializer implements Initializer {
    @Override
    public Object create(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        AppHolder.appContext = context;
        // Add the four callbacks to the builder first, then install the builder on f_2.a().
        f_2.a builder = new f_2.a();
        builder.a.add(new ErrorCallback());
        builder.a.add(new EmptyCallback());
        builder.a.add(new LoadingCallback());
        builder.a.add(new TransparentLoadingCallback());
        builder.c = b.class;
        f_2.a().a = builder;

        // The file name is the package name with the suffix appended directly, e.g.
        // "com.exampleuser_sp", with no separator.
        SharedPreferences userPreferences = context.getSharedPreferences(context.getPackageName() + "user_sp", Context.MODE_PRIVATE);
        PreferenceProperty.sharedPreferences = userPreferences;
        SharedPreferences configPreferences = context.getSharedPreferences(context.getPackageName() + "config_sp", Context.MODE_PRIVATE);
        PreferenceDelegate.sharedPreferences = configPreferences;
        return Unit.INSTANCE;
    }

    @Override
    public List<Class<? extends Initializer<?>>> dependencies() {
        return new ArrayList<>();
    }
}
