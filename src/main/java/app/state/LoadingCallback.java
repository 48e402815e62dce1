package app.state;

import android.content.Context;
import android.view.View;

import cn.syvavan.kuwanapp.R;

import com.kingja.loadsir.callback.Callback;

/**
 * Uses the same layout as TransparentLoadingCallback, which differs only by also returning true
 * from getSuccessVisible.
 */
public final class LoadingCallback extends Callback {
    @Override
    public int onCreateView() {
        return R.layout.layout_text_loading;
    }

    @Override
    public boolean onReloadEvent(Context context, View onClickView) {
        return true;
    }
}
