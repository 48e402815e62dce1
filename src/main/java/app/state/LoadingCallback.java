package app.state;

import android.content.Context;
import android.view.View;

import cn.syvavan.kuwanapp.R;

import p.k.a.a.a;

/**
 * Uses the same layout as TransparentLoadingCallback, which differs only by also returning true
 * from b.
 */
public final class LoadingCallback extends a {
    @Override
    public int d() {
        return R.layout.layout_text_loading;
    }

    @Override
    public boolean e(Context context, View onClickView) {
        return true;
    }
}
