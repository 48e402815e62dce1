/*
 * Binds a list cell whose celltype is 3 as an image carousel. bindItem reads the cell's data array
 * and sizes the BannerLayout's height from the first entry's IMGH/IMGW ratio. It turns the
 * indicator and auto-play on only for two or more entries. It then either creates a BannerAdapter2
 * on a copy of the array or refreshes the existing adapter's array in place. Any exception in this
 * path, such as a non-numeric size, is printed and the cell keeps its previous state.
 */
package app.game;

import android.content.Context;
import android.text.TextUtils;
import android.widget.LinearLayout;

import com.lz.aiwan.littlegame.R;
import com.lz.aiwan.littlegame.banner.BannerLayout;

import org.json.JSONArray;
import org.json.JSONObject;

import common.util.AppUtils;

public class BannerDelegate implements ItemBinder {
    public int screenWidth;

    @Override
    public void bindItem(final CellViewHolder holder, Object obj, int i) {
        JSONObject jSONObject = (JSONObject) obj;
        Context context = holder.context;
        JSONArray optJSONArray = AppUtils.optJSONArray(jSONObject, "data");
        if (context != null && optJSONArray != null && optJSONArray.length() > 0) {
            try {
                this.screenWidth = AppUtils.getScreenWidth(context);
                JSONObject jSONObject2 = (JSONObject) optJSONArray.get(0);
                if (jSONObject2 != null) {
                    String optString = AppUtils.optString(jSONObject2, "IMGH", "");
                    String optString2 = AppUtils.optString(jSONObject2, "IMGW", "");
                    // Both sizes must be present and not the literal "0", which keeps the division
                    // below from using a zero width. For example, IMGH "300", IMGW "750" and a
                    // 1080 px screen give a ratio of 0.4 and a height of 432 px.
                    if (!TextUtils.isEmpty(optString) && !TextUtils.isEmpty(optString2) && !"0".equals(optString) && !"0".equals(optString2) && this.screenWidth > 0) {
                        float parseFloat = Float.parseFloat(optString) / Float.parseFloat(optString2);
                        BannerLayout bannerLayout = (BannerLayout) holder.getView(R.id.recycler);
                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) bannerLayout.getLayoutParams();
                        layoutParams.height = (int) (this.screenWidth * parseFloat);
                        bannerLayout.setLayoutParams(layoutParams);
                        if (optJSONArray.length() > 1) {
                            bannerLayout.setShowIndicator(true);
                            bannerLayout.setAutoPlaying(true);
                        } else {
                            bannerLayout.setShowIndicator(false);
                            bannerLayout.setAutoPlaying(false);
                        }
                        BannerAdapter2 bannerAdapter = (BannerAdapter2) bannerLayout.getAdatper();
                        if (bannerAdapter == null) {
                            // The adapter gets a parsed copy of the array, so its data is a
                            // separate object from the incoming item's array. The in-place refresh
                            // below depends on this, since clearing a shared array would also
                            // empty the source it copies from.
                            bannerLayout.initAdapter(new BannerAdapter2(context, new JSONArray(optJSONArray.toString())), optJSONArray.length());
                        } else {
                            JSONArray jSONArray = bannerAdapter.data;
                            bannerLayout.setBannerCount(optJSONArray.length());
                            // replace the adapter's data in place when it changed
                            if (jSONArray != null && !String.valueOf(jSONArray).equals(String.valueOf(optJSONArray))) {
                                // Removing from the end keeps the remaining indexes valid while
                                // the array shrinks.
                                for (int length = jSONArray.length() - 1; length >= 0; length--) {
                                    jSONArray.remove(length);
                                }
                                int length2 = optJSONArray.length();
                                for (int i2 = 0; i2 < length2; i2++) {
                                    jSONArray.put(optJSONArray.get(i2));
                                }
                                bannerAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public boolean matchesCell(Object obj, int i) {
        return AppUtils.optInt((JSONObject) obj, "celltype", -1) == 3;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_banner;
    }
}
