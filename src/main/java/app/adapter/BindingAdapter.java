/*
 * A RecyclerView adapter that inflates one data-binding layout for every row and leaves filling it
 * to bindItem in a subclass. Rows read from items, which is the caller's list held without
 * copying, and refresh rewrites that same list in place before redrawing. When onItemClickListener
 * is set at bind time, each bound row's clicks pass through RxBinding, are throttled by
 * clickDebounceSeconds and reach ClickConsumer on the main thread, which reports the bound
 * position. context is filled only once the adapter is attached to a RecyclerView.
 */
package app.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;
import java.util.concurrent.TimeUnit;

import com.jakewharton.rxbinding4.view.RxView;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.schedulers.Schedulers;

public abstract class BindingAdapter<T>
        extends RecyclerView.Adapter<BindingAdapter.BindingHolder> {

    public OnItemClickListener2 onItemClickListener;
    public Context context;
    public List<? extends T> items;
    public int layoutResId;
    public long clickDebounceSeconds;

    /**
     * A defaultsMask containing the value 4 overrides the passed debounce: mask 4 with
     * debounceSeconds 5 gives 1 second, and mask 0 gives 5.
     */
    public BindingAdapter(List<? extends T> mDatas, int layoutResId, long debounceSeconds, int defaultsMask) {
        // bit 4 of the mask selects the default debounce of one second
        long debounce = (defaultsMask & 4) != 0 ? 1L : debounceSeconds;
        this.items = mDatas;
        this.layoutResId = layoutResId;
        this.clickDebounceSeconds = debounce;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        this.context = recyclerView.getContext();
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public BindingHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewDataBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()),
                layoutResId, parent, false);
        return new BindingHolder(binding);
    }

    @Override
    public void onBindViewHolder(BindingHolder holder, int position) {
        if (this.onItemClickListener != null) {
            // item clicks, throttled to the first click per debounce window, delivered on the main thread
            Observable<kotlin.Unit> clicks = RxView.clicks(holder.itemView);
            TimeUnit unit = TimeUnit.SECONDS;
            Scheduler scheduler = Schedulers.computation();
            // throttleFirst passes the first click and drops the rest until the window ends. With
            // 1 second, taps at 0 s, 0.4 s and 1.2 s deliver two clicks. Timing runs on the
            // computation scheduler, so observeOn brings delivery back to the main thread.
            clicks.throttleFirst(this.clickDebounceSeconds, unit, scheduler)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ClickConsumer<T>(this, position));
        }
        bindItem(holder, getItem(position));
        // Runs the pending binding expressions now rather than on the next frame, so the row holds
        // its data before it is measured.
        holder.binding.executePendingBindings();
    }

    public static final class BindingHolder extends RecyclerView.ViewHolder {
        public final ViewDataBinding binding;

        public BindingHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            new SparseArray<View>();
        }
    }

    public abstract void bindItem(BindingHolder holder, T item);

    /**
     * Replaces the contents of the adapter's list (the caller's list, passed in the constructor)
     * with list and redraws every row.
     */
    @SuppressWarnings("unchecked")
    public void refresh(List<? extends T> list) {
        List<T> data = (List<T>) items;
        // When list is items itself, clearing first would empty both, so the contents are kept and
        // only the redraw happens. A null list just clears.
        if (data != list) {
            data.clear();
            if (list != null) {
                data.addAll(list);
            }
        }
        notifyDataSetChanged();
    }
}
