package app.http;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import x.c0;

/**
 * Leaves its argument untouched and returns Unit.INSTANCE; the shared instance serves every call.
 */
public final class NoOpConfigurer extends Lambda<Unit> implements Function1<c0.a, Unit> {
    public static final NoOpConfigurer instance = new NoOpConfigurer();

    @Override
    public Unit invoke(c0.a it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return Unit.INSTANCE;
    }

    public NoOpConfigurer() {
        super(1);
    }
}
