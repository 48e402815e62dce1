/*
 * Reloads the user info of the observer's PersonInfoActivity each time this one-argument function
 * is invoked; the argument is only checked for null and is otherwise ignored.
 */
package app.my.listener;

import cn.syvavan.kuwanapp.my.activity.PersonInfoActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/** 刷新用户信息 */
public final class AuthClickHandler extends Lambda<Unit> implements Function1<Object, Unit> {

    public final PersonInfoActivity.AccountUpdateObserver owner;

    @Override
    public Unit invoke(Object it) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
        owner.activity.loadUserInfo();
        return Unit.INSTANCE;
    }

    public AuthClickHandler(PersonInfoActivity.AccountUpdateObserver observer) {
        // Arity 1 is passed to Lambda to match invoke taking a single argument.
        super(1);
        this.owner = observer;
    }
}
