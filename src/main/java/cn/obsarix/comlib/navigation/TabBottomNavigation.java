package cn.obsarix.comlib.navigation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import app.tab.BaseItem;
import app.tab.TabClickListener;
import app.tab.collection.ItemIterator;

/**
 * Bottom tab bar: one equally wide item view per tab, inflated from the item's builder layout.
 * A tap is passed to the OnItemClickListener with the tab's index; selectIndex marks one tab.
 */
public class TabBottomNavigation extends LinearLayout {

    private final List<BaseItem<?>> items = new ArrayList<>();
    private int itemGravity = -1;
    private OnItemClickListener onItemClickListener;

    public TabBottomNavigation(Context context) {
        this(context, null);
    }

    public TabBottomNavigation(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /** Gravity of each item view inside its cell. */
    public void setItemGravity(int gravity) {
        this.itemGravity = gravity;
    }

    /** Replaces the bar's items with those the iterator holds, from its first one. */
    public void setTabs(ItemIterator<?> tabs) {
        removeAllViews();
        items.clear();
        tabs.index = 0;
        LayoutInflater inflater = LayoutInflater.from(getContext());
        while (tabs.hasNext()) {
            BaseItem<?> item = tabs.next();
            View itemView = inflater.inflate(item.builder.layoutResId, this, false);
            LayoutParams params = new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f);
            if (itemGravity != -1) {
                params.gravity = itemGravity;
            }
            item.view = itemView;
            item.bind();
            itemView.setOnClickListener(new TabClickListener(this, items.size()));
            items.add(item);
            addView(itemView, params);
        }
    }

    /** Shows the tab at index as selected and all others as not selected. */
    public void selectIndex(int index) {
        for (int i = 0; i < items.size(); i++) {
            items.get(i).setSelected(i == index);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
