/*
 * Puts a loaded RespUserInfoBean into the PersonInfoActivity binding via setUserInfo, so the
 * data-bound views show it.
 */
package app.my.listener;

import cn.syvavan.kuwanapp.bean.response.RespUserInfoBean;
import cn.syvavan.kuwanapp.my.activity.PersonInfoActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/** 用户信息 */
public final class UserInfoHandler extends Lambda<Unit> implements Function1<RespUserInfoBean, Unit> {

    public final PersonInfoActivity.UserInfoObserver owner;

    @Override
    public Unit invoke(RespUserInfoBean it) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
        // A null bean is rejected by the check above before it can reach the binding.
        owner.activity.getBinding().setUserInfo(it);
        return Unit.INSTANCE;
    }

    public UserInfoHandler(PersonInfoActivity.UserInfoObserver observer) {
        super(1);
        this.owner = observer;
    }
}
