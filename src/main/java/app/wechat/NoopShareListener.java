package app.wechat;

import p.r.c.b;
import p.r.c.d;

/**
 * Accepts every share outcome and ignores it; no callback here acts.
 */
public final class NoopShareListener implements b {
    @Override public void onCancel() { /* do nothing */ }

    @Override public void a(d error) {

    }

    @Override public void b(Object result) {}
}
