/*
 * Binds the home screen to two values: user info drives the avatar image and the gold money and
 * gold count texts, and the carousel drives the description text. Each setter stores its value,
 * sets its own bit in mDirtyFlags (0x1 for user info, 0x2 for the carousel), raises the matching
 * property change and requests a rebind. invalidateAll sets 0x4, which counts for both.
 * executeBindings takes and clears the flags under the lock, then tests each group separately, so
 * a change to one value leaves the other group's views untouched.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import cn.syvavan.kuwanapp.R;

public class HomeIndexBinding extends HomeIndexBaseBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 5 to 12 of the thirteen-slot array are views found by id; slots 0 to 4 are the
        // root and the four views that carry bound values.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_sign, 5);
        sViewsWithIds.put(R.id.ll_normal_view, 6);
        sViewsWithIds.put(R.id.rv_top_menu, 7);
        sViewsWithIds.put(R.id.rv_reward, 8);
        sViewsWithIds.put(R.id.magicIndicator, 9);
        sViewsWithIds.put(R.id.tv_more, 10);
        sViewsWithIds.put(R.id.viewpager, 11);
        sViewsWithIds.put(R.id.game_center_index_view, 12);
    }
    @NonNull
    public final android.widget.FrameLayout rootFrame;
    @NonNull
    public final android.widget.TextView descText;
    @NonNull
    public final android.widget.TextView goldMoneyText;
    @NonNull
    public final android.widget.TextView goldNumText;

    public HomeIndexBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }

    private HomeIndexBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        , (com.lz.aiwan.littlegame.gameview.GameCenterIndexView) bindings[12]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.LinearLayout) bindings[6]
        , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[9]
        , (androidx.recyclerview.widget.RecyclerView) bindings[8]
        , (androidx.recyclerview.widget.RecyclerView) bindings[7]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[5]
        , (androidx.viewpager2.widget.ViewPager2) bindings[11]
        );
        this.avatarView.setTag(null);
        this.rootFrame = (android.widget.FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.descText = (android.widget.TextView) bindings[4];
        this.descText.setTag(null);
        this.goldMoneyText = (android.widget.TextView) bindings[3];
        this.goldMoneyText.setTag(null);
        this.goldNumText = (android.widget.TextView) bindings[2];
        this.goldNumText.setTag(null);
        // Stores this binding under the data binding library's tag id so it can be found again
        // from the root view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        // Id 6 selects user info and id 4 the carousel; a non-null value of the wrong type throws
        // ClassCastException at the cast.
        if (6 == variableId) {
            setUserInfo((cn.syvavan.kuwanapp.bean.response.RespUserInfoBean) variable);
        }
        else if (4 == variableId) {
            setCarousel((cn.syvavan.kuwanapp.bean.response.RespCarouselBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUserInfo(@Nullable cn.syvavan.kuwanapp.bean.response.RespUserInfoBean UserInfo) {
        this.userInfo = UserInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of property 6 are told now, while the view update waits for the rebind that
        // requestRebind schedules.
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setCarousel(@Nullable cn.syvavan.kuwanapp.bean.response.RespCarouselBean Carousel) {
        this.carousel = Carousel;
        synchronized(this) {
            // Bit 0x2 alone reaches only the carousel group in executeBindings.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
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
            // Clearing inside the lock lets a setter that runs during this bind queue its bit for
            // the next pass.
            mDirtyFlags = 0;
        }
        java.lang.String userInfoAvatar = null;
        java.lang.String userInfoGoldMoney = null;
        cn.syvavan.kuwanapp.bean.response.RespUserInfoBean userInfo = this.userInfo;
        java.lang.String userInfoGoldNum = null;
        java.lang.String carouselDesc = null;
        cn.syvavan.kuwanapp.bean.response.RespCarouselBean carousel = this.carousel;

        // Mask 0x5 is user info (0x1) or a full rebind (0x4). Example: after only setCarousel the
        // flags are 0x2, 0x2 & 0x5 is 0, so the avatar and gold texts keep their current content.
        if ((dirtyFlags & 0x5L) != 0) {



                if (userInfo != null) {
                    // read userInfo.avatar
                    userInfoAvatar = userInfo.getAvatar();
                    // read userInfo.goldMoney
                    userInfoGoldMoney = userInfo.getGoldMoney();
                    // read userInfo.goldNum
                    userInfoGoldNum = userInfo.getGoldNum();
                }
        }
        // Mask 0x6 is the carousel (0x2) or a full rebind (0x4); a null carousel leaves
        // carouselDesc null, and that null is still passed to the text update.
        if ((dirtyFlags & 0x6L) != 0) {



                if (carousel != null) {
                    // read carousel.desc
                    carouselDesc = carousel.getDesc();
                }
        }
        // A null user info passes null to all three view updates in this group.
        if ((dirtyFlags & 0x5L) != 0) {

            ui.base.BindingAdapters.loadImage(this.avatarView, userInfoAvatar, true, false, 0f);
            ui.base.BindingAdapters.setText(this.goldMoneyText, userInfoGoldMoney);
            ui.base.BindingAdapters.setText(this.goldNumText, userInfoGoldNum);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            ui.base.BindingAdapters.setText(this.descText, carouselDesc);
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 0x4 before the
     * first bind.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): userInfo
        flag 1 (0x2L): carousel
        flag 2 (0x4L): null
    flag mapping end*/
}
