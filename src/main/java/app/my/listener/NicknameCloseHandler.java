/*
 * Closes EditNicknameActivity when invoked; the argument is only null-checked, so any non-null
 * value triggers finish().
 */
package app.my.listener;

import cn.syvavan.kuwanapp.my.activity.EditNicknameActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/** 退出页面 */
public final class NicknameCloseHandler extends Lambda<Unit> implements Function1<Object, Unit> {

    public final EditNicknameActivity activity;

    @Override
    public Unit invoke(Object it) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
        // finish() ends this activity, returning the user to the previous screen in the back
        // stack.
        activity.finish();
        return Unit.INSTANCE;
    }

    public NicknameCloseHandler(EditNicknameActivity activity) {
        super(1);
        this.activity = activity;
    }
}
