package cn.syvavan.kuwanapp.my.activity;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import s.p.b.a;
import s.p.c.h;
import s.p.c.i;

/**
 * Gives ViewModelLazy the activity's ViewModelStore, so view models created through it live as
 * long as that store, across configuration changes.
 */
public final class ViewModelStoreGetter extends i implements a<ViewModelStore> {
    public final ComponentActivity $this_viewModels;

    public ViewModelStoreGetter(ComponentActivity componentActivity) {
        super(0);
        this.$this_viewModels = componentActivity;
    }

    @Override // s.p.b.a
    public final ViewModelStore invoke() {
        ViewModelStore viewModelStore = this.$this_viewModels.getViewModelStore();
        h.b(viewModelStore, "viewModelStore");
        return viewModelStore;
    }
}
