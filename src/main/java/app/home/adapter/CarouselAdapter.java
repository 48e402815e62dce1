/*
 * Feeds carousel items to a list as if the list had no end. The count is Integer.MAX_VALUE
 * whenever items exist, and getItem wraps positions back onto the real list with a modulo. Each
 * bound row gets its item plus a single-click handler that reports the wrapped position to
 * listener.
 */
package app.home.adapter;

import cn.syvavan.kuwanapp.R;
import cn.syvavan.kuwanapp.bean.response.RespCarouselBean;

import app.databinding.CarouselItemBinding;

import java.util.List;

import ui.base.BindingAdapters;
import app.adapter.BindingAdapter;

/**
 * @Description: 轮播图适配器
 */
public final class CarouselAdapter extends BindingAdapter {
    public CarouselAdapter.OnCarouselItemClickListener listener;

    @Override
    public void bindItem(BindingAdapter.BindingHolder holder,  Object item) {
        RespCarouselBean.InnerBean bean = (RespCarouselBean.InnerBean) item;
        CarouselItemBinding binding = (CarouselItemBinding) holder.binding;
        if (binding != null) {
            binding.setItem( bean);
            BindingAdapters.setOnSingleClickListener(binding.cllRoot, new CarouselClickHandler(this, bean, holder), 1L);

        }
    }

    @Override
    public Object getItem(int position) {
        // For example, with 3 items, position 7 maps to 7 % 3 = 1, the second item.
        return (RespCarouselBean.InnerBean) items.get(position % items.size());
    }

    @Override
    public int getItemCount() {
        // An empty list gives a count of 0, so no positions are bound and the modulo above is not
        // reached with a zero size.
        return items.isEmpty() ? 0 : Integer.MAX_VALUE;
    }

    public CarouselAdapter( List<RespCarouselBean.InnerBean> datas) {
        super( datas, R.layout.item_home_reward, 0L, 4);
    }

    /**
     * 轮播图点击事件回调
     */
    public interface OnCarouselItemClickListener {
        // 轮播图点击事件回调
        void onItemClick(int position);
    }
}
