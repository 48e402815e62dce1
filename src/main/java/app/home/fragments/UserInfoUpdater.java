/*
 * Applies a user info response to HomeFragment: binds it to the layout, hides the top menu when
 * there are no icons, and refills the shared icon list before refreshing the icon adapter.
 */
package app.home.fragments;

import android.view.View;

import cn.syvavan.kuwanapp.bean.response.RespUserInfoBean;

import java.util.Collection;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class UserInfoUpdater extends Lambda<Unit> implements Function1<RespUserInfoBean, Unit> {
    public final UserInfoObserver observer;

    public UserInfoUpdater(UserInfoObserver observer) {
        super(1);
        this.observer = observer;
    }

    @Override
    public Unit invoke(RespUserInfoBean it) {
        HomeFragment.access$getBinding(this.observer.this$0).setUserInfo(it);
        View view = HomeFragment.access$getBinding(this.observer.this$0).rvTopMenu;
        Collection icons = it.getIcons();
        // A null icon list and an empty one both hide the menu. The list is still cleared, so
        // stale icons don't stay behind the hidden view.
        view.setVisibility(icons == null || icons.isEmpty() ? View.GONE : View.VISIBLE);
        HomeFragment.access$getIconList(this.observer.this$0).clear();
        if (icons != null) {
            HomeFragment.access$getIconList(this.observer.this$0).addAll(icons);
        }
        this.observer.this$0.getIconAdapter().notifyDataSetChanged();
        return Unit.INSTANCE;
    }
}
