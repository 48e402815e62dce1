package cn.syvavan.kuwanapp.user;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import s.p.b.a;
import s.p.c.h;
import s.p.c.i;

/**
 * Gives ViewModelLazy this activity's own store, so the view model is scoped to this activity and
 * kept across configuration changes.
 */
public final class ViewModelStoreProvider extends i implements a<ViewModelStore> {
    public final ComponentActivity activity;

    @Override // s.p.b.a
    public ViewModelStore invoke() {
        ViewModelStore viewModelStore = this.activity.getViewModelStore();
        h.b(viewModelStore, "viewModelStore");
        return viewModelStore;
    }

    public ViewModelStoreProvider(ComponentActivity componentActivity) {
        super(0);
        this.activity = componentActivity;
    }
}
