/*
 * Renders each JSONObject item as a selectable indicator tab and wires its click handling. The
 * constructor reads indicatorColor once from the game center config. convert then builds the tab's
 * background, with the selected state tinted by that color, and sets the URL-decoded "classname"
 * as its text. It marks the tab selected from the item's "selected" flag, records that position in
 * selectedIndex, and attaches a BoundClickListener that receives this adapter, the holder, the raw
 * classname and the position.
 */
package app.game;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.text.TextUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lz.aiwan.littlegame.R;
import com.lz.aiwan.littlegame.bean.GameCenterConfig;
import com.lz.aiwan.littlegame.utils.LzLittleGame;
import com.tendcloud.dot.DotOnclickListener;

import java.net.URLDecoder;
import java.util.List;

import org.json.JSONObject;

import common.util.AppUtils;

public class IndicatorAdapter extends LayoutListAdapter {
    public ClickThrottle helper = new ClickThrottle();

    public IndicatorAdapter.ItemClickListener itemClickListener;
    /**
     * Stays null when there is no config, so the selected background keeps the drawable resource's
     * own color.
     */
    public String indicatorColor;

    public IndicatorAdapter(Context context, int layoutId, List<?> data) {
        super(context, layoutId, data);
        GameCenterConfig config = LzLittleGame.getInstance().getGameCenterConfig();
        if (config != null) {
            indicatorColor = config.getIndicatorColor();
        }
    }

    /**
     * Holds the most recent bound position whose item was flagged selected; binding an unselected
     * item leaves it unchanged.
     */
    public int selectedIndex = 0;

    @Override
    public void convert(CellViewHolder holder, Object item, final int position) {

        final JSONObject data = (JSONObject) item;
        TextView textView = (TextView) holder.getView(R.id.tv_indicator);
        StateListDrawable drawable = new StateListDrawable();
        GradientDrawable gradientDrawable = (GradientDrawable) context.getResources()
                .getDrawable(R.drawable.bg_search_indicaotr_text_select);

        // Color.parseColor throws for unrecognized text such as "#12G"; that is caught and logged
        // here, and the tab still binds with the resource's default color.
        try {
            if (!TextUtils.isEmpty(indicatorColor)) {
                gradientDrawable.setColor(Color.parseColor(indicatorColor));
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppUtils.logError("设置颜色异常 color：" + indicatorColor + "   e:" + e.getMessage());
        }

        Drawable drawableNormal = context.getResources().getDrawable(R.drawable.bg_search_indicaotr_text_normal);
        // StateListDrawable uses the first entry that matches, so the selected entry must come
        // before the not-selected (negative state) entry.
        drawable.addState(new int[]{android.R.attr.state_selected}, gradientDrawable);
        drawable.addState(new int[]{-android.R.attr.state_selected}, drawableNormal);


        textView.setBackground(drawable);
        final String classname = AppUtils.getJsonString(data, "classname", "");
        // A value such as "Puzzle%20Games" shows as "Puzzle Games"; an empty or missing classname
        // shows as empty text.
        textView.setText(!TextUtils.isEmpty(classname) ? URLDecoder.decode(classname) : "");

        boolean isSelected = false;

        // If "selected" is missing or getBoolean throws because the value is not a boolean, the
        // exception is swallowed and the tab binds as unselected.
        if (data != null && !TextUtils.isEmpty("selected")) {
            if (data.has("selected")) {
                try {
                    isSelected = data.getBoolean("selected");
                } catch (Exception ex) {
                }
            }
        }
        if (isSelected) {
            textView.setSelected(true);
            selectedIndex = position;
        } else {
            textView.setSelected(false);
        }

        RelativeLayout relativeLayout = (RelativeLayout) holder.getView(R.id.rl_indicator);

        // The listener is given the undecoded classname, not the decoded text shown on the tab.
        relativeLayout.setOnClickListener(DotOnclickListener.getDotOnclickListener(new BoundClickListener(this, holder, classname, position)));

    }

    public interface ItemClickListener {
        void onItemClick(CellViewHolder holder, String categoryId, int index);
    }
}
