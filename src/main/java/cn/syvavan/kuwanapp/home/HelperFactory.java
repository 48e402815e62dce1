package cn.syvavan.kuwanapp.home;

import app.ui.toast.UpdateState;

import s.p.b.a;
import s.p.c.i;

/**
 * One shared instance; every invoke returns a new UpdateState.
 */
public final class HelperFactory extends i implements a<UpdateState> {
    public static final HelperFactory instance = new HelperFactory();

    public HelperFactory() {
        super(0);
    }

    @Override
    public final UpdateState invoke() {
        return new UpdateState();
    }
}
