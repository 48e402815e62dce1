package app.state;

import android.content.Context;
import android.view.View;

import cn.syvavan.kuwanapp.R;

import p.k.a.a.a;

public final class ErrorCallback extends a {
    @Override
    public int d() {
        return R.layout.layout_error;
    }

    /**
     * Leaves the view as it is, so no click handling is added here.
     */
    @Override
    public void f(Context context, View onClickView) {
        // Do nothing
    }
}
