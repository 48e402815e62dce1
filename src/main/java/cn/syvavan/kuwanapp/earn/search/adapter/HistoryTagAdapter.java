/*
 * Binds search history keywords, one string per row, to item_history_tag by setting each row's
 * text variable. The rows follow the list passed in, so whoever changes that list has to notify
 * the adapter.
 */
package cn.syvavan.kuwanapp.earn.search.adapter;

import cn.syvavan.kuwanapp.R;

import app.databinding.SingleTextBinding;
import app.adapter.BindingAdapter;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class HistoryTagAdapter extends BindingAdapter {
    @Override
    public void bindItem(BindingAdapter.BindingHolder bindingHolder, Object obj) {
        String keyword = (String) obj;
        Intrinsics.checkNotNullParameter(bindingHolder, "holder");
        Intrinsics.checkNotNullParameter(keyword, "item");
        SingleTextBinding singleTextBinding = (SingleTextBinding) bindingHolder.binding;
        // Nothing is set when the holder has no binding.
        if (singleTextBinding != null) {
            singleTextBinding.setText(keyword);
        }
    }

    public HistoryTagAdapter(List<String> list) {
        super(list, R.layout.item_history_tag, 0L, 4);
        Intrinsics.checkNotNullParameter(list, "datas");
    }
}
