/*
 * Kotlin one-argument function that takes a String, does nothing and returns Unit; the shared
 * instance fills a String callback whose value is not needed. A null argument throws.
 */
package app.ui.toast;

import kotlin.jvm.functions.Function1;

/**
 * Description: 忽略变量的Lambda表达式
 */
public final class IgnoreStringLambda extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements Function1<String, kotlin.Unit> {
    public static final IgnoreStringLambda instance = new IgnoreStringLambda();

    @Override
    public kotlin.Unit invoke(String p1) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(p1, "it");
        return kotlin.Unit.INSTANCE;
    }

    public IgnoreStringLambda() {
        super(1);
    }
}
