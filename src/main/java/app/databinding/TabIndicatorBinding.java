/*
 * Declares the binding for a tabbed screen. A MagicIndicator, a search TextView and a ViewPager2
 * are passed in by a subclass constructor and kept as public final fields, with no bound
 * variables.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class TabIndicatorBinding extends ViewDataBinding {
    @NonNull
    public final MagicIndicator magicIndicator;
    @NonNull
    public final TextView tvSearch;
    @NonNull
    public final ViewPager2 viewPager;

    public TabIndicatorBinding(Object _bindingComponent, View _root, int _localFieldCount, MagicIndicator magicIndicator, TextView tvSearch,
            ViewPager2 viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.magicIndicator = magicIndicator;
        this.tvSearch = tvSearch;
        this.viewPager = viewPager;
    }
}
