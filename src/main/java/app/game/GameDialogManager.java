/*
 * Shows two dialogs for the game screen from a lazily created shared instance: a ranking dialog
 * sized to 80% of a given or screen size, and a non-cancelable exit confirmation that may embed
 * the game-end ad view. Each method returns early while its own dialog is still showing, so the
 * manager opens at most one of each. Confirming exit finishes the activity, and any dismissal of
 * the exit dialog resets the activity's game-end ad state and asks it to load the exit feed ad.
 */
package app.game;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.text.Html;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.lz.aiwan.littlegame.R;
import com.lz.aiwan.littlegame.activity.H5GameActivity;
import com.tendcloud.dot.DotOnclickListener;

import java.net.URLDecoder;

import common.util.AppUtils;

public class GameDialogManager {
    public static GameDialogManager instance;
    public RankingDialog gameDialog;
    public AlertDialog dialog;
    /** The game screen that opened the last dialog; dropped by LzLittleGame.onSdkDestory. */
    public H5GameActivity activity;

    public void showGameDialog(H5GameActivity activity, int height, int width) {
        if (activity == null) {
            return;
        }
        this.activity = activity;
        // 对话框已显示时不重复打开
        if (gameDialog != null && gameDialog.isShowing()){
            return;
        }
        // A zero size means use the screen's, so a 1080x1920 screen gives an 864x1536 dialog; the
        // int cast truncates any fraction.
        if (width == 0) {
            width = AppUtils.getScreenWidth(activity);
        }
        if (height == 0) {
            height = AppUtils.getScreenHeight(activity);
        }

        int dialogWidth = (int) (width * 0.8);
        int dialogHeight = (int) (height * 0.8);
        String gameid = activity.getGameId();
        String ori = activity.getOrientation();

        gameDialog = new RankingDialog(activity, dialogWidth, dialogHeight);
        gameDialog.gameId = gameid;
        gameDialog.orientation = ori;
        gameDialog.show();
    }

    /**
     * Creates the shared manager on the first call and returns that same object afterwards.
     */
    public static GameDialogManager getInstance() {
        if (instance == null) {
            instance = new GameDialogManager();
        }
        return instance;
    }

    public void showGameFinishDialog(final H5GameActivity activity,boolean istopgame,String noticestr) {
        try {
            if (dialog != null && dialog.isShowing()) {
                return;
            }
            this.activity = activity;

            dialog = new AlertDialog.Builder(activity).create();
            // The window is configured after show, so the layout, content view and background
            // below apply to the dialog already on screen.
            dialog.show();

            Window window = dialog.getWindow();
            // AlertDialog sets FLAG_ALT_FOCUSABLE_IM by default; clearing it lets the window take
            // input-method focus.
            window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
            int height = AppUtils.getScreenHeight(activity);
            int width = AppUtils.getScreenWidth(activity);
            int windowwidth = width;
            // The width is the shorter screen side, so a 1920x1080 landscape screen gives 1080,
            // the same width as in portrait.
            if(width > height){
                windowwidth = height;
            }
            window.setLayout(windowwidth, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setContentView(R.layout.alert_game_finishout);
            window.setBackgroundDrawable(new ColorDrawable(0x00000000));
            // Back presses and outside taps cannot close it; the three buttons below each dismiss
            // it.
            dialog.setCancelable(false);

            TextView title = (TextView) window.findViewById(R.id.tv_alert_game_finish_title);
            TextPaint tp = title.getPaint();
            tp.setFakeBoldText(true);


            RelativeLayout closeRL = (RelativeLayout) window.findViewById(R.id.rl_alert_game_finish_close);
            closeRL.setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (GameDialogManager.this.dialog != null) {
                        GameDialogManager.this.dialog.dismiss();
                    }
                }
            }));

            TextView cancle = (TextView) window.findViewById(R.id.tv_alert_game_finish_cancle);
            cancle.setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (GameDialogManager.this.dialog != null) {
                        GameDialogManager.this.dialog.dismiss();
                    }
                }
            }));

            // Confirm is the only button that also finishes the game activity, while close and
            // cancel just dismiss.
            TextView confirm = (TextView) window.findViewById(R.id.tv_alert_game_finish_confirm);
            confirm.setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (GameDialogManager.this.dialog != null) {
                        GameDialogManager.this.dialog.dismiss();
                    }
                    if (activity != null) {
                        activity.finish();
                    }
                }
            }));
            TextView noticetv = (TextView) window.findViewById(R.id.tv_notice);
            noticetv.setVisibility(View.GONE);
            if(!istopgame && !TextUtils.isEmpty(noticestr)) {
                noticetv.setVisibility(View.VISIBLE);
                noticetv.setText(Html.fromHtml(URLDecoder.decode(noticestr)));
            }

            LinearLayout ad = (LinearLayout) window.findViewById(R.id.ll_ad_whole);
            TTNativeExpressAd model = activity.ttGameEndAd;
            boolean adShowing = activity.isGameEndAdShown();
            View adView = activity.getGameEndAdView();
            // The ad row shows only when the activity has an ad model, marks the ad as shown and
            // has a view for it.
            if(model != null && adShowing && adView != null){
                ad.setVisibility(View.VISIBLE);
            }else{
                ad.setVisibility(View.GONE);
            }

            FrameLayout adRL = (FrameLayout) window.findViewById(R.id.rl_ad_container);
            // Clearing first removes any earlier child; if the ad view is still attached to
            // another parent, addView throws and the catch ends setup with the dialog already
            // shown.
            adRL.removeAllViews();
            // 没有广告视图时不添加
            if (adView != null) {
                adRL.addView(adView);
            }
            // Any dismissal clears the activity's ad model, shown flag and ad view, then requests
            // a new exit feed ad, so the next exit dialog does not reuse the old ad.
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                    activity.ttGameEndAd = null;
                    activity.setGameEndAdShown(false);
                    activity.setmViewGameEndAd(null);
                    activity.loadExitFeedAd();
                    activity.setAdClicked(false);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
