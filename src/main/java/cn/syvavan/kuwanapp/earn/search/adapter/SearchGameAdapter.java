/*
 * Binds game search results to rows of item_search_game_list by setting each row's gameInfo
 * variable. The rows follow the list passed in, so whoever changes that list has to notify the
 * adapter.
 */
package cn.syvavan.kuwanapp.earn.search.adapter;

import cn.syvavan.kuwanapp.R;
import cn.syvavan.kuwanapp.bean.response.RespGameListBean;

import app.databinding.GameItemBinding3;
import app.adapter.BindingAdapter;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class SearchGameAdapter extends BindingAdapter {
    @Override
    public void bindItem(BindingAdapter.BindingHolder bindingHolder, Object obj) {
        RespGameListBean respGameListBean = (RespGameListBean) obj;
        Intrinsics.checkNotNullParameter(bindingHolder, "holder");
        Intrinsics.checkNotNullParameter(respGameListBean, "item");
        // The cast expects item_search_game_list to bind to GameItemBinding3; nothing is set when
        // the holder has no binding.
        GameItemBinding3 searchGameItemBinding = (GameItemBinding3) bindingHolder.binding;
        if (searchGameItemBinding != null) {
            searchGameItemBinding.setGameInfo(respGameListBean);
        }
    }

    public SearchGameAdapter(List<RespGameListBean> list) {
        super(list, R.layout.item_search_game_list, 0L, 4);
        Intrinsics.checkNotNullParameter(list, "datas");
    }
}
