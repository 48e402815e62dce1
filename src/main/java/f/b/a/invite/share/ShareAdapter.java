/*
 * List adapter that binds each ShareBean in the given list to an item_share row by setting it as
 * the row binding's shareInfo.
 */
package f.b.a.invite.share;

import app.databinding.ShareItemBinding;
import app.adapter.BindingAdapter;

import cn.syvavan.kuwanapp.R;
import cn.syvavan.kuwanapp.bean.other.ShareBean;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ShareAdapter extends BindingAdapter {
    public ShareAdapter(List<ShareBean> datas) {
        super(datas, R.layout.item_share, 0L, 4);
        Intrinsics.checkParameterIsNotNull(datas, "datas");
    }

    @Override
    public void bindItem(BindingAdapter.BindingHolder holder, Object item) {
        // The cast precedes the checks: a non-ShareBean item throws ClassCastException, and a null
        // one fails the check.
        ShareBean data = (ShareBean) item;
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        Intrinsics.checkParameterIsNotNull(data, "item");
        ShareItemBinding it = (ShareItemBinding) holder.binding;
        if (it != null) {
            it.setShareInfo(data);
        }
    }
}
