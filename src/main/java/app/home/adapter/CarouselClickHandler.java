/*
 * Handles a click on a carousel row. It turns the holder's layout position, which can be very
 * large in the endless carousel, back into an index of the real list and passes it to the
 * adapter's listener.
 */
package app.home.adapter;

import android.view.View;

import cn.syvavan.kuwanapp.bean.response.RespCarouselBean;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.adapter.BindingAdapter;

public final class CarouselClickHandler extends Lambda<Unit> implements Function1<View, Unit> {
    public final  BindingAdapter.BindingHolder holder;

    @Override
    public Unit invoke( View view) {
        // Position and listener are read at click time. For example, position 10 with 4 items
        // reports 2.
        int position = holder.getLayoutPosition() % carousel.items.size();
        CarouselAdapter.OnCarouselItemClickListener listener =carousel.listener;
        if (listener != null) {
            listener.onItemClick( position);
            return Unit.INSTANCE;
        }else {
            return null;
        }
    }

    public CarouselClickHandler(CarouselAdapter carousel, RespCarouselBean.InnerBean bean, BindingAdapter.BindingHolder holder) {
        super(1);
        this.carousel = carousel;
        this.holder = holder;
    }

    public final  CarouselAdapter carousel;
}
