/*
 * Gives typed access to the views of the withdraw home screen and to the response bean shown on
 * it. The constructor sets each view reference once, so the view fields never change. The bound
 * bean is the only state that can change after construction, and it is replaced through the
 * abstract setter that a concrete subclass implements.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.syvavan.kuwanapp.bean.response.RespWithdrawHomeBean;

/**
 * Base for the withdraw home layout binding: the balance card, the reward options list (rv_option),
 * the withdraw methods list (rv_withdraw_type), the links and the withdraw button, plus the bound
 * RespWithdrawHomeBean, replaced via setWithdrawHome.
 */
public abstract class WithdrawHomeBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout clBalance;
    @NonNull
    public final RecyclerView rvReward;
    @NonNull
    public final RecyclerView rvMethod;
    @NonNull
    public final TextView tvCoinDetail;
    @NonNull
    public final TextView tvGoldNum;
    @NonNull
    public final TextView tvTopTitle;
    @NonNull
    public final TextView tvWithdraw;

    @Bindable
    public RespWithdrawHomeBean withdrawHome;

    public WithdrawHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout clBalance, RecyclerView rvReward, RecyclerView rvMethod,
            TextView tvCoinDetail, TextView tvGoldNum, TextView tvTopTitle, TextView tvWithdraw) {
        // The super call must come first in Java, so the binding component, root view and local
        // field count reach ViewDataBinding before any view field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.clBalance = clBalance;
        this.rvReward = rvReward;
        this.rvMethod = rvMethod;
        this.tvCoinDetail = tvCoinDetail;
        this.tvGoldNum = tvGoldNum;
        this.tvTopTitle = tvTopTitle;
        this.tvWithdraw = tvWithdraw;
    }

    /**
     * Takes null, per the annotation; how the views react to a new bean is left to the
     * implementing subclass.
     */
    public abstract void setWithdrawHome(@Nullable RespWithdrawHomeBean withdrawHome);
}
