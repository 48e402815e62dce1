/*
 * LoadSir state for an error screen. It shows layout_error and leaves the attached view's
 * clickability unchanged.
 */
package app.state;

import android.content.Context;
import android.view.View;

import cn.syvavan.kuwanapp.R;

import com.kingja.loadsir.callback.Callback;

public final class ErrorCallback extends Callback {
    @Override
    public int onCreateView() {
        return R.layout.layout_error;
    }

    @Override
    public void onAttach(Context context, View onClickView) {
        // Do nothing
    }
}
