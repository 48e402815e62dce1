package app.http;

import s.j;
import s.p.b.l;
import s.p.c.h;
import s.p.c.i;

import x.c0;

/**
 * Leaves its argument untouched and returns j.a; the shared instance serves every call.
 */
public final class NoOpConfigurer extends i implements l<c0.a, j> {
    public static final NoOpConfigurer instance = new NoOpConfigurer();

    @Override
    public j invoke(c0.a it) {
        h.f(it, "it");
        return j.a;
    }

    public NoOpConfigurer() {
        super(1);
    }
}
