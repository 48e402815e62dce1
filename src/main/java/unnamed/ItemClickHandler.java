package unnamed;

import java.util.List;

import app.adapter.OnItemClickListener2;
import cn.syvavan.kuwanapp.bean.other.WithdrawMethodBean;
import cn.syvavan.kuwanapp.bean.response.RespWithdrawHomeBean;
import cn.syvavan.kuwanapp.my.activity.WithdrawActivity;

/**
 * Row taps on the withdraw page: list 0 selects an amount option, list 1 a withdraw method. The
 * tapped row becomes the one selected (and the one submitted); the others are cleared.
 */
public final class ItemClickHandler implements OnItemClickListener2 {
    public final int list;
    public final WithdrawActivity activity;

    public ItemClickHandler(int list, WithdrawActivity activity) {
        this.list = list;
        this.activity = activity;
    }

    @Override
    public void onItemClick(int position) {
        if (list == 0) {
            activity.selectedRewardIndex = position;
            List<RespWithdrawHomeBean.RewardOptional> options = activity.getRewardOptionals();
            for (int i = 0; i < options.size(); i++) {
                options.get(i).setSelect(i == position);
            }
            activity.getRewardAdapter().notifyDataSetChanged();
        } else {
            activity.selectedMethodIndex = position;
            List<WithdrawMethodBean> methods = activity.getMethods();
            for (int i = 0; i < methods.size(); i++) {
                methods.get(i).setSelect(i == position);
            }
            activity.getMethodAdapter().notifyDataSetChanged();
        }
    }
}
