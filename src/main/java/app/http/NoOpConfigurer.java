package app.http;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import retrofit2.Retrofit;

/**
 * Leaves its argument untouched and returns Unit.INSTANCE; the shared instance serves every call.
 */
public final class NoOpConfigurer extends Lambda<Unit> implements Function1<Retrofit.Builder, Unit> {
    public static final NoOpConfigurer INSTANCE = new NoOpConfigurer();

    @Override
    public Unit invoke(Retrofit.Builder it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return Unit.INSTANCE;
    }

    public NoOpConfigurer() {
        super(1);
    }
}
