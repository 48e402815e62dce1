package app.state;

import android.content.Context;
import android.view.View;

import cn.syvavan.kuwanapp.R;

import p.k.a.a.a;

/**
 * Differs from LoadingCallback only in b returning true; the layout and e are the same.
 */
public final class TransparentLoadingCallback extends a {
    @Override
    public boolean b() {
        return true;
    }

    @Override
    public int d() {
        return R.layout.layout_text_loading;
    }

    @Override
    public boolean e(Context context, View onClickView) {
        return true;
    }
}
