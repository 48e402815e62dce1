/*
 * Takes the same steps as UserInfoUpdater, driven by UserMenuObserver: bind the user info, show
 * the top menu only when icons exist, refill the shared icon list and refresh the icon adapter.
 */
package app.home.fragments;

import android.view.View;

import cn.syvavan.kuwanapp.bean.response.RespUserInfoBean;

import java.util.Collection;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class UserMenuUpdater extends Lambda<Unit> implements Function1<RespUserInfoBean, Unit> {
    public final UserMenuObserver observer;

    public UserMenuUpdater(UserMenuObserver observer) {
        super(1);
        this.observer = observer;
    }

    @Override
    public Unit invoke(RespUserInfoBean it) {
        HomeFragment.access$getBinding(this.observer.this$0).setUserInfo(it);
        View view = HomeFragment.access$getBinding(this.observer.this$0).rvTopMenu;
        Collection icons = it.getIcons();
        view.setVisibility(icons == null || icons.isEmpty() ? View.GONE : View.VISIBLE);
        HomeFragment.access$getIconList(this.observer.this$0).clear();
        // A null icon list leaves the shared list empty after the clear, as an empty one does, so
        // IconClickListener then has nothing to index.
        if (icons != null) {
            HomeFragment.access$getIconList(this.observer.this$0).addAll(icons);
        }
        this.observer.this$0.getIconAdapter().notifyDataSetChanged();
        return Unit.INSTANCE;
    }
}
