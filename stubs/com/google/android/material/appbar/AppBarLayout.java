// Stand-in for Material Components' AppBarLayout (not served here). SmartRefreshLayout's DesignUtil links
// against it; no layout of this app holds one. Only the members SmartRefreshLayout calls.
package com.google.android.material.appbar;

import android.content.Context;
import android.widget.LinearLayout;

public class AppBarLayout extends LinearLayout {
    public AppBarLayout(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    /** Its offset never changes (see getTotalScrollRange), so no listener is ever called. */
    public void addOnOffsetChangedListener(OnOffsetChangedListener listener) {
    }

    /** This stand-in's children take no scroll flags, so nothing scrolls away. */
    public final int getTotalScrollRange() {
        return 0;
    }

    public interface OnOffsetChangedListener {
        void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset);
    }
}
