/*
 * Feeds a banner carousel from a list of banner entries. onCreateHolder inflates one item_my_ad
 * page and wraps it in a BannerViewHolder. onBindView finds that page's image view, caches it in
 * the holder, and has Glide load the entry's image URL into it with 4 dp rounded corners. The list
 * goes straight to the banner library's base adapter and must not be null.
 */
package app.my.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import ui.base.BindingAdapters;

import cn.syvavan.kuwanapp.R;
import cn.syvavan.kuwanapp.bean.response.RespMyConfigBean;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class BannerImageAdapter extends BannerAdapter<RespMyConfigBean.Banner, BannerImageAdapter.BannerViewHolder> {
  public BannerImageAdapter(List<RespMyConfigBean.Banner> list) {
    super(list);
    Intrinsics.checkParameterIsNotNull(list, "datas");
  }

  public static final class BannerViewHolder extends RecyclerView.ViewHolder {
    /**
     * Views found in the item layout, keyed by resource id, so the findViewById search runs once
     * per holder and later binds reuse the result.
     */
    public final SparseArray<View> views = new SparseArray<>();

    public BannerViewHolder(View view) {
      super(view);
      Intrinsics.checkParameterIsNotNull(view, "view");
    }
  }

  @Override
  public void onBindView(BannerViewHolder bannerViewHolder, RespMyConfigBean.Banner banner, int i, int i2) {
    RespMyConfigBean.Banner banner2 = banner;
    Intrinsics.checkParameterIsNotNull(bannerViewHolder, "holder");
    Intrinsics.checkParameterIsNotNull(banner2, "data");
    SparseArray<View> sparseArray = bannerViewHolder.views;
    // Holders are reused as pages scroll, so the cached view is tried first and the layout is
    // searched only on this holder's first bind.
    View view = sparseArray.get(R.id.iv_pic);
    if (view == null) {
      view = bannerViewHolder.itemView.findViewById(R.id.iv_pic);
      sparseArray.put(R.id.iv_pic, view);
    }
    ImageView imageView = (ImageView) view;
    Context context = imageView.getContext();
    Intrinsics.checkExpressionValueIsNotNull(context, "ivPic.context");
    String imgUrl = banner2.getImgUrl();
    // imageRes is never null here, so both checks below pass and the same value is given to Glide
    // as both the placeholder and the error resource.
    Integer imageRes = 0;
    Intrinsics.checkParameterIsNotNull(context, "context");
    // The 4 dp radius is converted to pixels so the corners look the same on every screen density.
    RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners((int) BindingAdapters.dpToPx(4.0f)));
    Intrinsics.checkExpressionValueIsNotNull(options, "RequestOptions.bitmapTransform(roundedCorners)");
    if (imageRes != null) {
      options.placeholder(imageRes);
    }
    if (imageRes != null) {
      options.error(imageRes);
    }
    // The request is tied to the image view's context and loads imgUrl into imageView; a new load
    // into the same view replaces the pending one when a recycled holder gets a new page.
    RequestBuilder builder = Glide.with(context).asDrawable();
    // set the image URL as the model to load
    builder = builder.load(imgUrl);
    builder.apply(options);
    builder.into(imageView);
  }

  @Override
  public BannerViewHolder onCreateHolder(ViewGroup viewGroup, int i) {
    Context context = null;
    if (viewGroup != null) {
      context = viewGroup.getContext();
    }
    // attachToRoot is false because the banner's RecyclerView adds the item view itself.
    View inflate = LayoutInflater.from(context).inflate(R.layout.item_my_ad, viewGroup, false);
    Intrinsics.checkExpressionValueIsNotNull(inflate, "itemView");
    return new BannerViewHolder(inflate);
  }
}
