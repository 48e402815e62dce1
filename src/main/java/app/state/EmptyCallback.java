/*
 * LoadSir state for an empty screen. It shows layout_empty and makes the view passed as
 * onClickView non-clickable when attached.
 */
package app.state;

import android.content.Context;
import android.view.View;

import cn.syvavan.kuwanapp.R;

import com.kingja.loadsir.callback.Callback;

public final class EmptyCallback extends Callback {
    @Override
    public int onCreateView() {
        return R.layout.layout_empty;
    }

    @Override
    public void onAttach(Context context, View onClickView) {
        if (onClickView != null) {
            onClickView.setClickable(false);
        }
    }
}
