/*
 * Callback that reloads the withdraw screen's home data through requestHome whenever it is given a
 * value; the value is only checked for null and otherwise ignored.
 */
package app.my.listener;

import cn.syvavan.kuwanapp.my.activity.WithdrawActivity.RefreshCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RefreshAction extends Lambda<Unit> implements Function1<Object, Unit> {
  public final RefreshCallback listener;

  public RefreshAction(RefreshCallback callback) {
    super(1);
    listener = callback;
  }

  @Override public Unit invoke(Object it) {
    Intrinsics.checkParameterIsNotNull(it, "it");
    listener.activity.requestHome();
    return Unit.INSTANCE;
  }
}
