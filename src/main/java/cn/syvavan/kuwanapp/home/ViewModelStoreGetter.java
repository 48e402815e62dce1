/*
 * Supplies the ViewModelStore of the ComponentActivity held in owner, as a zero-argument Kotlin
 * function. ViewModelLazy pairs it with the DefaultFactoryGetter built with the same type to
 * create a view model on first use.
 */
package cn.syvavan.kuwanapp.home;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies the view-model store of the owning activity; type tells which view model asks.
 */
public final class ViewModelStoreGetter extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    /**
     * Cases 0, 1 and 2 are identical; any other value makes invoke throw a NullPointerException.
     */
    public final int type;
    /**
     * Cast to ComponentActivity on every call, so an object of another type fails with
     * ClassCastException.
     */
    public final Object owner;

    @Override
    public final ViewModelStore invoke() {
        switch (this.type) {
            case 0:
                ViewModelStore viewModelStore = ((ComponentActivity) this.owner).getViewModelStore();
                Intrinsics.checkNotNullExpressionValue(viewModelStore, "viewModelStore");
                return viewModelStore;
            case 1:
                ViewModelStore viewModelStore2 = ((ComponentActivity) this.owner).getViewModelStore();
                Intrinsics.checkNotNullExpressionValue(viewModelStore2, "viewModelStore");
                return viewModelStore2;
            case 2:
                ViewModelStore viewModelStore3 = ((ComponentActivity) this.owner).getViewModelStore();
                Intrinsics.checkNotNullExpressionValue(viewModelStore3, "viewModelStore");
                return viewModelStore3;
            default:
                throw null;
        }
    }

    public ViewModelStoreGetter(int i2, Object obj) {
        super(0);
        this.type = i2;
        this.owner = obj;
    }
}
