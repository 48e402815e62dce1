/*
 * Fills a tab view from its TabBuilder and mirrors the selected state onto the tab's views. bind
 * writes the label text and icon resource, then shows the label only when the name has content.
 * setSelected passes the state to both the icon and the label, skipping whichever view is not
 * found.
 */
package app.ui.tab;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.tab.BaseItem;

import cn.syvavan.kuwanapp.R;

public final class TabItem extends BaseItem<TabItem.TabBuilder> {
    public TabItem(TabBuilder build) {
        super(build);
    }

    @Override
    public void bind() {
        String name = builder.name;

        ((TextView) view.findViewById(R.id.tv_tab_name)).setText(name);

        int iconRes = builder.iconRes;
        ((ImageView) view.findViewById(R.id.iv_tab_icon)).setImageResource(iconRes);

        String name2 = builder.name;
        // TextUtils.isEmpty treats null and "" alike, so an icon-only tab gets its label set to
        // GONE rather than keeping empty space.
        if (TextUtils.isEmpty(name2)) {
            findView(R.id.tv_tab_name).setVisibility(View.GONE);
        } else {
            findView(R.id.tv_tab_name).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setSelected(boolean isSelected) {
        View v = findView(R.id.iv_tab_icon);
        // findView may return null, and a missing view is skipped rather than failing.
        if (v != null) {
            v.setSelected(isSelected);
        }


        TextView textView = (TextView) findView(R.id.tv_tab_name);
        if (textView != null) {
            textView.setSelected(isSelected);
        }
    }


    /**
     * Carries the values bind reads; the tab layout is fixed to main_tab by the constructor.
     */
    public static final class TabBuilder extends BaseItem.Builder {
        public int iconRes;
        public String name;

        public TabBuilder(Context context) {
            super(context, R.layout.main_tab);
        }
    }
}
