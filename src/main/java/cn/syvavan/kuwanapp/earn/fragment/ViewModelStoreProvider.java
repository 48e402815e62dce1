/*
 * Function that asks ownerProducer for an owner each time it is called and returns that owner's
 * ViewModelStore; the produced object must be a ViewModelStoreOwner or the cast fails.
 * GameListFragment hands it to createViewModelLazy so its CommonViewModel is kept in the
 * fragment's own store.
 */
package cn.syvavan.kuwanapp.earn.fragment;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda<ViewModelStore> implements kotlin.jvm.functions.Function0<ViewModelStore> {
    public final kotlin.jvm.functions.Function0 ownerProducer;

    public ViewModelStoreProvider(kotlin.jvm.functions.Function0 aVar) {
        super(0);
        this.ownerProducer = aVar;
    }

    @Override
    public final ViewModelStore invoke() {
        ViewModelStore viewModelStore = ((ViewModelStoreOwner) this.ownerProducer.invoke()).getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(viewModelStore, "ownerProducer().viewModelStore");
        return viewModelStore;
    }
}
