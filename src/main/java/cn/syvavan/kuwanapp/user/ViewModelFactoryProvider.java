package cn.syvavan.kuwanapp.user;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import s.p.b.a;
import s.p.c.h;
import s.p.c.i;

/**
 * Gives ViewModelLazy the activity's default factory. It is called only when the lazy value is
 * first read, so the activity must already be attached by then.
 */
public final class ViewModelFactoryProvider extends i implements a<ViewModelProvider.Factory> {
    public final ComponentActivity activity;

    @Override // s.p.b.a
    public ViewModelProvider.Factory invoke() {
        ViewModelProvider.Factory defaultViewModelProviderFactory = this.activity.getDefaultViewModelProviderFactory();
        h.b(defaultViewModelProviderFactory, "defaultViewModelProviderFactory");
        return defaultViewModelProviderFactory;
    }

    public ViewModelFactoryProvider(ComponentActivity componentActivity) {
        super(0);
        this.activity = componentActivity;
    }
}
