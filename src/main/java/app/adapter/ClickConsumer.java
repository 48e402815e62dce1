/*
 * Forwards each throttled click from BindingAdapter to the adapter's listener with the position
 * captured at bind time, ignoring the emitted value. The listener is read on every click, so
 * clearing it stops delivery.
 */
package app.adapter;

public final class ClickConsumer<T> implements io.reactivex.rxjava3.functions.Consumer<Object> {

    public final BindingAdapter adapter;

    public final int position;

    public ClickConsumer(BindingAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void accept(Object o) {
        OnItemClickListener2 onItemClickListener = adapter.onItemClickListener;
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(position);
        }
    }
}
