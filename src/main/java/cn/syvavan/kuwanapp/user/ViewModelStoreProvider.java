/*
 * Lazily supplies the ViewModelStore of the activity it wraps, so a ViewModelLazy using it keeps
 * its view model in that activity's store.
 */
package cn.syvavan.kuwanapp.user;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    public final ComponentActivity activity;

    @Override // kotlin.jvm.functions.Function0
    public ViewModelStore invoke() {
        // The store is fetched when invoke runs, not when the provider is built.
        ViewModelStore viewModelStore = this.activity.getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(viewModelStore, "viewModelStore");
        return viewModelStore;
    }

    public ViewModelStoreProvider(ComponentActivity componentActivity) {
        super(0);
        this.activity = componentActivity;
    }
}
