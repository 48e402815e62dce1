/*
 * Base binding for a reward option view. It holds the llRoot container and the tvReward and
 * tvRewardDesc texts that a subclass constructor passes in, along with the current
 * RespWithdrawHomeBean.RewardOptional. Subclasses implement setRewardOptional to store that value
 * and refresh the views.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.syvavan.kuwanapp.bean.response.RespWithdrawHomeBean;

public abstract class RewardOptionalBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout llRoot;

    @NonNull
    public final TextView tvReward;

    @NonNull
    public final TextView tvRewardDesc;

    /**
     * The bound option. It may be null, as the parameter of setRewardOptional allows.
     */
    @Bindable
    public RespWithdrawHomeBean.RewardOptional mRewardOptional;

    public RewardOptionalBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout llRoot, TextView tvReward, TextView tvRewardDesc) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llRoot = llRoot;
        this.tvReward = tvReward;
        this.tvRewardDesc = tvRewardDesc;
    }

    public abstract void setRewardOptional(@Nullable RespWithdrawHomeBean.RewardOptional rewardOptional);

}
