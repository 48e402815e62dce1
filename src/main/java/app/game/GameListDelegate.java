/*
 * Fills one game row of a list from a JSON item with its icon, name, open count and description,
 * all URL-decoded, and sets a click handler on the row. convert clears each view when its field is
 * empty, because rows are reused and would otherwise keep a previous item's values. A row with a
 * CLICK URL gets a GameItemClickListener built from this delegate and the URL, passed through
 * getDotOnclickListener. A row without one is made unclickable.
 */
package app.game;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lz.aiwan.littlegame.R;
import com.tendcloud.dot.DotOnclickListener;

import java.net.URLDecoder;
import java.util.List;

import org.json.JSONObject;

import common.util.AppUtils;

public class GameListDelegate extends LayoutListAdapter {

    public ClickThrottle clickFilter;
    public Context context2;

    @Override
    public void convert(CellViewHolder holder, Object obj, int i) {
        JSONObject item = (JSONObject) obj;
        ImageView imageView = (ImageView) holder.getView(R.id.iv_icon);
        TextView textView = (TextView) holder.getView(R.id.tv_name);
        TextView tvDes = (TextView) holder.getView(R.id.tv_play_count);
        TextView textView2 = (TextView) holder.getView(R.id.tv_des);
        String name = AppUtils.optString(item, "GNAME", "");
        String icon = AppUtils.optString(item, "ICON", "");
        String count = AppUtils.optString(item, "PLAYCNT", "");
        String des = AppUtils.optString(item, "INTRO", "");
        if (!TextUtils.isEmpty(icon)) {
            // 8 dp converted to pixels is passed to loadImage together with the R.mipmap.wowan_zwt
            // resource.
            AppUtils.loadImage(this.context2, imageView, URLDecoder.decode(icon), AppUtils.dp2px(this.context2, 8.0f), R.mipmap.wowan_zwt);
        } else {
            imageView.setImageDrawable(null);
        }
        if (!TextUtils.isEmpty(name)) {
            textView.setText(URLDecoder.decode(name));
        } else {
            textView.setText("");
        }
        if (!TextUtils.isEmpty(count)) {
            // The play count is placed inside a colored font tag and rendered with Html.fromHtml.
            // The count is inserted before URL-decoding, so an encoded count is decoded together
            // with the markup.
            tvDes.setText(Html.fromHtml(URLDecoder.decode("打开过<font color=#ff5000>" + count + "</font>次")));
        } else {
            tvDes.setText("");
        }
        if (!TextUtils.isEmpty(des)) {
            textView2.setText(Html.fromHtml(URLDecoder.decode(des)));
        } else {
            textView2.setText("");
        }
        String url = AppUtils.optString(item, "CLICK", "");
        LinearLayout llItem = (LinearLayout) holder.getView(R.id.ll_item);
        View.OnClickListener onClickListener;
        if (!TextUtils.isEmpty(url)) {
            llItem.setClickable(true);
            onClickListener = DotOnclickListener.getDotOnclickListener(new GameItemClickListener(this, url));
        } else {
            llItem.setClickable(false);
            // The call is still made with null so that whatever it returns replaces the click
            // handler from an earlier item.
            onClickListener = DotOnclickListener.getDotOnclickListener(null);
        }
        llItem.setOnClickListener(onClickListener);
    }

    public GameListDelegate(Context context, int itemLayoutId, List bindingList) {
        super(context, itemLayoutId, bindingList);
        this.context2 = context;
        this.clickFilter = new ClickThrottle();
    }
}
