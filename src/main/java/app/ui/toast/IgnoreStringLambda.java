package app.ui.toast;

import s.p.b.l;

/**
 * Description: 忽略变量的Lambda表达式
 */
public final class IgnoreStringLambda extends s.p.c.i implements l<String, s.j> {
    public static final IgnoreStringLambda instance = new IgnoreStringLambda();

    @Override
    public Object invoke(Object p1) {
        s.p.c.h.f((String) p1, "it");
        return s.j.a;
    }

    public IgnoreStringLambda() {
        super(1);
    }
}
