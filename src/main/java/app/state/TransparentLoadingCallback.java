package app.state;

import android.content.Context;
import android.view.View;

import cn.syvavan.kuwanapp.R;

import com.kingja.loadsir.callback.Callback;

/**
 * Differs from LoadingCallback only in getSuccessVisible returning true; the layout and
 * onReloadEvent are the same.
 */
public final class TransparentLoadingCallback extends Callback {
    @Override
    public boolean getSuccessVisible() {
        return true;
    }

    @Override
    public int onCreateView() {
        return R.layout.layout_text_loading;
    }

    @Override
    public boolean onReloadEvent(Context context, View onClickView) {
        return true;
    }
}
