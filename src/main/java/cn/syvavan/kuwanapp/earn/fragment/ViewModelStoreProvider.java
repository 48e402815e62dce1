package cn.syvavan.kuwanapp.earn.fragment;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import s.p.c.h;
import s.p.c.i;

public final class ViewModelStoreProvider extends i implements s.p.b.a<ViewModelStore> {
    public final s.p.b.a ownerProducer;

    public ViewModelStoreProvider(s.p.b.a aVar) {
        super(0);
        this.ownerProducer = aVar;
    }

    @Override
    public final ViewModelStore invoke() {
        // The producer is called on each invoke and must return a ViewModelStoreOwner, or the cast
        // throws ClassCastException.
        ViewModelStore viewModelStore = ((ViewModelStoreOwner) this.ownerProducer.invoke()).getViewModelStore();
        h.b(viewModelStore, "ownerProducer().viewModelStore");
        return viewModelStore;
    }
}
