/*
 * Declares the main screen binding and keeps only the bottom TabBottomNavigation as a field. The
 * constructor also receives two FrameLayouts, which it does not store.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import cn.obsarix.comlib.navigation.TabBottomNavigation;

public abstract class MainBinding extends ViewDataBinding {
    @NonNull
    public final TabBottomNavigation bottomNav;

    public MainBinding(Object _bindingComponent, View _root, int _localFieldCount, TabBottomNavigation bottomNav, FrameLayout flBottomBg,
            FrameLayout flContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomNav = bottomNav;
    }
}
