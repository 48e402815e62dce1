/*
 * Function that returns the fragment it was built with on every call; GameListFragment passes it
 * to ViewModelStoreProvider so the view model store comes from that fragment.
 */
package cn.syvavan.kuwanapp.earn.fragment;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Lambda;

public final class FragmentProvider extends Lambda<Fragment> implements kotlin.jvm.functions.Function0<Fragment> {
    public final Fragment fragment;

    public FragmentProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Fragment invoke() {
        return this.fragment;
    }
}
