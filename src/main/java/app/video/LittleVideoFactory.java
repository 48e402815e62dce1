/*
 * Supplies a new child video fragment for VideoFragment's lazy holder, which runs this shared
 * initializer at most once.
 */
package app.video;

import com.draralio.sdk.ui.little.YLLittleVideoFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LittleVideoFactory extends Lambda<YLLittleVideoFragment> implements Function0<YLLittleVideoFragment> {
    public static final LittleVideoFactory instance = new LittleVideoFactory();

    @Override public YLLittleVideoFragment invoke() {
        return YLLittleVideoFragment.newInstance();
    }

    public LittleVideoFactory() {
        // Arity 0 matches Function0's no-argument invoke.
        super(0);
    }
}
