/*
 * Shows one fragment at a time in a container. showFragment hides every fragment the manager
 * holds, then adds the given one under its tag or shows the one already present, all in one
 * transaction.
 */
package app.util;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class FragmentSwitcher {

    public FragmentManager fragmentManager;
    public final int containerId;

    public final Fragment findFragment(String fragmentTag) {
        Intrinsics.checkNotNullParameter(fragmentTag, "fragmentTag");
        return this.fragmentManager.findFragmentByTag(fragmentTag);
    }

    public final void showFragment(Fragment fragment, String fragmentTag) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        Intrinsics.checkNotNullParameter(fragmentTag, "fragmentTag");
        FragmentTransaction fragmentTransaction = this.fragmentManager.beginTransaction();
        Intrinsics.checkNotNullExpressionValue(fragmentTransaction, "mFragmentManager.beginTransaction()");
        List<Fragment> fragments = this.fragmentManager.getFragments();
        Intrinsics.checkNotNullExpressionValue(fragments, "mFragmentManager.fragments");

        for (Fragment added : fragments) {
            // Hide and show run in order within the transaction, so the fragment shown below ends
            // up visible even though it is hidden here.
            fragmentTransaction.hide(added);
        }

        Fragment existing = this.fragmentManager.findFragmentByTag(fragmentTag);
        // Added only when neither the instance nor any fragment with this tag is present. If
        // another fragment already holds the tag, that one is shown and the passed instance is not
        // used.
        if (!fragment.isAdded() && existing == null) {
            fragmentTransaction.add(containerId, fragment, fragmentTag);
        } else {
            fragmentTransaction.show(fragment.isAdded() ? fragment : existing);
        }

        // Commits even after state is saved, in which case the change can be lost on restore.
        fragmentTransaction.commitAllowingStateLoss();
    }

    public FragmentSwitcher(FragmentManager mFragmentManager, int containerId) {
        super();
        Intrinsics.checkNotNullParameter(mFragmentManager, "mFragmentManager");
        this.fragmentManager = mFragmentManager;
        this.containerId = containerId;
    }

}
