/*
 * Shows the game center category list inside a pull-to-refresh layout below a themed header.
 * initViews starts from built-in defaults for the header colour, title, title colour, status bar
 * font and back icon. When LzLittleGame supplies a GameCenterConfig, all of these are replaced
 * with the config's values. topBgColor and darkStatusBarFont are kept in fields so that onResume
 * can restyle the status bar each time the screen returns. Pulling down asks the
 * GameCenterClassView to reload its list.
 */
package com.lz.aiwan.littlegame.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lz.aiwan.littlegame.R;
import com.lz.aiwan.littlegame.bean.GameCenterConfig;
import com.lz.aiwan.littlegame.bean.IOnRefresh;
import com.lz.aiwan.littlegame.gameview.GameCenterClassView;
import com.lz.aiwan.littlegame.utils.LzLittleGame;
import com.tendcloud.dot.DotOnclickListener;

import common.util.ErrorLogger;

import app.game.BaseActivity;
import app.game.StatusBarUtil;
import common.util.AppUtils;

public class GameCenterTypeClass extends BaseActivity implements View.OnClickListener {
    public int _talking_data_codeless_plugin_modified;
    public RelativeLayout backLayout;
    public GameCenterClassView classView;
    public SwipeRefreshLayout refreshLayout;
    public Handler handler;
    public String topBgColor;
    public boolean darkStatusBarFont;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gamecenter_class);
        initViews();
    }

    public final void initViews() {
        // Created before the refresh listener is set, because onRefresh posts its timeout to it.
        handler = new Handler(Looper.getMainLooper());
        int tempBackIcon = R.mipmap.back_class;
        topBgColor = "#ffc33e";
        String loadingColor = "#ffc33e";
        darkStatusBarFont = true;
        String titleColor = "#ffffff";
        String title = "游戏中心";
        GameCenterConfig mGameCenterConfig = LzLittleGame.getInstance().getGameCenterConfig();
        // A config overrides every default, even with null or empty values; the empty checks below
        // then skip those, leaving the layout's own styling.
        if (mGameCenterConfig != null) {
            topBgColor = mGameCenterConfig.getTopBgColor();
            darkStatusBarFont = mGameCenterConfig.isDarkStatusBarFont();
            titleColor = mGameCenterConfig.getTitleColor();
            tempBackIcon = mGameCenterConfig.getBackIcon();
            loadingColor = mGameCenterConfig.getSwipeRefreshColor();
            title = mGameCenterConfig.getGameCenterTitle();
        }
        ImageView back = findViewById(R.id.iv_back);
        // A value of 0 means no icon resource, so the image from the layout stays.
        if (tempBackIcon != 0) {
            back.setImageResource(tempBackIcon);
        }
        classView = findViewById(R.id.gamecenter);
        LinearLayout head_cont = findViewById(R.id.ll_class_head);
        TextView titleTxt = findViewById(R.id.tv_gamecenter_class_title);
        TextPaint paint = titleTxt.getPaint();
        paint.setFakeBoldText(true);
        if (!TextUtils.isEmpty(title)) {
            titleTxt.setText(title);
        }
        // Color.parseColor throws IllegalArgumentException on unsupported text; for example,
        // "#fff" is not six or eight hex digits, so the error is logged and the title keeps its
        // layout colour.
        try {
            if (TextUtils.isEmpty(titleColor)) {
            } else {
                titleTxt.setTextColor(Color.parseColor(titleColor));
            }
        } catch (Exception e) {
            ErrorLogger.logError(e, ErrorLogger.joinToBuilder("设置颜色异常：color：", titleColor, "    e:"));
        }

        try {
            if (TextUtils.isEmpty(topBgColor)) {
            } else {
                head_cont.setBackgroundColor(Color.parseColor(topBgColor));
            }
        } catch (Exception e) {
            AppUtils.log("设置颜色异常：color：" + topBgColor + "    e:" + e.getMessage());
        }
        backLayout = findViewById(R.id.rl_back);
        backLayout.setOnClickListener(DotOnclickListener.getDotOnclickListener(this));
        refreshLayout = findViewById(R.id.sw_class);
        if (TextUtils.isEmpty(loadingColor)) {
        } else {
            try {
                int load = Color.parseColor(loadingColor);
                refreshLayout.setColorSchemeColors(load);
            } catch (Exception e) {
                e.printStackTrace();
                ErrorLogger.logError(e, new StringBuilder().append("设置颜色异常：color：").append(loadingColor).append("    e:"));
            }
        }
        // The spinner stops at whichever comes first, the view's onRefreshFinished callback or the
        // 3000 ms timeout; the later call just leaves it stopped.
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshLayout.setRefreshing(false);
                    }
                }, 3000);
                classView.onListRefresh(new IOnRefresh() {
                    @Override
                    public void onRefreshFinished() {
                        refreshLayout.setRefreshing(false);
                    }
                });
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The status bar colour is applied only when a header colour exists, but the icon mode is
        // set on every resume.
        if (!TextUtils.isEmpty(topBgColor)) {
            StatusBarUtil.setStatusBarColor2(this, topBgColor);
        }
        StatusBarUtil.setStatusBarLightMode(this, darkStatusBarFont);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.rl_back) {
            finish();
        }
    }
}
