/*
 * Supplies the default ViewModelProvider factory of the ComponentActivity held in owner, as a
 * zero-argument Kotlin function. ViewModelLazy uses it together with ViewModelStoreGetter to build
 * a view model on first use.
 */
package cn.syvavan.kuwanapp.home;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies the default view-model factory of the owning activity; type tells which view model asks.
 */
public final class DefaultFactoryGetter extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
    /**
     * Types 0, 1 and 2 all return the same factory. Any other value makes invoke throw a
     * NullPointerException.
     */
    public final int type;
    /**
     * Must be a ComponentActivity, because invoke casts it on every call and fails with
     * ClassCastException otherwise.
     */
    public final Object owner;

    @Override
    public final ViewModelProvider.Factory invoke() {
        switch (this.type) {
            case 0:
                ViewModelProvider.Factory defaultViewModelProviderFactory = ((ComponentActivity) this.owner).getDefaultViewModelProviderFactory();
                // checkNotNullExpressionValue throws if the activity returns a null factory.
                Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory, "defaultViewModelProviderFactory");
                return defaultViewModelProviderFactory;
            case 1:
                ViewModelProvider.Factory defaultViewModelProviderFactory2 = ((ComponentActivity) this.owner).getDefaultViewModelProviderFactory();
                Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory2, "defaultViewModelProviderFactory");
                return defaultViewModelProviderFactory2;
            case 2:
                ViewModelProvider.Factory defaultViewModelProviderFactory3 = ((ComponentActivity) this.owner).getDefaultViewModelProviderFactory();
                Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory3, "defaultViewModelProviderFactory");
                return defaultViewModelProviderFactory3;
            default:
                throw null;
        }
    }

    public DefaultFactoryGetter(int i2, Object obj) {
        // Arity 0 means invoke takes no arguments.
        super(0);
        this.type = i2;
        this.owner = obj;
    }
}
