/*
 * Binds a list cell whose celltype is 2 as a row of up to four game tiles. bindItem first resets
 * all four tiles, then fills them in order from the first four entries of the cell's data array.
 * Entries beyond four are ignored, and tiles without an entry stay reset. bindGameCell shows a
 * tile and sets its icon and name when present. When the tile has a CLICK URL, it also adds a
 * click handler that drops throttled clicks and passes the URL to StatusBarUtil.handleSchemeUrl.
 */
package app.game;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lz.aiwan.littlegame.R;
import com.tendcloud.dot.DotOnclickListener;

import java.net.URLDecoder;

import org.json.JSONArray;
import org.json.JSONObject;

import common.util.AppUtils;

public class GridItemDelegate implements ItemBinder {
    public ClickThrottle clickFilter = new ClickThrottle();

    @Override
    public void bindItem(CellViewHolder holder, Object obj, int i) {
        JSONObject jSONObject = (JSONObject) obj;
        Context context = holder.context;
        LinearLayout itemLayout1 = (LinearLayout) holder.getView(R.id.ll_item1);
        ImageView ivItem1 = (ImageView) holder.getView(R.id.iv_item1);
        TextView tvItem1 = (TextView) holder.getView(R.id.tv_item1);
        LinearLayout itemLayout2 = (LinearLayout) holder.getView(R.id.ll_item2);
        ImageView ivItem2 = (ImageView) holder.getView(R.id.iv_item2);
        TextView tvItem2 = (TextView) holder.getView(R.id.tv_item2);
        LinearLayout itemLayout3 = (LinearLayout) holder.getView(R.id.ll_item3);
        ImageView ivItem3 = (ImageView) holder.getView(R.id.iv_item3);
        TextView tvItem3 = (TextView) holder.getView(R.id.tv_item3);
        LinearLayout itemLayout4 = (LinearLayout) holder.getView(R.id.ll_item4);
        ImageView ivItem4 = (ImageView) holder.getView(R.id.iv_item4);
        TextView tvItem4 = (TextView) holder.getView(R.id.tv_item4);
        // Resetting before filling matters because holders are reused: without it, a row with
        // fewer entries would keep the extra tiles of an earlier row.
        resetCell(itemLayout1, ivItem1, tvItem1);
        resetCell(itemLayout2, ivItem2, tvItem2);
        resetCell(itemLayout3, ivItem3, tvItem3);
        resetCell(itemLayout4, ivItem4, tvItem4);
        JSONArray optJSONArray = AppUtils.optJSONArray(jSONObject, "data");
        if (optJSONArray != null) {
            try {
                // A data array of three entries fills tiles one to three and leaves tile four
                // invisible. An entry that is not a JSONObject throws here, so later tiles are not
                // filled and the exception is printed.
                if (optJSONArray.length() > 0) {
                    bindGameCell(context, itemLayout1, ivItem1, tvItem1, (JSONObject) optJSONArray.get(0));
                }
                if (optJSONArray.length() > 1) {
                    bindGameCell(context, itemLayout2, ivItem2, tvItem2, (JSONObject) optJSONArray.get(1));
                }
                if (optJSONArray.length() > 2) {
                    bindGameCell(context, itemLayout3, ivItem3, tvItem3, (JSONObject) optJSONArray.get(2));
                }
                if (optJSONArray.length() > 3) {
                    bindGameCell(context, itemLayout4, ivItem4, tvItem4, (JSONObject) optJSONArray.get(3));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public boolean matchesCell(Object obj, int i) {
        return AppUtils.optInt((JSONObject) obj, "celltype", -1) == 2;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_index_normal_content;
    }

    public final void bindGameCell(final Context context, LinearLayout linearLayout, ImageView imageView, TextView textView, JSONObject jSONObject) {
        // Any null argument leaves the tile as resetCell left it.
        if (context == null || linearLayout == null || imageView == null || textView == null || jSONObject == null) {
            return;
        }
        linearLayout.setVisibility(View.VISIBLE);
        final String url = AppUtils.optString(jSONObject, "CLICK", "");
        String icon = AppUtils.optString(jSONObject, "ICON", "");
        String name = AppUtils.optString(jSONObject, "GNAME", "");
        // With no URL, the tile keeps the unclickable state and listener that resetCell set.
        if (!TextUtils.isEmpty(url)) {
            linearLayout.setClickable(true);
            linearLayout.setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Checked against the same ClickThrottle that this delegate holds for every
                    // tile it binds.
                    if (clickFilter.isThrottled(view)) {
                        return;
                    }
                    StatusBarUtil.handleSchemeUrl(context, url);
                }
            }));
        }
        if (!TextUtils.isEmpty(icon)) {
            // The icon URL is decoded and loaded with 8 dp converted to pixels and the
            // R.mipmap.wowan_zwt resource.
            AppUtils.loadImage(context, imageView, URLDecoder.decode(icon), AppUtils.dp2px(context, 8.0f), R.mipmap.wowan_zwt);
        }
        if (!TextUtils.isEmpty(name)) {
            textView.setText(URLDecoder.decode(name));
        }
    }

    public final void resetCell(LinearLayout linearLayout, ImageView imageView, TextView textView) {
        if (linearLayout == null || imageView == null || textView == null) {
            return;
        }
        // Invisible rather than gone, so a hidden cell still keeps its space in the layout.
        linearLayout.setVisibility(View.INVISIBLE);
        linearLayout.setClickable(false);
        // Passed null so that the listener from an earlier binding is replaced.
        linearLayout.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
        imageView.setImageDrawable(null);
        textView.setText("");
    }
}
