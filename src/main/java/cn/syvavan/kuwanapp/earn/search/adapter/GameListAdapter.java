/*
 * Binds game entries to rows of item_earn_game_list by setting each row's gameItem variable. The
 * list passed in is the one GameListFragment fills and clears, so changes appear only after that
 * fragment calls notifyDataSetChanged.
 */
package cn.syvavan.kuwanapp.earn.search.adapter;

import cn.syvavan.kuwanapp.R;
import cn.syvavan.kuwanapp.bean.response.RespGameListBean;

import app.databinding.GameItemBaseBinding;
import app.adapter.BindingAdapter;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class GameListAdapter extends BindingAdapter {
    @Override
    public void bindItem(BindingAdapter.BindingHolder bindingHolder, Object obj) {
        RespGameListBean respGameListBean = (RespGameListBean) obj;
        Intrinsics.checkNotNullParameter(bindingHolder, "holder");
        Intrinsics.checkNotNullParameter(respGameListBean, "item");
        GameItemBaseBinding gameItemBaseBinding = (GameItemBaseBinding) bindingHolder.binding;
        // Nothing is set when the holder has no binding.
        if (gameItemBaseBinding != null) {
            gameItemBaseBinding.setGameItem(respGameListBean);
        }
    }

    public GameListAdapter(List<RespGameListBean> list) {
        super(list, R.layout.item_earn_game_list, 0L, 4);
        Intrinsics.checkNotNullParameter(list, "datas");
    }
}
