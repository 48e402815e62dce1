/*
 * Shows each JSON object of a banner array as one full-size image page in a RecyclerView. The
 * constructor stores the context and array and reads the screen width once. onCreateViewHolder
 * builds a bare ImageView wrapped in ImageHolder. onBindViewHolder loads the item's IMG URL into
 * that view with Glide and attaches a BannerTouchListener carrying the adapter and that item. The
 * data array is public and read on each bind, so code that edits it in place and calls
 * notifyDataSetChanged changes what is shown.
 */
package app.game;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.net.URLDecoder;

import org.json.JSONArray;
import org.json.JSONObject;

import common.util.AppUtils;

public class BannerAdapter2 extends RecyclerView.Adapter {
    public Context context;

    public JSONArray data;
    public int screenWidth;

    @SuppressLint({"ClickableViewAccessibility"})
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ImageHolder holder = (ImageHolder) viewHolder;
        // Binding is skipped when the array is null or empty, so a recycled view keeps its old
        // image and listener.
        if (this.data != null && this.data.length() > 0) {
            try {
                JSONObject data = (JSONObject) this.data.get(i);
                if (data != null) {
                    String optString = AppUtils.optString(data, "IMG", "");
                    // An item with an empty IMG, or a screen width of zero or less, gets no image
                    // and no touch listener.
                    if (!TextUtils.isEmpty(optString) && this.screenWidth > 0) {
                        ImageView imageView = (ImageView) holder.itemView;
                        Context context = this.context;
                        String decoded = URLDecoder.decode(optString);
                        if (context != null && imageView != null) {
                            try {
                                if (!TextUtils.isEmpty(decoded)) {
                                    Glide.with(context).load(URLDecoder.decode(decoded)).into(imageView);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        imageView.setOnTouchListener(new BannerTouchListener(this, data));
                    }
                }
            } catch (Exception e) {
                // a malformed banner item is skipped
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ImageHolder(new ImageView(this.context));
    }

    public class ImageHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;

        public ImageHolder(View view) {
            super(view);
            this.imageView = (ImageView) view;
            // -1 is MATCH_PARENT for both width and height, and FIT_XY stretches the image to fill
            // that box without keeping its aspect ratio.
            RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(-1, -1);
            this.imageView.setLayoutParams(layoutParams);
            this.imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        }
    }

    public BannerAdapter2(Context context, JSONArray jSONArray) {
        this.context = context;
        this.data = jSONArray;
        this.screenWidth = AppUtils.getScreenWidth(context);
    }

    @Override
    public int getItemCount() {
        return this.data.length();
    }
}
