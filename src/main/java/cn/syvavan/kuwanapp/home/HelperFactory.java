/*
 * A Kotlin function object that builds a new UpdateState on each invoke, so its shared instance
 * can serve as a lazy initializer.
 */
package cn.syvavan.kuwanapp.home;

import app.ui.toast.UpdateState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class HelperFactory extends Lambda<UpdateState> implements Function0<UpdateState> {
    public static final HelperFactory instance = new HelperFactory();

    public HelperFactory() {
        super(0);
    }

    @Override
    public final UpdateState invoke() {
        return new UpdateState();
    }
}
