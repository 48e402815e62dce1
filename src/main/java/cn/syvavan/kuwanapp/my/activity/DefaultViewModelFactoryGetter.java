package cn.syvavan.kuwanapp.my.activity;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import s.p.b.a;
import s.p.c.h;
import s.p.c.i;

/**
 * Gives ViewModelLazy the activity's default ViewModelProvider.Factory. It is called when the view
 * model is first requested, which must happen after the activity is attached, or androidx throws
 * IllegalStateException.
 */
public final class DefaultViewModelFactoryGetter extends i implements a<ViewModelProvider.Factory> {
    public final ComponentActivity $this_viewModels;

    public DefaultViewModelFactoryGetter(ComponentActivity componentActivity) {
        super(0);
        this.$this_viewModels = componentActivity;
    }

    @Override // s.p.b.a
    public final ViewModelProvider.Factory invoke() {
        ViewModelProvider.Factory defaultViewModelProviderFactory = this.$this_viewModels.getDefaultViewModelProviderFactory();
        h.b(defaultViewModelProviderFactory, "defaultViewModelProviderFactory");
        return defaultViewModelProviderFactory;
    }
}
