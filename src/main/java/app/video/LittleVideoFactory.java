package app.video;

import com.draralio.sdk.ui.little.YLLittleVideoFragment;

import s.p.b.a;
import s.p.c.i;

/**
 * Supplies a new YLLittleVideoFragment each time invoke runs; it has no state of its own.
 */
public final class LittleVideoFactory extends i implements a<YLLittleVideoFragment> {
    public static final LittleVideoFactory instance = new LittleVideoFactory();

    @Override public YLLittleVideoFragment invoke() {
        return YLLittleVideoFragment.newInstance();
    }

    public LittleVideoFactory() {
        super(0);
    }
}
