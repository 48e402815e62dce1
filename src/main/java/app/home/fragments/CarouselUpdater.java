/*
 * Applies a carousel response to HomeFragment: binds it to the layout, swaps the contents of the
 * fragment's carousel list for the response items, refreshes the carousel adapter, then schedules
 * a CarouselScrollTask on the banner.
 */
package app.home.fragments;

import cn.syvavan.kuwanapp.bean.response.RespCarouselBean;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class CarouselUpdater extends Lambda<Unit> implements Function1<RespCarouselBean, Unit> {
    public final CarouselObserver observer;

    public CarouselUpdater(CarouselObserver observer) {
        super(1);
        this.observer = observer;
    }

    @Override
    public Unit invoke(RespCarouselBean it) {
        HomeFragment.access$getBinding(this.observer.this$0).setCarousel(it);
        HomeFragment.access$getCarouselItems(this.observer.this$0).clear();
        HomeFragment.access$getCarouselItems(this.observer.this$0).addAll(it.getList());
        this.observer.this$0.getCarouselAdapter().notifyDataSetChanged();
        // The task runs 500 ms after posting, and only after the adapter has been told about the
        // new items.
        HomeFragment.access$getBinding(this.observer.this$0).banner.postDelayed(new CarouselScrollTask(this), 500L);
        return Unit.INSTANCE;
    }
}
