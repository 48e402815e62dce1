/*
 * Adapter that binds one JSON object per cell to a row with an optional header and a grid of up to
 * nine game tiles. The header holds a title, an HTML description and an action button; the tiles
 * sit in three horizontal rows of three. convert first fills the header from the "classname",
 * "des" and "btntext" fields. It then reads the "data" array, shows as many tile rows as that
 * array needs, clears all nine tiles with resetItem and fills the leading ones with bindItem. A
 * tile click passes the entry's "CLICK" value to StatusBarUtil.handleSchemeUrl after a
 * ClickThrottle check, and the header button uses CellButtonClickListener. Every displayed string
 * is URL-decoded first.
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

import org.json.JSONArray;
import org.json.JSONObject;

import common.util.AppUtils;

public class GameItemAdapter extends LayoutListAdapter
{
    public GameItemAdapter(Context mContext, int layoutId, List data) {
        super(mContext, layoutId, data);
    }

    /**
     * Shared by every tile click listener this adapter creates. Each tap asks it whether the tap
     * should be dropped before the link is opened.
     */
    public ClickThrottle clickFilter = new ClickThrottle();

    @Override
    public void convert(CellViewHolder holder, Object cell, int position)
    {
        LinearLayout titleLayout = (LinearLayout) holder.getView(R.id.ll_item_title);
        TextView titleText = (TextView) holder.getView(R.id.tv_title);
        LinearLayout buttonLayout = (LinearLayout) holder.getView(R.id.ll_btn);
        TextView buttonText = (TextView) holder.getView(R.id.tv_btn);
        TextView descText = (TextView) holder.getView(R.id.tv_des);

        // The header is only touched when all of its views exist and the cell is not null.
        // Otherwise a recycled holder keeps whatever header it showed last.
        if(titleLayout != null && titleText != null
            && buttonLayout != null && buttonText != null
            && cell != null && descText != null)
        {
            // Cells are assumed to be JSONObjects. Any other type throws ClassCastException here.
            final JSONObject lzCell = (JSONObject) cell;
            final String lzBtntext = AppUtils.optString(lzCell, "btntext", "");
            String lzClassname = AppUtils.optString(lzCell, "classname", "");
            // With neither button text nor a class name, the whole header hides even if "des" is
            // set. The description is only written while the header is visible.
            if(TextUtils.isEmpty(lzBtntext) && TextUtils.isEmpty(lzClassname)) {
                titleLayout.setVisibility(View.GONE);
            }
            else
            {
                titleLayout.setVisibility(View.VISIBLE);
                if(!TextUtils.isEmpty(lzClassname)) {
                    titleText.setVisibility(View.VISIBLE);
                    titleText.setText(URLDecoder.decode(lzClassname));
                }
                else
                {
                    titleText.setVisibility(View.GONE);
                    // The text is cleared as well as hidden, because recycled holders would
                    // otherwise keep an earlier cell's title.
                    titleText.setText("");
                }

                String lzDes = AppUtils.optString(lzCell, "des", "");
                if(!TextUtils.isEmpty(lzDes)) {
                    // The description is URL-decoded first and then parsed as HTML. For example,
                    // "%3Cb%3EHot%3C%2Fb%3E" becomes a bold "Hot".
                    descText.setText(Html.fromHtml(URLDecoder.decode(lzDes)));
                }
                else {
                    descText.setText("");
                }

                if(!TextUtils.isEmpty(lzBtntext)) {
                    buttonLayout.setVisibility(View.VISIBLE);
                    buttonLayout.setClickable(true);
                    // A new listener bound to this cell is attached on every bind, replacing the
                    // one from the holder's previous cell.
                    buttonLayout.setOnClickListener(DotOnclickListener.getDotOnclickListener(new CellButtonClickListener(this,lzCell)));
                    buttonText.setText(URLDecoder.decode(lzBtntext));

                }
                else
                {
                    buttonLayout.setVisibility(View.GONE);
                    buttonLayout.setClickable(false);
                    buttonLayout.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
                    // The button is hidden and its text emptied, so a recycled holder does not
                    // show the previous cell's button label.
                    buttonText.setText("");
                }
            }

        }

        // Unlike the header views, these row layouts are used without null checks, so the item
        // layout must contain all three of them.
        LinearLayout llhoritem1 = (LinearLayout) holder.getView(R.id.ll_hor_item1);
        LinearLayout llhoritem2 = (LinearLayout) holder.getView(R.id.ll_hor_item2);
        LinearLayout llhoritem3 = (LinearLayout) holder.getView(R.id.ll_hor_item3);

        LinearLayout ll_item1 = (LinearLayout) holder.getView(R.id.ll_item1);
        ImageView iv_item1 = (ImageView) holder.getView(R.id.iv_item1);
        TextView tv_item1 = (TextView) holder.getView(R.id.tv_item1);

        LinearLayout ll_item2 = (LinearLayout) holder.getView(R.id.ll_item2);
        ImageView iv_item2 = (ImageView) holder.getView(R.id.iv_item2);
        TextView tv_item2 = (TextView) holder.getView(R.id.tv_item2);

        LinearLayout ll_item3 = (LinearLayout) holder.getView(R.id.ll_item3);
        ImageView iv_item3 = (ImageView) holder.getView(R.id.iv_item3);
        TextView tv_item3 = (TextView) holder.getView(R.id.tv_item3);

        LinearLayout ll_item4 = (LinearLayout) holder.getView(R.id.ll_item4);
        ImageView iv_item4 = (ImageView) holder.getView(R.id.iv_item4);
        TextView tv_item4 = (TextView) holder.getView(R.id.tv_item4);

        LinearLayout ll_item5 = (LinearLayout) holder.getView(R.id.ll_item5);
        ImageView iv_item5 = (ImageView) holder.getView(R.id.iv_item5);
        TextView tv_item5 = (TextView) holder.getView(R.id.tv_item5);

        LinearLayout ll_item6 = (LinearLayout) holder.getView(R.id.ll_item6);
        ImageView iv_item6 = (ImageView) holder.getView(R.id.iv_item6);
        TextView tv_item6 = (TextView) holder.getView(R.id.tv_item6);

        LinearLayout ll_item7 = (LinearLayout) holder.getView(R.id.ll_item7);
        ImageView iv_item7 = (ImageView) holder.getView(R.id.iv_item7);
        TextView tv_item7 = (TextView) holder.getView(R.id.tv_item7);

        LinearLayout ll_item8 = (LinearLayout) holder.getView(R.id.ll_item8);
        ImageView iv_item8 = (ImageView) holder.getView(R.id.iv_item8);
        TextView tv_item8 = (TextView) holder.getView(R.id.tv_item8);

        LinearLayout ll_item9 = (LinearLayout) holder.getView(R.id.ll_item9);
        ImageView iv_item9 = (ImageView) holder.getView(R.id.iv_item9);
        TextView tv_item9 = (TextView) holder.getView(R.id.tv_item9);

        JSONArray cellData = AppUtils.optJsonArray((JSONObject) cell, "data");

        // All three rows start hidden, so a recycled holder whose previous cell had more entries
        // shows no stale rows. With a missing or empty "data" array, the tiles stay hidden.
        llhoritem1.setVisibility(View.GONE);
        llhoritem2.setVisibility(View.GONE);
        llhoritem3.setVisibility(View.GONE);

        if(cellData != null && cellData.length() > 0)
        {
            llhoritem1.setVisibility(View.VISIBLE);
            // Rows follow the entry count in steps of three. For example, 5 entries show rows 1
            // and 2, and 7 or more entries show all three.
            if(cellData.length() > 3)
            {
                llhoritem2.setVisibility(View.VISIBLE);
            }
            if(cellData.length() > 6)
            {
                llhoritem3.setVisibility(View.VISIBLE);
            }

            // All nine tiles are reset, not only the visible ones. A visible row with fewer
            // entries than tiles therefore shows blank slots instead of the previous cell's games;
            // for example, 5 entries leave tile 6 invisible in row 2.
            resetItem(ll_item1,iv_item1,tv_item1);
            resetItem(ll_item2,iv_item2,tv_item2);
            resetItem(ll_item3,iv_item3,tv_item3);

            resetItem(ll_item4,iv_item4,tv_item4);
            resetItem(ll_item5,iv_item5,tv_item5);
            resetItem(ll_item6,iv_item6,tv_item6);

            resetItem(ll_item7,iv_item7,tv_item7);
            resetItem(ll_item8,iv_item8,tv_item8);
            resetItem(ll_item9,iv_item9,tv_item9);

            //datas
            try {
                // Entry index n goes to tile n+1, and entries beyond the ninth are ignored.
                if(cellData.length() > 0) {
                    JSONObject obj1 = (JSONObject) cellData.get(0);
                    bindItem(ll_item1,iv_item1,tv_item1,obj1);
                }

                if(cellData.length() > 1) {
                    JSONObject obj2 = (JSONObject) cellData.get(1);
                    bindItem(ll_item2,iv_item2,tv_item2,obj2);
                }

                if(cellData.length() > 2) {
                    JSONObject obj3 = (JSONObject) cellData.get(2);
                    bindItem(ll_item3,iv_item3,tv_item3,obj3);
                }

                if(cellData.length() > 3) {
                    JSONObject obj4 = (JSONObject) cellData.get(3);
                    bindItem(ll_item4,iv_item4,tv_item4,obj4);
                }

                if(cellData.length() > 4) {
                    JSONObject obj5 = (JSONObject) cellData.get(4);
                    bindItem(ll_item5,iv_item5,tv_item5,obj5);
                }

                if(cellData.length() > 5) {
                    JSONObject obj6 = (JSONObject) cellData.get(5);
                    bindItem(ll_item6,iv_item6,tv_item6,obj6);
                }

                if(cellData.length() > 6) {
                    JSONObject obj7 = (JSONObject) cellData.get(6);
                    bindItem(ll_item7,iv_item7,tv_item7,obj7);
                }

                if(cellData.length() > 7) {
                    JSONObject obj8 = (JSONObject) cellData.get(7);
                    bindItem(ll_item8,iv_item8,tv_item8,obj8);
                }

                if(cellData.length() > 8) {
                    JSONObject obj9 = (JSONObject) cellData.get(8);
                    bindItem(ll_item9,iv_item9,tv_item9,obj9);
                }

            }catch (Exception e)
            {
                // An entry that is not a JSONObject stops binding at that index. Earlier tiles
                // stay filled, and later tiles stay in their reset, invisible state.
                e.printStackTrace();
            }
        }

    }
    /**
     * Puts one tile into its empty state: invisible, so it still keeps its grid space, not
     * clickable, and with no image or title. Does nothing if any of the three views is missing.
     */
    public final void resetItem(LinearLayout ll_item, ImageView iv_item, TextView tv_item)
    {
        if(ll_item != null && iv_item != null && tv_item != null)
        {
            ll_item.setVisibility(View.INVISIBLE);
            ll_item.setClickable(false);
            ll_item.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
            iv_item.setImageDrawable(null);
            tv_item.setText("");
        }
    }
    /**
     * Fills one tile from an entry's "CLICK", "ICON" and "GNAME" values and makes it visible. Each
     * value is optional, and an empty one leaves that part as resetItem left it. For example, with
     * no "CLICK" the tile stays non-clickable, and with no "ICON" the image stays empty.
     */
    public final void bindItem(LinearLayout viewLayout,ImageView imageView1
    ,TextView tv1,JSONObject obj)
    {
        if(viewLayout != null && imageView1 != null &&
                tv1 != null && obj != null)
        {
            viewLayout.setVisibility(View.VISIBLE);

            final String click = AppUtils.optString(obj, "CLICK", "");

            String hor_iurln = AppUtils.optString(obj,"ICON","");

            String hor_title1 = AppUtils.optString(obj,"GNAME","");

            if(!TextUtils.isEmpty(click) ) {
                viewLayout.setClickable(true);
                viewLayout.setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        // Taps that the throttle rejects are dropped before the link is handled.
                        if(GameItemAdapter.this.clickFilter.isThrottled(v)) {
                            return;
                        }

                        // context is the field inherited from the adapter superclass. The raw,
                        // undecoded "CLICK" value is passed on as it is.
                        StatusBarUtil.handleSchemeUrl(context,click);
                    }
                }));
            }

            if(!TextUtils.isEmpty(hor_iurln) ) {
                // The decoded icon URL is loaded together with 8 dp converted to pixels and
                // R.mipmap.wowan_zwt as the placeholder resource.
                AppUtils.loadImage(context, imageView1, URLDecoder.decode(hor_iurln)
                    ,AppUtils.dp2px(context,8.0f),R.mipmap.wowan_zwt);
            }
            if(!TextUtils.isEmpty(hor_title1) ) {
                tv1.setText(URLDecoder.decode(hor_title1));
            }
        }
    }
}
