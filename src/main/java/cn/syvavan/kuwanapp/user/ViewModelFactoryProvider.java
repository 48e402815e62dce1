/*
 * Lazily supplies the default ViewModelProvider.Factory of the activity it wraps. LoginActivity
 * passes it to ViewModelLazy, which calls invoke only when the view model is first needed.
 */
package cn.syvavan.kuwanapp.user;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewModelFactoryProvider extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
    public final ComponentActivity activity;

    @Override // kotlin.jvm.functions.Function0
    public ViewModelProvider.Factory invoke() {
        // The factory is read on each invoke rather than captured at construction.
        ViewModelProvider.Factory defaultViewModelProviderFactory = this.activity.getDefaultViewModelProviderFactory();
        Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory, "defaultViewModelProviderFactory");
        return defaultViewModelProviderFactory;
    }

    public ViewModelFactoryProvider(ComponentActivity componentActivity) {
        super(0);
        this.activity = componentActivity;
    }
}
