package app.home.adapter;

import cn.syvavan.kuwanapp.R;
import cn.syvavan.kuwanapp.bean.response.RespUserInfoBean;

import app.databinding.UserIconBinding;

import java.util.List;

import app.adapter.BindingAdapter;

/**
 * @Description: 顶部菜单适配器
 */
public final class TopMenuAdapter extends BindingAdapter {

    /**
     * Every item must be a RespUserInfoBean.Icon. bindItem casts each one to that type and skips
     * binding when the holder has no binding.
     */
    public TopMenuAdapter( List<RespUserInfoBean.Icon> datas) {
        super( datas, R.layout.item_top_menu, 0L, 4);
    }

    @Override
    public void bindItem(BindingAdapter.BindingHolder holder, Object item) {
        UserIconBinding binding = (UserIconBinding)holder.binding;
         if (binding!=null) {
             binding.setIcon ((RespUserInfoBean.Icon) item);
         }
    }
}
