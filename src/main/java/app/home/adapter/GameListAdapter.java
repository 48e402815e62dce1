/*
 * Binds each game list row by handing its RespGameListBean to the row's binding. Every item must
 * be that type, and rows whose holder has no binding are left untouched.
 */
package app.home.adapter;

import cn.syvavan.kuwanapp.R;
import cn.syvavan.kuwanapp.bean.response.RespGameListBean;

import app.databinding.GameListItemBinding2;

import java.util.List;

import app.adapter.BindingAdapter;

/**
 * @Description: 游戏列表适配器
 */
public final class GameListAdapter extends BindingAdapter {

    public GameListAdapter(List<RespGameListBean> datas) {
        super( datas, R.layout.item_game_list, 0L, 4);
    }

    @Override
    public void bindItem(BindingAdapter.BindingHolder holder,  Object item) {
          GameListItemBinding2 binding =(GameListItemBinding2) holder.binding;
         if(binding!=null) {
            binding. setGameListBean((RespGameListBean)  item);
        }

    }
}
