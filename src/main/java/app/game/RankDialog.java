package app.game;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

import com.lz.aiwan.littlegame.R;

/**
 * The "loading ad" dialog the game screen shows while an ad channel is tried; it cannot be
 * cancelled by the player and is dismissed when the ad shows or the channels run out.
 */
public class RankDialog extends Dialog {

    public RankDialog(Context context, int style) {
        super(context, style);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_ad_loading);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }
}
