package app.state;

import android.content.Context;
import android.view.View;

import cn.syvavan.kuwanapp.R;

import p.k.a.a.a;

public final class EmptyCallback extends a {
    @Override
    public int d() {
        return R.layout.layout_empty;
    }

    /**
     * Makes the state view non-clickable; a null view is ignored.
     */
    @Override
    public void f(Context context, View onClickView) {
        if (onClickView != null) {
            onClickView.setClickable(false);
        }
    }
}
