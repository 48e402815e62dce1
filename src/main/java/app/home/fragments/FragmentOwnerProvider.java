/*
 * Returns the captured fragment itself as the owner, so view models created through
 * ViewModelStoreProvider are scoped to that fragment, not its activity.
 */
package app.home.fragments;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentOwnerProvider extends Lambda<Fragment> implements Function0<Fragment> {
    public final Fragment $this_viewModels;

    public FragmentOwnerProvider(Fragment $receiver) {
        super(0);
        this.$this_viewModels = $receiver;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Fragment invoke() {
        return this.$this_viewModels;
    }
}
