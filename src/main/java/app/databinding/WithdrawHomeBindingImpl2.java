/*
 * Binds a RespWithdrawHomeBean.RewardOptional to a reward option view. Setting the variable (id 2)
 * stores it in mRewardOptional, sets dirty bit 0x1 and requests a rebind. executeBindings copies
 * and clears the mask under the object lock, reads goldNum, amount and newbieSpecial, builds two
 * texts with ErrorLogger.concat, and shows or hides the badge. The root FrameLayout and the badge
 * TextView are held here, while the content layout and the two reward TextViews are passed to
 * RewardOptionalBinding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ui.base.BindingAdapters;
import cn.syvavan.kuwanapp.R;
import cn.syvavan.kuwanapp.bean.response.RespWithdrawHomeBean;
import common.util.ErrorLogger;

public class WithdrawHomeBindingImpl2 extends RewardOptionalBinding {

    @Nullable
    public static final SparseIntArray sViewIdIndices;
    static {
        sViewIdIndices = new SparseIntArray();
        // Only the content layout is found by id, into slot 4; slots 0 to 3 come from view tags,
        // which is why ll_content is the one view whose tag is not cleared below.
        sViewIdIndices.put(R.id.ll_content, 4);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout mRootFrame;
    @NonNull
    public final android.widget.TextView mTvBadge;

    // dirty bits: 0x1 rewardOptional changed, 0x2 invalidate all
    public long mDirtyFlags = 0xffffffffffffffffL;
    public WithdrawHomeBindingImpl2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewIdIndices));
    }
    private WithdrawHomeBindingImpl2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mRootFrame = (android.widget.FrameLayout) bindings[0];
        this.mRootFrame.setTag(null);
        this.mTvBadge = (android.widget.TextView) bindings[3];
        this.mTvBadge.setTag(null);
        this.tvReward.setTag(null);
        this.tvRewardDesc.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Example: 0x2 & 0x3 is nonzero, so the first pass after construction fills both
                // texts and sets the badge even if no reward was ever set.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            setRewardOptional((RespWithdrawHomeBean.RewardOptional) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRewardOptional(@Nullable RespWithdrawHomeBean.RewardOptional RewardOptional) {
        this.mRewardOptional = RewardOptional;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Fires property id 2, the same id that setVariable accepts.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String tvRewardAndroidStringAmountTvRewardAndroidStringGold = null;
        java.lang.String goldNum = null;
        boolean rewardOptionalNewbieSpecial = false;
        // Starts at 0, the value of View.VISIBLE, so the badge is shown unless the branch below
        // sets it to GONE.
        int tvBadgeAndroidVisibilityTvBadgeAndroi = 0;
        java.lang.String amount = null;
        java.lang.String tvRewardDescAndroidStringAmountTvRewardDescAndroid = null;
        RespWithdrawHomeBean.RewardOptional rewardOptional = this.mRewardOptional;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null reward leaves goldNum and amount null and newbieSpecial false, so the
                // badge is hidden and concat still receives the null values.
                if (rewardOptional != null) {
                    // read goldNum
                    goldNum = rewardOptional.getGoldNum();
                    // read amount
                    amount = rewardOptional.getAmount();
                    // read newbieSpecial
                    rewardOptionalNewbieSpecial = rewardOptional.getNewbieSpecial();
                }

                // The reward text is built in two concat calls: first "需" with goldNum, then that
                // result with "金币" further down. The description comes from a single call with
                // amount and "元".
                tvRewardAndroidStringAmountTvRewardAndroidStringGold = ErrorLogger.concat("需",goldNum);
                tvRewardDescAndroidStringAmountTvRewardDescAndroid = ErrorLogger.concat(amount,"元");
            if((dirtyFlags & 0x3L) != 0) {
                if(rewardOptionalNewbieSpecial) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                tvRewardAndroidStringAmountTvRewardAndroidStringGold = ErrorLogger.concat(tvRewardAndroidStringAmountTvRewardAndroidStringGold,"金币");

                // the badge is only shown for newbie-special rewards
                if (!rewardOptionalNewbieSpecial) {
                    tvBadgeAndroidVisibilityTvBadgeAndroi = View.GONE;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The badge visibility and both texts are applied together whenever bit 0x1 or 0x2 was
            // set.
            this.mTvBadge.setVisibility(tvBadgeAndroidVisibilityTvBadgeAndroi);
            BindingAdapters.setText(this.tvReward, tvRewardAndroidStringAmountTvRewardAndroidStringGold);
            BindingAdapters.setText(this.tvRewardDesc, tvRewardDescAndroidStringAmountTvRewardDescAndroid);
        }
    }
}
