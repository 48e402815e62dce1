/*
 * Given a RespUserInfoBean from parseState, sets it as the userInfo variable of the fragment's
 * binding, reaching the fragment through the UserInfoObserver that created this handler.
 */
package f.b.a.mine;

import app.databinding.MineFragmentBinding;

import cn.syvavan.kuwanapp.bean.response.RespUserInfoBean;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class UserInfoHandler extends Lambda<Unit> implements Function1<RespUserInfoBean, Unit> {
    public UserInfoHandler(MyFragment.UserInfoObserver host) {
        super(1);
        this.host = host;
    }

    public final MyFragment.UserInfoObserver host;

    @Override
    public Unit invoke(RespUserInfoBean resp) {
        // A null response throws here before the binding is touched.
        Intrinsics.checkParameterIsNotNull(resp, "it");
        ((MineFragmentBinding) this.host.getFragment().getBinding()).setUserInfo(resp);
        return Unit.INSTANCE;
    }
}
