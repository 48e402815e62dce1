/*
 * Hosts an HTML5 mini game in a WebView and surrounds it with ad placements, play-time tracking
 * and save-data sync. onCreate reads the game id and starts two asynchronous requests,
 * fetchGameInfo and fetchUserGameData; fetchGameInfo sets the content view and calls initViews,
 * and loadGame proceeds only once pageInitialized, configReady and userDataLoaded are all true, so
 * whichever step finishes last performs the load. The game comes either from a locally unpacked
 * package under lzgames/<folder>/<version>/index.html, downloaded and unzipped first when missing,
 * or straight from gameUrl. Rewarded, full-screen and interstitial ads go through tryAdAt, which
 * walks a caller-supplied order of channel numbers with a 3-second timer per channel, while banner
 * and popup ads are placed from fractional screen coordinates. A main-looper handler counts play
 * seconds while the user keeps touching, and finish reports play time and save data to the server
 * and host callbacks.
 */
package com.lz.aiwan.littlegame.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.lz.aiwan.littlegame.R;
import com.lz.aiwan.littlegame.bean.AdConfig;
import com.lz.aiwan.littlegame.bean.IOnScreenShot;
import com.lz.aiwan.littlegame.utils.H5GameBridge;
import com.lz.aiwan.littlegame.utils.JavaScriptInterface;
import com.lz.aiwan.littlegame.utils.LzLittleGame;
import com.lz.aiwan.littlegame.utils.ResWebView;
import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;
import com.tendcloud.dot.DotOnclickListener;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import common.util.AppUtils;

import app.game.ActivityProvider;
import app.game.BaseActivity;
import app.game.CancelableTimer;
import app.game.DownloadHandler;
import app.game.DownloadTask;
import app.game.FileDownloadCallback;
import app.game.GameDialogManager;
import app.game.JsBridge;
import app.game.JsCallback;
import app.game.NetClient;
import app.game.RankDialog;
import app.game.ThreadPools;

public class H5GameActivity extends BaseActivity implements View.OnClickListener, ActivityProvider {
    /**
     * These two message codes drive the play-time clock on handler: MSG_CALC_PLAYTIME (re)starts
     * the one-second tick chain, and MSG_STOP_CALC tears it down by removing both the posted tick
     * and any queued start message.
     */
    private final static int MSG_STOP_CALC = 101;     // 停止计时
    private final static int MSG_CALC_PLAYTIME = 102; // 开始计时

    public String ttFullVideoVerticalCode;   // 竖屏全屏视频
    /**
     * Comma-separated key list from the game-info field "outkeys"; buildOutKeysData URL-decodes it
     * and uses it to pick values out of gameDataMap for the host's game-data callback on finish.
     */
    public String outKeys;
    public String gdtNativeCode;//广点通插屏
    /**
     * Taken from "timelysubmitkeys" in the game-info response and handed out through
     * getTimelySubmitKeys.
     */
    public String timelySubmitKeys;
    /**
     * Holds the banner view; showBannerAd positions it by casting its layout params to
     * RelativeLayout.LayoutParams, so its parent has to be a RelativeLayout.
     */
    public FrameLayout bannerContainer;//banner
    /**
     * setScreenShotRequest parks this path and screenShotCallback while a permission prompt is
     * open. onRequestPermissionsResult consumes both for request code 102 and clears them whether
     * or not permission was granted.
     */
    public String pendingScreenShotPath;
    public FrameLayout popupContainer;//弹窗
    public IOnScreenShot screenShotCallback;
    /**
     * Value of "ad_status_exit" from game info. loadExitFeedAd preloads the exit feed ad only when
     * this equals "1" and ttExpressCode is set.
     */
    public String adStatusExit;
    public String gdtBannerCode;       // 广点通banner广告位ID
    public String ttExpressBannerCode;
    public int screenHeight;
    public int screenWidth;
    /**
     * Value of "forbidback" from game info. With "1", dispatchKeyEvent swallows every BACK event,
     * so onKeyDown never sees it.
     */
    public String forbidBack;
    public JsBridge jsBridge;
    public String gdtRewardVideoCode;   // 广点通激励视频ID
    /**
     * Seconds of active play, incremented by timeTickTask. It is reported as gtime by
     * reportPlayTime, as gplaytime by reportGameData, and to the host's play-time callback when
     * the activity finishes.
     */
    public int playTime; // 本次游戏已持续时间 (s)
    /**
     * Wall-clock milliseconds of the last touch on the WebView. timeTickTask counts a second only
     * while now − lastTouchTime stays under timeoutSeconds × 1000.
     */
    public long lastTouchTime; // 上次点击时间 (ms)
    public int _talking_data_codeless_plugin_modified;
    /**
     * Raw per-platform config strings from the game-info keys aw_plat_cfg, fs_plat_cfg and
     * cp_plat_cfg, exposed through their getters.
     */
    public String awPlatCfg;
    public String exitTips;
    public String fsPlatCfg;
    public String cpPlatCfg;
    /**
     * Click latch shared by the ad listeners: a show or exposure callback sets it, and the first
     * click callback that checks it clears it. Listeners that check the latch therefore report at
     * most one click per display through reportAdClick, and close callbacks reset it.
     */
    public boolean adClicked;
    public int submitDelayCount;
    public ResWebView webView;
    public int adLoadCount;
    public String gameUrl;
    public int adRequestCount;
    public int submitCount;
    public int adRetryDelay;
    public int cacheMode;
    public String userId;
    /**
     * One of the three gates checked by loadGame. fetchUserGameData sets it on both success and
     * failure, so a failed save-data fetch does not keep the game from loading.
     */
    public boolean userDataLoaded;
    public LinearLayout loadingLayout;//加载布局
    /**
     * Script text downloaded by loadRemoteConfig. onPageFinished evaluates it in every page that
     * finishes loading, before the JS bridge is initialised.
     */
    public String remoteConfigText;
    public TextView loadingPercent;//进度值
    /**
     * Gate for loadGame. It is false while the remote config download is in flight, and true once
     * the download ends, even unsuccessfully, or when there is no config URL.
     */
    public boolean configReady;
    public ProgressBar loadingProgress; //进度条
    /**
     * Wait dialog that tryAdAt raises for channels 0, 1, 3 and 4. It is dismissed when an ad shows
     * or closes, when the outer timer has fired, and when the try order is exhausted.
     */
    public RankDialog adDialog;
    public ImageView loadingImage;//加载动图
    /**
     * zipUrl, zipFolder and zipVersion come from game info. All three must be non-empty for
     * loadGame to use the offline package instead of gameUrl.
     */
    public String zipUrl;
    public RewardVideoAD gdtRewardVideoAd;
    public String zipFolder;
    public UnifiedInterstitialAD gdtFullScreenAd;  // 广点通全屏视频广告
    public String zipVersion;
    public TTNativeExpressAd ttGameEndAd;
    public RelativeLayout refreshButton;//刷新按钮
    public UnifiedInterstitialAD gdtInterstitialAd;
    public RelativeLayout closeButton;//关闭按钮
    /**
     * Holds the UnifiedBannerView that showBannerAd creates lazily. It is reused across calls
     * until destroyBanner or finish destroys it.
     */
    public UnifiedBannerView ttExpressBannerView;
    public LinearLayout titleLayout;//标题布局
    /**
     * Keeps banners from stacking: set when showBannerAd starts loading, and cleared only in
     * destroyBanner, which runs when the ad is closed or has no fill.
     */
    public boolean bannerShowing;
    /**
     * Pending JS result callback, set by setJsCallback. The banner and popup paths deliver "1000"
     * or "1001" once and then null it; sendAdError and sendAdComplete deliver without nulling it,
     * so it keeps receiving later ad results.
     */
    public JsCallback gameCallback;
    public boolean popupShowing;
    /**
     * Slot id used both for the popup ad in showPopupAd and for the exit feed ad in
     * loadExitFeedAd.
     */
    public String ttExpressCode;
    public TTNativeExpressAd ttPopupAd;
    public TTNativeExpressAd ttInteractionAd;
    public String ttRewardVerticalCode;       // 穿山甲竖屏激励
    /**
     * Set when the exit feed ad renders successfully. gameEndAdView then holds the rendered view,
     * which is exposed through getGameEndAdView rather than attached here.
     */
    public boolean gameEndAdShown;
    public View gameEndAdView;
    /**
     * Gate for loadGame, set at the end of initViews once the WebView and the bridge are
     * configured.
     */
    public boolean pageInitialized = false;
    /**
     * Passed to GameDialogManager.showGameFinishDialog; setExitDialogEnabled changes it.
     */
    public boolean exitDialogEnabled = true;
    /**
     * Title bar position as fractions of screen width and height, parsed with Float.parseFloat,
     * plus a visibility switch in which tlStatus "0" hides the bar. The error-page path overrides
     * them with 0.85, 0.05 and "1".
     */
    public String tlxRatio = "0";
    public String tlyRatio = "0";
    public String tlStatus = "0";
    /**
     * Only the exact value "horizontal" means landscape. Any other string, including "vertical",
     * is treated as portrait everywhere in this class.
     */
    public String orientation = "horizontal";
    public String ttRewardHorizontalCode = "";     // 穿山甲横屏激励
    public String ttFullVideoHorizontalCode = ""; // 横屏全屏视频
    public String gdtFullVideoCode = "";
    public String ttNativeCode = "";    //穿山甲 插屏
    /**
     * Newer interstitial slot, loaded through the full-screen video API. tryAdAt prefers it over
     * ttNativeCode when it is set.
     */
    public String ttNativeCodeNew = "";
    /**
     * Value of "ad_status_bn" from game info. "0" disables showBannerAd, which then answers the JS
     * callback with "1001".
     */
    public String bannerStatus = "0";
    public String gameId = "";
    public String gameName = "";
    /**
     * Set in onPageStarted and cleared in onPageFinished, so the bridge init and the
     * LDJSBridgeServiceReady event run once per started page.
     */
    public boolean jsBridgeReady = false;
    /**
     * Starts at Integer.MAX_VALUE; changed through setMaxGameTime and read through getMaxGameTime.
     */
    public int maxGameTime = Integer.MAX_VALUE;
    /**
     * Idle window for play-time counting. With the default of 3, the tick stops once no touch has
     * happened in the last 3000 ms.
     */
    public int timeoutSeconds = 3;   // 未操作超过timeoutSeconds本次游戏记时结束
    /**
     * Runs on the main looper, so timeTickTask, and with it every change to playTime, executes on
     * the main thread even when an ad callback posts the message from another thread.
     */
    public Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_CALC_PLAYTIME:
                    //开始计算
                    handler.removeCallbacks(timeTickTask);
                    handler.post(timeTickTask);
                    break;
                case MSG_STOP_CALC:
                    //停止计算
                    handler.removeCallbacks(timeTickTask);
                    handler.removeMessages(MSG_CALC_PLAYTIME);
                    break;
            }
        }
    };
    /**
     * Worked example with timeoutSeconds 3: a touch at t = 0 queues a start for 1000 ms. The ticks
     * at 1000 and 2000 ms each add a second and queue the next one. The tick at 3000 ms sees 3000
     * < 3000 as false and queues nothing, so playTime stays at 2 until a touch, onResume or an ad
     * close restarts the clock.
     */
    public Runnable timeTickTask = new Runnable() {
        @Override
        public void run() {
            if (System.currentTimeMillis() - lastTouchTime < timeoutSeconds * 1000) {
                // 时间递增
                playTime = playTime + 1;
                handler.sendEmptyMessageDelayed(MSG_CALC_PLAYTIME, 1000L);
            }
        }
    };
    public String awardType = "0";
    /**
     * Save data for this user and game, keyed as delivered by the server, with each value stored
     * as a trimmed string. fetchUserGameData fills it, buildOutKeysData searches it, and
     * reportGameData uploads it whole.
     */
    public HashMap<String, String> gameDataMap = new HashMap<>();
    /**
     * True while tryAdAt has a channel load in flight. The failure, timeout, load and close paths
     * reset it, and isAdLoading reads it.
     */
    public boolean adLoading = false;
    /**
     * Runs applyOrientation; onDestroy removes any pending post of it from handler.
     */
    public Runnable refreshTask = new Runnable() {
        @Override
        public void run() {
            applyOrientation();
        }
    };
    /**
     * Epoch seconds of the last game-data upload. Because it starts at 0, the first non-forced
     * reportGameData passes the throttle.
     */
    public int lastSubmitTime = 0;
    /**
     * Minimum number of seconds between non-forced uploads, overridden by "delaysubmitsec";
     * reportGameData parses it with Integer.parseInt.
     */
    public String delaySubmitSec = "60";

    /*
     * 加载并显示游戏界面
     * 1、pageInitialized游戏界面配置完毕
     * 2、configReady加载远程配置脚本
     * 3、userDataLoaded游戏数据取出
     * */
    public void loadGame() {
        // The WebView exists only between initViews and onDestroy. A gate that completes before
        // initViews, such as the remote config thread, returns here, and initViews calls loadGame
        // again later.
        if (webView == null) {
            return;
        }
        // fetchUserGameData, loadRemoteConfig and initViews each set their own flag and then call
        // loadGame, so whichever finishes last performs the load. The refresh button also
        // re-enters here to reload.
        if (configReady && userDataLoaded && pageInitialized) {
            // Without a complete zip triple, the game runs online from gameUrl through the branch
            // at the end of this method.
            if (!TextUtils.isEmpty(zipUrl) && !TextUtils.isEmpty(zipFolder) && !TextUtils.isEmpty(zipVersion)) {
                // A folder entry named after the exact version means that version was already
                // unpacked, so a new zipVersion forces a fresh download.
                if (isGameCached(this, zipFolder, zipVersion)) {
                    if (loadingLayout.getVisibility() != View.GONE) {
                        loadingLayout.setVisibility(View.GONE);
                    }
                    String gameResPath = "file://" + getStoragePath(this) + "/lzgames/" + zipFolder + "/";
                    gameResPath = gameResPath + zipVersion + "/index.html";
                    String[] arrStr;
                    String data;
                    if (!TextUtils.isEmpty(gameUrl) && (arrStr = gameUrl.split("\\?")) != null
                            && arrStr.length > 1) {
                        data = arrStr[1];
                    } else {
                        data = "";
                    }
                    if (!TextUtils.isEmpty(data)) {
                        gameResPath = gameResPath + "?" + data;
                    }
                    WebView view = webView;
                    if (view != null) {
                        view.loadUrl(gameResPath);
                    }
                    return;
                }
                //下载游戏资源包
                if (loadingLayout.getVisibility() != View.VISIBLE) {
                    loadingLayout.setVisibility(View.VISIBLE);
                }
                loadingImage.setImageResource(R.mipmap.zyzb);
                // The zip is saved as <storage>/lzgames/<folder>/<version>.zip, in the same folder
                // that isGameCached inspects for a <version> entry.
                final String path = getStoragePath(this) + "/lzgames/" + zipFolder;
                final String filename = zipVersion + ".zip";
                String url = zipUrl;
                // UI updates inside this listener are wrapped in runOnUiThread. Clearing old files
                // and dispatching the unzip task happen directly on the thread that invokes the
                // callback.
                NetClient.EmptyListener downloadListener = new GameDownloadListener(this, path, filename) {
                    @Override
                    public void onDownloadFinished() {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                loadingImage.setImageResource(R.mipmap.jya);
                            }
                        });
                        // Only subdirectories, such as older unpacked versions, are deleted, and
                        // plain files are kept. The zip that was just written therefore survives
                        // until DownloadTask unpacks it.
                        clearGameFiles(new File(path));
                        String savePath = path + "/" + filename;
                        String unZipDir = path;
                        // DownloadHandler runs on the main looper and is built with this listener,
                        // and it receives DownloadTask's messages. The unzip itself runs on
                        // ThreadPools.threadPool.
                        Handler unzipHandler = new DownloadHandler(Looper.getMainLooper(), this);
                        if (!TextUtils.isEmpty(savePath) && !TextUtils.isEmpty(unZipDir)) {
                            DownloadTask downloadTask = new DownloadTask(unzipHandler, savePath, unZipDir);
                            ThreadPools.threadPool.execute(downloadTask);
                        } else {
                            unzipHandler.sendEmptyMessage(10003);
                        }
                    }

                    @Override
                    public void onDownloadFailed() {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                loadGameUrl();
                            }
                        });
                    }
                };
                NetClient.getInstance(this).initDeviceInfo(this);
                NetClient client = NetClient.getInstance(this);
                if (!TextUtils.isEmpty(url) && !TextUtils.isEmpty(path) && !TextUtils.isEmpty(filename)) {
                    // zipUrl may arrive percent-encoded, so it is decoded before the OkHttp
                    // request is built.
                    Request request = new Request.Builder().url(URLDecoder.decode(url)).build();
                    NetClient.httpClient.newCall(request)
                            .enqueue(new FileDownloadCallback(client, downloadListener, path, filename));
                } else {
                    // A missing URL or target path is treated as a failed download and takes the
                    // same online fallback.
                    downloadListener.onDownloadFailed();
                }
                return;
            }
            if (loadingLayout.getVisibility() != View.GONE) {
                loadingLayout.setVisibility(View.GONE);
            }
            loadGameUrl();
        }
    }

    /**
     * 按顺序依次尝试各广告渠道，失败或超时后加载下一个
     */
    public void tryAdAt(final int currentTryIndex, final int[] adTryOrder, final CancelableTimer timer) {
        // Two timers work together. The caller's timer bounds the whole attempt, and once it has
        // fired it stops the chain here. Each channel also gets its own 3000 ms timeoutTimer,
        // whose expiry moves on to adTryOrder[currentTryIndex + 1]. Load callbacks check both
        // timers before acting, so an ad that arrives late is dropped rather than shown after the
        // chain has moved on.
        if (timer != null && timer.timedOut) {
            if (adDialog != null) {
                adDialog.dismiss();
            }
            return;
        }
        // Running past the end of adTryOrder, or passing a null order, falls through to the final
        // no-fill branch, which also shows a toast.
        if (adTryOrder != null && currentTryIndex < adTryOrder.length) {
            int orderNumber = adTryOrder[currentTryIndex];
            // These channels raise the wait dialog; channels 2 and 5 load without it.
            if (orderNumber == 0 || orderNumber == 3 || orderNumber == 1 || orderNumber == 4) {
                if (adDialog == null) {
                    adDialog = new RankDialog(this, R.style.paihangbangDialogStyle);
                }
                if (!adDialog.isShowing()) {
                    adDialog.show();
                }
            }
            if (orderNumber == 3) {
                // 广点通激励视频
                if (TextUtils.isEmpty(gdtRewardVideoCode)) {
                    int nextIndex = currentTryIndex + 1;
                    adLoading = false;
                    if (nextIndex >= adTryOrder.length) {
                        sendAdError();
                        return;
                    }
                    tryAdAt(nextIndex, adTryOrder, timer);
                    return;
                }
                // Worked example with order {3, 0}: if the reward video has neither loaded nor
                // failed after 3 s, onTimeout calls tryAdAt(1, …) for channel 0. If onADLoad still
                // arrives afterwards, timeoutTimer.timedOut is true and the stale ad is ignored.
                final CancelableTimer timeoutTimer = new CancelableTimer(3000, new CancelableTimer.TimeoutListener() {
                    @Override
                    public void onTimeout() {
                        adLoading = false;
                        int nextIndex = currentTryIndex + 1;
                        if (nextIndex >= adTryOrder.length) {
                            sendAdError();
                            return;
                        }
                        tryAdAt(nextIndex, adTryOrder, timer);
                    }
                });
                adLoading = true;
                (gdtRewardVideoAd = new RewardVideoAD(this, gdtRewardVideoCode, new RewardVideoADListener() {
                    @Override
                    public void onADLoad() {
                        // The channel timer is tested first, then the outer timer, and both are
                        // cancelled before anything is shown, so neither can advance the chain
                        // behind a visible ad.
                        if (timeoutTimer.timedOut) {
                            return;
                        }
                        timeoutTimer.cancel();
                        if (timer != null) {
                            if (timer.timedOut) {
                                return;
                            }
                            timer.cancel();
                        }
                        adLoading = false;
                        // 提前1秒判断是否仍在有效期
                        if (!gdtRewardVideoAd.hasShown() && SystemClock.elapsedRealtime()
                                < gdtRewardVideoAd.getExpireTimestamp() - 1000L) {
                            gdtRewardVideoAd.showAD();
                        }
                    }

                    @Override
                    public void onError(AdError adError) {
                        if (timeoutTimer.timedOut) {
                            return;
                        }
                        // A failure that arrives while the channel timer is still running advances
                        // at once instead of waiting out the 3 s.
                        timeoutTimer.cancel();
                        int nextIndex = currentTryIndex + 1;
                        adLoading = false;
                        if (nextIndex >= adTryOrder.length) {
                            sendAdError();
                            return;
                        }
                        tryAdAt(nextIndex, adTryOrder, timer);
                        AppUtils.logError("广点通激励视频加载失败: " + adError.getErrorCode() + "   :   "
                                + adError.getErrorMsg());
                    }

                    @Override
                    public void onVideoCached() {
                        if (timeoutTimer.timedOut) {
                            return;
                        }
                        timeoutTimer.cancel();
                        adLoading = false;
                    }

                    @Override
                    public void onADClick() {
                        // 广点通激励视频点击统计
                        if (adClicked) {
                            adClicked = false;
                            reportAdClick(gameId, "1", gdtRewardVideoCode, "0");
                        }
                        if (LzLittleGame.getInstance().getiGameAdCallBack() != null) {
                            LzLittleGame.getInstance().getiGameAdCallBack()
                                    .onGameAdStatusChanged(gdtRewardVideoCode, 100, 2);
                        }
                    }

                    @Override
                    public void onADClose() {
                        // On close the game receives the results 10002 and 10003, then
                        // h5GameShowAdComplete("1"). sendAdComplete below adds
                        // h5GameShowAdComplete("0") and a "1000" result for gameCallback, and the
                        // display statistic is sent last.
                        AppUtils.callJs(webView, "h5GameStartVideoAdCallBack", "1", "10002");
                        AppUtils.callJs(webView, "h5GameStartVideoAdCallBack", "1", "10003");
                        AppUtils.callJs(webView, "h5GameShowAdComplete", "1");
                        if (LzLittleGame.getInstance().getiGameAdCallBack() != null) {
                            LzLittleGame.getInstance().getiGameAdCallBack()
                                    .onGameAdStatusChanged(gdtRewardVideoCode, 100, 5);
                        }
                        if (adDialog != null) {
                            adDialog.dismiss();
                        }
                        adLoading = false;
                        adClicked = false;
                        sendAdComplete();
                        // Play-time counting resumes one second after the ad closes unless a start
                        // is already queued, and each tick still requires a recent touch.
                        if (!handler.hasMessages(MSG_CALC_PLAYTIME)) {
                            handler.sendEmptyMessageDelayed(MSG_CALC_PLAYTIME, 1000L);
                        }
                        reportAdShow(gameId, "1", gdtRewardVideoCode, "0");
                    }

                    @Override
                    public void onADExpose() {}

                    @Override
                    public void onADShow() {
                        // On display the wait dialog goes away, the click latch is armed, and the
                        // game receives 10000 with platform argument "1". A running play-time
                        // clock is stopped so that ad time is not counted as play.
                        if (adDialog != null) {
                            adDialog.dismiss();
                        }
                        if (LzLittleGame.getInstance().getiGameAdCallBack() != null) {
                            LzLittleGame.getInstance().getiGameAdCallBack()
                                    .onGameAdStatusChanged(gdtRewardVideoCode, 100, 1);
                        }
                        // 保证点击统计
                        adClicked = true;
                        if (webView != null) {
                            AppUtils.callJs(webView, "h5GameStartVideoAdCallBack", "1", "10000");
                        }
                        if (handler.hasMessages(MSG_CALC_PLAYTIME)) {
                            handler.sendEmptyMessage(MSG_STOP_CALC);
                        }
                    }

                    @Override
                    public void onReward(Map<String, Object> map) {}

                    @Override
                    public void onVideoComplete() {
                        if (LzLittleGame.getInstance().getiGameAdCallBack() != null) {
                            LzLittleGame.getInstance().getiGameAdCallBack()
                                    .onGameAdStatusChanged(gdtRewardVideoCode, 100, 4);
                        }
                    }
                })).loadAD();
                return;
            }
            // SDK orientation value for the new interstitial in channel 2. It starts at 2 and is
            // switched to 1 for portrait.
            int ttOrientation = 2;
            if (orderNumber == 0) {
                // 穿山甲激励视频
                try {
                    // Skipped only when both orientation variants are empty; otherwise the id that
                    // matches the current orientation is used below.
                    if (TextUtils.isEmpty(ttRewardHorizontalCode) && TextUtils.isEmpty(ttRewardVerticalCode)) {
                        int nextIndex = currentTryIndex + 1;
                        adLoading = false;
                        if (nextIndex >= adTryOrder.length) {
                            sendAdError();
                            return;
                        }
                        tryAdAt(nextIndex, adTryOrder, timer);
                        return;
                    }
                    final CancelableTimer timeoutTimer = new CancelableTimer(3000, new CancelableTimer.TimeoutListener() {
                        @Override
                        public void onTimeout() {
                            adLoading = false;
                            int nextIndex = currentTryIndex + 1;
                            if (nextIndex >= adTryOrder.length) {
                                sendAdError();
                                return;
                            }
                            tryAdAt(nextIndex, adTryOrder, timer);
                        }
                    });
                    adLoading = true;
                    String codeId;
                    int orientationCfg;
                    // "horizontal" selects the horizontal slot with SDK orientation 2, and
                    // anything else selects the vertical slot with 1. The full-screen video
                    // channel uses the same mapping.
                    if ("horizontal".equals(orientation)) {
                        codeId = ttRewardHorizontalCode;
                        orientationCfg = 2;
                    } else {
                        codeId = ttRewardVerticalCode;
                        orientationCfg = 1;
                    }
                    // The load result goes to RewardVideoLoadListener, which receives the same
                    // index, try order, both timers and the chosen slot id.
                    TTAdSdk.getAdManager().createAdNative(getApplicationContext())
                            .loadRewardVideoAd(new AdSlot.Builder().setCodeId(codeId).setSupportDeepLink(true)
                            .setImageAcceptedSize(1080, 1920).setRewardName("金币").setRewardAmount(3)
                            .setUserID(userId).setOrientation(orientationCfg).build(),
                            new RewardVideoLoadListener(this, timeoutTimer, currentTryIndex, adTryOrder, timer, codeId));
                } catch (Exception e) {
                    // Anything thrown while the request is built or the loader is created is
                    // printed and logged here, and the method then returns.
                    e.printStackTrace();
                    AppUtils.logError("穿山甲激励视频加载异常: " + e.toString() + " ============  " + e.getMessage());
                }
                return;
            }
            if (orderNumber == 1) {
                // 穿山甲全屏视频
                if (TextUtils.isEmpty(ttFullVideoHorizontalCode) && TextUtils.isEmpty(ttFullVideoVerticalCode)) {
                    int nextIndex = currentTryIndex + 1;
                    adLoading = false;
                    if (nextIndex >= adTryOrder.length) {
                        sendAdError();
                        return;
                    }
                    tryAdAt(nextIndex, adTryOrder, timer);
                    return;
                }
                final CancelableTimer timeoutTimer = new CancelableTimer(3000, new CancelableTimer.TimeoutListener() {
                    @Override
                    public void onTimeout() {
                        adLoading = false;
                        int nextIndex = currentTryIndex + 1;
                        if (nextIndex >= adTryOrder.length) {
                            sendAdError();
                            return;
                        }
                        tryAdAt(nextIndex, adTryOrder, timer);
                    }
                });
                adLoading = true;
                TTAdNative mTTAdNative = TTAdSdk.getAdManager().createAdNative(getApplicationContext());
                String codeId;
                int orientationCfg;
                if ("horizontal".equals(orientation)) {
                    codeId = ttFullVideoHorizontalCode;
                    orientationCfg = 2;
                } else {
                    codeId = ttFullVideoVerticalCode;
                    orientationCfg = 1;
                }
                final String fullVideoCode = codeId;
                // A 1080×1920 image size is requested in both orientations; the orientation value
                // selects landscape or portrait playback.
                mTTAdNative.loadFullScreenVideoAd(new AdSlot.Builder().setCodeId(codeId).setSupportDeepLink(true)
                        .setImageAcceptedSize(1080, 1920).setOrientation(orientationCfg).build(),
                        new TTAdNative.FullScreenVideoAdListener() {
                    @Override
                    public void onError(int code, String message) {
                        AppUtils.logError("穿山甲全屏视频加载错误: " + code + "    :    " + message);
                        if (timeoutTimer.timedOut) {
                            return;
                        }
                        timeoutTimer.cancel();
                        int nextIndex = currentTryIndex + 1;
                        adLoading = false;
                        if (nextIndex >= adTryOrder.length) {
                            sendAdError();
                            return;
                        }
                        tryAdAt(nextIndex, adTryOrder, timer);
                    }

                    @Override
                    public void onFullScreenVideoAdLoad(final TTFullScreenVideoAd ad) {
                        if (timeoutTimer.timedOut) {
                            return;
                        }
                        timeoutTimer.cancel();
                        if (timer != null) {
                            if (timer.timedOut) {
                                return;
                            }
                            timer.cancel();
                        }
                        adLoading = false;
                        // Once both timers have passed, a null ad still moves on to the next
                        // channel.
                        if (ad == null) {
                            int nextIndex = currentTryIndex + 1;
                            adLoading = false;
                            if (nextIndex >= adTryOrder.length) {
                                sendAdError();
                                return;
                            }
                            tryAdAt(nextIndex, adTryOrder, timer);
                            return;
                        }
                        // These interaction callbacks report category 101 to the host callback and
                        // platform "1" to the JS game. For this channel the display statistic is
                        // sent on close rather than on show.
                        ad.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                            @Override
                            public void onAdClose() {
                                if (LzLittleGame.getInstance().getiGameAdCallBack() != null) {
                                    LzLittleGame.getInstance().getiGameAdCallBack()
                                            .onGameAdStatusChanged(fullVideoCode, 101, 5);
                                }
                                adClicked = false;
                                if (adDialog != null) {
                                    adDialog.dismiss();
                                }
                                adLoading = false;
                                sendAdComplete();
                                if (!handler.hasMessages(MSG_CALC_PLAYTIME)) {
                                    handler.sendEmptyMessageDelayed(MSG_CALC_PLAYTIME, 1000L);
                                }
                                reportAdShow(gameId, "2", fullVideoCode, "1");
                            }

                            @Override
                            public void onAdShow() {
                                if (adDialog != null) {
                                    adDialog.dismiss();
                                }
                                adLoading = false;
                                if (LzLittleGame.getInstance().getiGameAdCallBack() != null) {
                                    LzLittleGame.getInstance().getiGameAdCallBack()
                                            .onGameAdStatusChanged(fullVideoCode, 101, 1);
                                }
                                adClicked = true;
                                if (webView != null) {
                                    AppUtils.callJs(webView, "h5GameStartVideoAdCallBack", "1", "10000");
                                }
                                if (handler.hasMessages(MSG_CALC_PLAYTIME)) {
                                    handler.sendEmptyMessage(MSG_STOP_CALC);
                                }
                            }

                            @Override
                            public void onAdVideoBarClick() {
                                if (adClicked) {
                                    adClicked = false;
                                    reportAdClick(gameId, "2", fullVideoCode, "1");
                                }
                                if (LzLittleGame.getInstance().getiGameAdCallBack() != null) {
                                    LzLittleGame.getInstance().getiGameAdCallBack()
                                            .onGameAdStatusChanged(fullVideoCode, 101, 2);
                                }
                            }

                            @Override
                            public void onSkippedVideo() {
                                // Skipping sends 10001 and finishing sends 10002 to the game.
                                // Neither ends the ad flow; that happens in onAdClose.
                                if (webView != null) {
                                    AppUtils.callJs(webView, "h5GameStartVideoAdCallBack", "1", "10001");
                                }
                                if (LzLittleGame.getInstance().getiGameAdCallBack() != null) {
                                    LzLittleGame.getInstance().getiGameAdCallBack()
                                            .onGameAdStatusChanged(fullVideoCode, 101, 3);
                                }
                            }

                            @Override
                            public void onVideoComplete() {
                                if (webView != null) {
                                    AppUtils.callJs(webView, "h5GameStartVideoAdCallBack", "1", "10002");
                                }
                                if (LzLittleGame.getInstance().getiGameAdCallBack() != null) {
                                    LzLittleGame.getInstance().getiGameAdCallBack()
                                            .onGameAdStatusChanged(fullVideoCode, 101, 4);
                                }
                            }
                        });
                        // 播放全屏视频广告
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (ad != null) {
                                    ad.showFullScreenVideoAd(H5GameActivity.this);
                                }
                            }
                        });
                    }

                    @Override
                    public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
                        // A cached event only stops the channel timer; the ad is shown from
                        // onFullScreenVideoAdLoad.
                        if (timeoutTimer.timedOut) {
                            return;
                        }
                        timeoutTimer.cancel();
                        adLoading = false;
                    }

                    @Override
                    public void onFullScreenVideoCached() {}
                });
                return;
            }
            if (orderNumber == 4) {
                // 广点通全屏视频
                if (TextUtils.isEmpty(gdtFullVideoCode)) {
                    int nextIndex = currentTryIndex + 1;
                    adLoading = false;
                    if (nextIndex >= adTryOrder.length) {
                        sendAdError();
                        return;
                    }
                    tryAdAt(nextIndex, adTryOrder, timer);
                    return;
                }
                final CancelableTimer timeoutTimer = new CancelableTimer(3000, new CancelableTimer.TimeoutListener() {
                    @Override
                    public void onTimeout() {
                        adLoading = false;
                        int nextIndex = currentTryIndex + 1;
                        if (nextIndex >= adTryOrder.length) {
                            sendAdError();
                            return;
                        }
                        tryAdAt(nextIndex, adTryOrder, timer);
                    }
                });
                adLoading = true;
                try {
                    // Any previous full-screen instance is closed and destroyed before a new one
                    // replaces it, so only one is held at a time.
                    if (gdtFullScreenAd != null) {
                        gdtFullScreenAd.close();
                        gdtFullScreenAd.destroy();
                        gdtFullScreenAd = null;
                    }
                    gdtFullScreenAd = new UnifiedInterstitialAD(this, gdtFullVideoCode, new UnifiedInterstitialADListener() {
                        @Override
                        public void onADReceive() {
                            if (timeoutTimer.timedOut) {
                                return;
                            }
                            timeoutTimer.cancel();
                            if (timer != null) {
                                if (timer.timedOut) {
                                    return;
                                }
                                timer.cancel();
                            }
                            adLoading = false;
                            // isValid guards against showing an instance that can no longer be
                            // used.
                            if (gdtFullScreenAd != null && gdtFullScreenAd.isValid()) {
                                gdtFullScreenAd.showFullScreenAD(H5GameActivity.this);
                            }
                        }

                        @Override
                        public void onNoAD(AdError adError) {
                            // The failure is logged before the timer check, so failures that
                            // arrive after a timeout are still logged.
                            AppUtils.logError("广点通全屏视频加载失败 ： " + adError.getErrorCode() + "    "
                                    + adError.getErrorMsg());
                            if (timeoutTimer.timedOut) {
                                return;
                            }
                            timeoutTimer.cancel();
                            int nextIndex = currentTryIndex + 1;
                            adLoading = false;
                            if (nextIndex >= adTryOrder.length) {
                                sendAdError();
                                return;
                            }
                            tryAdAt(nextIndex, adTryOrder, timer);
                        }

                        @Override
                        public void onADClicked() {
                            // 广点通全屏视频点击统计
                            if (adClicked) {
                                adClicked = false;
                                reportAdClick(gameId, "1", gdtFullVideoCode, "1");
                            }
                            if (LzLittleGame.getInstance().getiGameAdCallBack() != null) {
                                LzLittleGame.getInstance().getiGameAdCallBack()
                                        .onGameAdStatusChanged(gdtFullVideoCode, 101, 2);
                            }
                        }

                        @Override
                        public void onADClosed() {
                            if (LzLittleGame.getInstance().getiGameAdCallBack() != null) {
                                LzLittleGame.getInstance().getiGameAdCallBack()
                                        .onGameAdStatusChanged(gdtFullVideoCode, 101, 5);
                            }
                            adLoading = false;
                            adClicked = false;
                            sendAdComplete();
                            if (!handler.hasMessages(MSG_CALC_PLAYTIME)) {
                                handler.sendEmptyMessageDelayed(MSG_CALC_PLAYTIME, 1000L);
                            }
                            reportAdShow(gameId, "1", gdtFullVideoCode, "1");
                        }

                        @Override
                        public void onADExposure() {
                            if (adDialog != null) {
                                adDialog.dismiss();
                            }
                            adLoading = false;
                            if (LzLittleGame.getInstance().getiGameAdCallBack() != null) {
                                LzLittleGame.getInstance().getiGameAdCallBack()
                                        .onGameAdStatusChanged(gdtFullVideoCode, 101, 1);
                            }
                            // 保证点击统计
                            adClicked = true;
                            if (webView != null) {
                                // The first JS argument differs per channel: "1" for channels 3
                                // and 1, "4" here, and "3" for channel 5.
                                AppUtils.callJs(webView, "h5GameStartVideoAdCallBack", "4", "10000");
                            }
                            if (handler.hasMessages(MSG_CALC_PLAYTIME)) {
                                handler.sendEmptyMessage(MSG_STOP_CALC);
                            }
                        }

                        @Override
                        public void onADLeftApplication() {}

                        @Override
                        public void onADOpened() {}

                        @Override
                        public void onRenderFail() {}

                        @Override
                        public void onRenderSuccess() {}

                        @Override
                        public void onVideoCached() {}
                    });
                    // Videos autoplay muted, any length from 0 to 60 s is accepted, and the play
                    // policy comes from getNetworkType applied to this option's autoplay policy.
                    VideoOption vop0 = new VideoOption.Builder().setAutoPlayMuted(true).build();
                    gdtFullScreenAd.setVideoOption(vop0);
                    gdtFullScreenAd.setMinVideoDuration(0);
                    gdtFullScreenAd.setMaxVideoDuration(60);
                    gdtFullScreenAd.setVideoPlayPolicy(getNetworkType(vop0.getAutoPlayPolicy(), this));
                    gdtFullScreenAd.loadFullScreenAD();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
            if (orderNumber == 2) {
                // 穿山甲插屏（ttNativeCodeNew新插屏，ttNativeCode旧插屏）
                if (TextUtils.isEmpty(ttNativeCode) && TextUtils.isEmpty(ttNativeCodeNew)) {
                    int nextIndex = currentTryIndex + 1;
                    adLoading = false;
                    if (nextIndex >= adTryOrder.length) {
                        sendAdError();
                        return;
                    }
                    tryAdAt(nextIndex, adTryOrder, timer);
                    return;
                }
                final CancelableTimer timeoutTimer = new CancelableTimer(3000, new CancelableTimer.TimeoutListener() {
                    @Override
                    public void onTimeout() {
                        adLoading = false;
                        int nextIndex = currentTryIndex + 1;
                        if (nextIndex >= adTryOrder.length) {
                            sendAdError();
                            return;
                        }
                        tryAdAt(nextIndex, adTryOrder, timer);
                    }
                });
                adLoading = true;
                // The new interstitial wins whenever its id is set. In landscape it ends the whole
                // attempt here with sendAdError, without trying ttNativeCode or later channels.
                if (!TextUtils.isEmpty(ttNativeCodeNew)) {
                    if ("horizontal".equals(orientation)) {
                        // 横屏时不加载新插屏
                        if (timeoutTimer.timedOut) {
                            return;
                        }
                        timeoutTimer.cancel();
                        if (timer != null) {
                            if (timer.timedOut) {
                                return;
                            }
                            timer.cancel();
                        }
                        adLoading = false;
                        sendAdError();
                        return;
                    }
                    // Portrait sizing: the width is 80 % of the screen height and the height is
                    // two thirds of that. For example, a screenHeight of 2000 px gives 1600 × 1066
                    // px, which px2dp converts before the size goes to the SDK.
                    int adHeight;
                    int adWidth;
                    if ("horizontal".equals(orientation)) {
                        int minSide = screenWidth > screenHeight ? screenHeight : screenWidth;
                        adHeight = (int) (minSide * 0.8);
                        adWidth = (int) (adHeight * 3.0F / 2.0F);
                    } else {
                        adWidth = (int) (screenHeight * 0.8);
                        adHeight = (int) (adWidth * 2.0F / 3.0F);
                        ttOrientation = 1;
                    }
                    TTAdNative mTTAdNative = TTAdSdk.getAdManager().createAdNative(this);
                    int expressWidth = AppUtils.px2dp(this, adWidth);
                    int expressHeight = AppUtils.px2dp(this, adHeight);
                    mTTAdNative.loadFullScreenVideoAd(new AdSlot.Builder().setCodeId(ttNativeCodeNew).setSupportDeepLink(true)
                            .setExpressViewAcceptedSize(expressWidth, expressHeight).setOrientation(ttOrientation).build(),
                            new TTAdNative.FullScreenVideoAdListener() {
                        @Override
                        public void onError(int code, String message) {
                            AppUtils.logError("穿山甲新插屏加载失败 ： " + code + "     " + message);
                            if (timeoutTimer.timedOut) {
                                return;
                            }
                            timeoutTimer.cancel();
                            int nextIndex = currentTryIndex + 1;
                            adLoading = false;
                            if (nextIndex >= adTryOrder.length) {
                                sendAdError();
                                return;
                            }
                            tryAdAt(nextIndex, adTryOrder, timer);
                        }

                        @Override
                        public void onFullScreenVideoAdLoad(final TTFullScreenVideoAd ad) {
                            if (timeoutTimer.timedOut) {
                                return;
                            }
                            timeoutTimer.cancel();
                            // Here the null check comes before the outer timer is touched, so a
                            // null ad moves on with the outer timer still running.
                            if (ad == null) {
                                int nextIndex = currentTryIndex + 1;
                                adLoading = false;
                                if (nextIndex >= adTryOrder.length) {
                                    sendAdError();
                                    return;
                                }
                                tryAdAt(nextIndex, adTryOrder, timer);
                                return;
                            }
                            if (timer != null) {
                                if (timer.timedOut) {
                                    return;
                                }
                                timer.cancel();
                            }
                            adLoading = false;
                            ad.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                                @Override
                                public void onAdClose() {
                                    adClicked = false;
                                    if (adDialog != null) {
                                        adDialog.dismiss();
                                    }
                                    adLoading = false;
                                    sendAdComplete();
                                    if (!handler.hasMessages(MSG_CALC_PLAYTIME)) {
                                        handler.sendEmptyMessageDelayed(MSG_CALC_PLAYTIME, 1000L);
                                    }
                                }

                                @Override
                                public void onAdShow() {
                                    adLoading = false;
                                    adClicked = true;
                                    if (handler.hasMessages(MSG_CALC_PLAYTIME)) {
                                        handler.sendEmptyMessage(MSG_STOP_CALC);
                                    }
                                    // 穿山甲新的插屏显示统计
                                    reportAdShow(gameId, "2", ttNativeCodeNew, "2");
                                }

                                @Override
                                public void onAdVideoBarClick() {
                                    if (adClicked) {
                                        adClicked = false;
                                        reportAdClick(gameId, "2", ttNativeCodeNew, "2");
                                    }
                                }

                                @Override
                                public void onSkippedVideo() {}

                                @Override
                                public void onVideoComplete() {}
                            });
                            // 播放全屏视频广告
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (ad != null) {
                                        ad.showFullScreenVideoAd(H5GameActivity.this);
                                    }
                                }
                            });
                        }

                        @Override
                        public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
                            // Cached events in this branch cancel both timers, so caching alone
                            // also ends the outer timeout.
                            if (timeoutTimer.timedOut) {
                                return;
                            }
                            timeoutTimer.cancel();
                            if (timer != null) {
                                if (timer.timedOut) {
                                    return;
                                }
                                timer.cancel();
                            }
                            adLoading = false;
                        }

                        @Override
                        public void onFullScreenVideoCached() {}
                    });
                    return;
                }
                if (!TextUtils.isEmpty(ttNativeCode)) {
                    TTAdManager ttAdManager = TTAdSdk.getAdManager();
                    int adHeight;
                    int adWidth;
                    // Landscape sizing for the old interstitial: the height is 80 % of the shorter
                    // side and the width is 1.5 × the height, so 1080 px gives 864 × 1296 px.
                    // Portrait uses the same formula as the new interstitial.
                    if ("horizontal".equals(orientation)) {
                        int minSide = screenWidth > screenHeight ? screenHeight : screenWidth;
                        adHeight = (int) (minSide * 0.8);
                        adWidth = (int) (adHeight * 3.0F / 2.0F);
                    } else {
                        adWidth = (int) (screenHeight * 0.8);
                        adHeight = (int) (adWidth * 2.0F / 3.0F);
                    }
                    // Requests one express interstitial, sized in dp for the express view and in
                    // px for images. NativeExpressLoadListener receives the same chain state as
                    // the other channels' listeners.
                    ttAdManager.createAdNative(this)
                            .loadInteractionExpressAd(new AdSlot.Builder().setCodeId(ttNativeCode).setSupportDeepLink(true)
                            .setAdCount(1).setExpressViewAcceptedSize(AppUtils.px2dp(this, adWidth), AppUtils.px2dp(this, adHeight))
                            .setImageAcceptedSize(adWidth, adHeight).build(),
                            new NativeExpressLoadListener(this, timeoutTimer, currentTryIndex, adTryOrder, timer));
                }
                return;
            }
            if (orderNumber == 5) {
                // 广点通插屏
                try {
                    if (TextUtils.isEmpty(gdtNativeCode)) {
                        int nextIndex = currentTryIndex + 1;
                        adLoading = false;
                        if (nextIndex >= adTryOrder.length) {
                            sendAdError();
                            return;
                        }
                        tryAdAt(nextIndex, adTryOrder, timer);
                        return;
                    }
                    // Any earlier interstitial is closed, destroyed and nulled first, so the null
                    // check below always creates a fresh instance with a new listener.
                    if (gdtInterstitialAd != null) {
                        gdtInterstitialAd.close();
                        gdtInterstitialAd.destroy();
                        gdtInterstitialAd = null;
                    }
                    final CancelableTimer timeoutTimer = new CancelableTimer(3000, new CancelableTimer.TimeoutListener() {
                        @Override
                        public void onTimeout() {
                            adLoading = false;
                            int nextIndex = currentTryIndex + 1;
                            if (nextIndex >= adTryOrder.length) {
                                sendAdError();
                                return;
                            }
                            tryAdAt(nextIndex, adTryOrder, timer);
                        }
                    });
                    adLoading = true;
                    if (gdtInterstitialAd == null) {
                        gdtInterstitialAd = new UnifiedInterstitialAD(this, gdtNativeCode, new UnifiedInterstitialADListener() {
                            @Override
                            public void onADReceive() {
                                if (timeoutTimer.timedOut) {
                                    return;
                                }
                                timeoutTimer.cancel();
                                if (timer != null) {
                                    if (timer.timedOut) {
                                        return;
                                    }
                                    timer.cancel();
                                }
                                adLoading = false;
                                // Shows directly from onADReceive once both timers pass; this
                                // channel never raises the wait dialog.
                                gdtInterstitialAd.show();
                            }

                            @Override
                            public void onNoAD(AdError adError) {
                                if (timeoutTimer.timedOut) {
                                    return;
                                }
                                timeoutTimer.cancel();
                                int nextIndex = currentTryIndex + 1;
                                adLoading = false;
                                if (nextIndex >= adTryOrder.length) {
                                    sendAdError();
                                    return;
                                }
                                tryAdAt(nextIndex, adTryOrder, timer);
                                AppUtils.logError("广点通插屏加载失败： " + adError.getErrorCode() + "   "
                                        + adError.getErrorMsg());
                            }

                            @Override
                            public void onADClicked() { // 广点通插屏点击回调
                                if (adClicked) {
                                    adClicked = false;
                                    reportAdClick(gameId, "1", gdtNativeCode, "2");
                                }
                            }

                            @Override
                            public void onADClosed() {
                                // On close this channel sends only sendAdComplete and restarts the
                                // clock; its display statistic is sent on exposure instead.
                                adLoading = false;
                                adClicked = false;
                                sendAdComplete();
                                if (!handler.hasMessages(MSG_CALC_PLAYTIME)) {
                                    handler.sendEmptyMessageDelayed(MSG_CALC_PLAYTIME, 1000L);
                                }
                            }

                            @Override
                            public void onADExposure() { // 广点通插屏显示
                                adLoading = false;
                                // 保证点击统计
                                adClicked = true;
                                if (webView != null) {
                                    AppUtils.callJs(webView, "h5GameStartVideoAdCallBack", "3", "10000");
                                }
                                if (handler.hasMessages(MSG_CALC_PLAYTIME)) {
                                    handler.sendEmptyMessage(MSG_STOP_CALC);
                                }
                                reportAdShow(gameId, "1", gdtNativeCode, "2");
                            }

                            @Override
                            public void onADLeftApplication() {}

                            @Override
                            public void onADOpened() {}

                            @Override
                            public void onRenderFail() {}

                            @Override
                            public void onRenderSuccess() {}

                            @Override
                            public void onVideoCached() {}
                        });
                    }
                    gdtInterstitialAd.loadAD();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Channel numbers outside 0–5 reach this return without loading, advancing or
            // reporting anything.
            return;
        }
        // 加载广告失败,没有更多的渠道
        adLoading = false;
        if (adDialog != null) {
            adDialog.dismiss();
        }
        if (timer != null) {
            timer.cancel();
        }
        sendAdError();
        AppUtils.showToast(this, "暂无广告，请稍后体验");
    }

    public static int getNetworkType(int autoPlayPolicy, Context context) {
        // Maps the VideoOption autoplay policy to the value passed to setVideoPlayPolicy. 1 stays
        // 1 and 2 stays 2; 0 becomes 1 on a connected Wi-Fi network and 2 otherwise; any other
        // value becomes 0.
        if (autoPlayPolicy == 1) {
            return 1;
        }
        if (autoPlayPolicy == 0) {
            NetworkInfo networkInfo = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
                    .getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            return networkInfo == null || !networkInfo.isConnected() ? 2 : 1;
        }
        if (autoPlayPolicy == 2) {
            return 2;
        }
        return 0;
    }

    // 销毁Banner广告
    public void destroyBanner() {
        // The flag is cleared first so showBannerAd can run again even if a later step throws.
        // Called before initViews, the null container throws and the exception is swallowed here.
        try {
            bannerShowing = false;
            bannerContainer.removeAllViews();
            bannerContainer.setVisibility(View.GONE);
            if (ttExpressBannerView != null) {
                ttExpressBannerView.destroy();
                ttExpressBannerView = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 销毁弹窗广告
    public void destroyPopup() {
        // Same teardown as destroyBanner, for the popup container and ad. It is called from the
        // popup's error, render-failure, empty-result and dislike paths.
        try {
            popupShowing = false;
            popupContainer.removeAllViews();
            popupContainer.setVisibility(View.GONE);
            if (ttPopupAd != null) {
                ttPopupAd.destroy();
                ttPopupAd = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 获取广告ID
    public final void loadAdConfig() {
        // Missing ad config ends the activity; otherwise every slot id is refreshed. ttExpressCode
        // and ttExpressBannerCode both receive getTtNativeExpressAd, so the popup's availability
        // check and its actual request use the same id.
        AdConfig adConfig = LzLittleGame.getInstance().getAdConfig();
        if (adConfig == null) {
            finish();
            return;
        }
        ttRewardHorizontalCode = adConfig.getTtRewardVideo_h_code();
        ttRewardVerticalCode = adConfig.getTtRewardVideo_v_code();
        ttFullVideoHorizontalCode = adConfig.getTtFullVideo_h_code();
        ttFullVideoVerticalCode = adConfig.getTtFullVideo_v_code();
        ttNativeCode = adConfig.getTtNativeCode();
        ttNativeCodeNew = adConfig.getTtNativeCode_New();
        ttExpressCode = adConfig.getTtNativeExpressAd();
        gdtNativeCode = adConfig.getGdtNativeCode();
        userId = adConfig.getUserid();
        gdtRewardVideoCode = adConfig.getGdtRewardVideo_code();
        gdtBannerCode = adConfig.getGdtBannerCode();
        gdtFullVideoCode = adConfig.getGdtFullVideo_code();
        ttExpressBannerCode = adConfig.getTtNativeExpressAd();
    }

    public boolean isAdLoading() {
        return adLoading;
    }

    public boolean isGameEndAdShown() {
        return gameEndAdShown;
    }

    /**
     * 退出游戏 信息流广告
     */
    public void loadExitFeedAd() {
        // Preloaded at the end of initViews, after fetchGameInfo has set adStatusExit and
        // loadAdConfig has set ttExpressCode. The width is the shorter screen side minus 80 dp,
        // converted to dp, and a height of 0 is passed to the SDK.
        if (!TextUtils.isEmpty(ttExpressCode) && "1".equals(adStatusExit)) {
            TTAdNative mTTAdNative = TTAdSdk.getAdManager().createAdNative(this);
            int displayWidth = AppUtils.getScreenWidth(this);
            int displayHeight = AppUtils.getScreenHeight(this);
            float windowsWidth = AppUtils.px2dp(this, Math.min(displayWidth, displayHeight) - AppUtils.dp2px(this, 80.0F));
            mTTAdNative.loadNativeExpressAd(new AdSlot.Builder().setCodeId(ttExpressCode).setSupportDeepLink(true).setAdCount(1)
                    .setExpressViewAcceptedSize(windowsWidth, 0.0F).setImageAcceptedSize(640, 320).build(),
                    new TTAdNative.NativeExpressAdListener() {
                @Override
                public void onError(int code, String message) {
                    AppUtils.logError("穿山甲退出信息流广告失败： " + code + "   " + message);
                }

                @Override
                public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                    // Only the first ad in the list is used; render() then drives the interaction
                    // listener set above.
                    if (ads != null && ads.size() != 0) {
                        ttGameEndAd = ads.get(0);
                        if (ttGameEndAd == null) {
                            return;
                        }
                        ttGameEndAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                            @Override
                            public void onAdClicked(View view, int type) {
                                if (adClicked) {
                                    adClicked = false;
                                    reportAdClick(gameId, "2", ttExpressCode, "4");
                                }
                            }

                            @Override
                            public void onAdShow(View view, int type) {
                                adClicked = true;
                                reportAdShow(gameId, "2", ttExpressCode, "4");
                            }

                            @Override
                            public void onRenderFail(View view, String msg, int code) {}

                            @Override
                            public void onRenderSuccess(View view, float width, float height) {
                                // The rendered view is only stored here; gameEndAdShown signals
                                // that it is available.
                                gameEndAdShown = true;
                                gameEndAdView = view;
                            }
                        });
                        ttGameEndAd.render();
                    }
                }
            });
        }
    }

    public final void loadGameUrl() {
        // Online path: hides the loading screen and loads gameUrl unchanged. It is also the
        // fallback when the package download fails.
        if (loadingLayout.getVisibility() != View.GONE) {
            loadingLayout.setVisibility(View.GONE);
        }
        if (webView != null && !TextUtils.isEmpty(gameUrl)) {
            webView.loadUrl(gameUrl);
        }
    }

    public final void applyOrientation() {
        // Posted through refreshTask; it also redoes the title layout for the new orientation.
        if ("horizontal".equals(orientation)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        updateTitleLayout(false);
    }

    // 上报本次游戏时长
    public final void reportPlayTime() {
        // Posts the accumulated seconds as gtime together with the game id; skipped when there is
        // no game id.
        if (TextUtils.isEmpty(gameId)) {
            return;
        }
        HashMap<String, String> resultMap = new HashMap<>();
        resultMap.put("action", "addSCTj");
        resultMap.put("gtime", "" + playTime);
        resultMap.put("gid", gameId);
        NetClient.postFormAsync(this, "https://api.minigames.example//api/h5gameTj.ashx", resultMap, "", null);
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    public final String getStoragePath(Context context) {
        // Uses the app's external files directory unless external storage is both unmounted and
        // removable, in which case the internal files directory is used. Unmounted but
        // non-removable storage still selects the external path.
        return (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                && Environment.isExternalStorageRemovable()
                ? context.getFilesDir() : context.getExternalFilesDir(null)).getPath();
    }

    // 查找json数值，未找到时递归查找嵌套的json
    public final String findJsonValue(String key, String json) {
        // Depth-first search through a JSON object whose text may be percent-encoded. A key
        // matches by name or by name plus userId; for example, "score" with userId "42" also
        // accepts "score42". Values that themselves parse as JSON objects are searched
        // recursively, the first non-empty hit wins, and "" means not found or unparsable.
        if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(json) && isValidJson(json)) {
            try {
                JSONObject obj = new JSONObject(URLDecoder.decode(json));
                Iterator<String> iterator = obj.keys();
                while (iterator.hasNext()) {
                    String k = iterator.next();
                    String value = obj.get(k).toString();
                    if (key.equals(k) || (key + userId).equals(k)) {
                        return value;
                    }
                    if (isValidJson(value)) {
                        String found = findJsonValue(key, value);
                        if (!TextUtils.isEmpty(found)) {
                            return found;
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return "";
    }

    // 加载并显示banner广告
    // xRatio - x方向位置占比
    // yRatio - y方向位置占比
    public void showBannerAd(float xRatio, float yRatio) {
        try {
            // Any unmet precondition (no slot id, no container, a banner already up, or banners
            // disabled) answers the pending JS callback with "1001" on the UI thread and clears
            // it.
            if (TextUtils.isEmpty(gdtBannerCode) || bannerContainer == null || bannerShowing || "0".equals(bannerStatus)) {
                if (gameCallback != null) {
                    WebView view = webView;
                    if (view != null) {
                        view.post(new Runnable() {
                            @Override
                            public void run() {
                                if (gameCallback != null) {
                                    gameCallback.onResult("1001");
                                    gameCallback = null;
                                }
                            }
                        });
                    }
                }
                return;
            }
            // Set before loading so that a second call while the first is in flight is refused.
            bannerShowing = true;
            if (ttExpressBannerView == null) {
                ttExpressBannerView = new UnifiedBannerView(this, gdtBannerCode, new UnifiedBannerADListener() {
                    @Override
                    public void onADClicked() {
                        //统计广告点击
                        reportAdClick(gameId, "1", gdtBannerCode, "5");
                    }

                    @Override
                    public void onADCloseOverlay() {}

                    @Override
                    public void onADClosed() {
                        destroyBanner();
                    }

                    @Override
                    public void onADExposure() {
                        if (gameCallback != null && webView != null) {
                            webView.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (gameCallback != null) {
                                        gameCallback.onResult("1000");
                                        gameCallback = null;
                                    }
                                }
                            });
                        }
                        reportAdShow(gameId, "1", gdtBannerCode, "5");
                    }

                    @Override
                    public void onADLeftApplication() {}

                    @Override
                    public void onADOpenOverlay() {}

                    @Override
                    public void onADReceive() {}

                    @Override
                    public void onNoAD(AdError adError) {
                        AppUtils.logError(new StringBuilder("广点通banner没有广告").append(adError.getErrorMsg())
                                .append("   ").append(adError.getErrorCode()).toString());
                        destroyBanner();
                    }
                });
            }
            // The refresh interval of 0 is applied every time the reused view is shown.
            ttExpressBannerView.setRefresh(0);
            bannerContainer.setVisibility(View.VISIBLE);
            bannerContainer.removeAllViews();
            int displayWidth = AppUtils.getScreenWidth(this);
            int displayHeight = AppUtils.getScreenHeight(this);
            // The banner is as wide as the shorter screen side, with a 6.4:1 aspect ratio. A 1080
            // px width gives 168.75, rounded to 169 px high.
            int bannerWidth = Math.min(displayWidth, displayHeight);
            float bannerHeight = bannerWidth / 6.4F;
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(bannerWidth, Math.round(bannerHeight));
            bannerContainer.addView(ttExpressBannerView, layoutParams);
            int pWidth;
            int pHeight;
            // The placement area follows the configured orientation, not the container's current
            // size.
            if ("horizontal".equals(orientation)) {
                pWidth = Math.max(displayWidth, displayHeight);
                pHeight = Math.min(displayWidth, displayHeight);
            } else {
                pWidth = Math.min(displayWidth, displayHeight);
                pHeight = Math.max(displayWidth, displayHeight);
            }
            float maxMarginTop = pHeight;
            // xRatio and yRatio give the banner's centre, with y measured up from the bottom.
            // Example for landscape 2340×1080 with x 0.5 and y 0: top 1080 hits the bottom clamp
            // and becomes 1080 − 84 = 996, while left stays 1170. The final margins are 1170 − 540
            // = 630 and 996 − 84 = 912. The halves use integer division, so 169/2 = 84.
            float topMargin = (1.0F - yRatio) * maxMarginTop;
            float maxMarginLeft = pWidth;
            float leftMargin = xRatio * maxMarginLeft;
            int roundedHeight = Math.round(bannerHeight);
            //处理边缘
            if (topMargin <= roundedHeight / 2) { // 顶部边缘处理
                topMargin = roundedHeight / 2;
            } else if (roundedHeight / 2 + topMargin >= maxMarginTop) { // 底部边缘处理
                topMargin = pHeight - roundedHeight / 2;
            }
            if (leftMargin <= bannerWidth / 2) { // 左边缘处理
                leftMargin = bannerWidth / 2;
            } else if (bannerWidth / 2 + leftMargin >= maxMarginLeft) { // 右边缘处理
                leftMargin = pWidth - bannerWidth / 2;
            }
            // The margins place the banner's top-left corner; a layout whose parent is not a
            // RelativeLayout makes this cast throw, and the exception is swallowed below.
            RelativeLayout.LayoutParams bannerLp = (RelativeLayout.LayoutParams) bannerContainer.getLayoutParams();
            bannerLp.leftMargin = (int) (leftMargin - bannerWidth / 2);
            bannerLp.topMargin = (int) (topMargin - roundedHeight / 2);
            bannerContainer.setLayoutParams(bannerLp);
            ttExpressBannerView.loadAD();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // xRatio - x方向位置占比
    // yRatio - y方向位置占比
    // xSize - x方向大小占比
    // ySize - 高宽比
    public void showPopupAd(float xRatio, float yRatio, float xSize, float ySize) {
        try {
            // Besides a missing slot id or container and an already open popup, non-positive size
            // factors are also refused with "1001".
            if (TextUtils.isEmpty(ttExpressBannerCode) || popupContainer == null || popupShowing || xSize <= 0.0F
                    || ySize <= 0.0F) {
                if (gameCallback != null) {
                    WebView view = webView;
                    if (view != null) {
                        view.post(new Runnable() {
                            @Override
                            public void run() {
                                if (gameCallback != null) {
                                    gameCallback.onResult("1001");
                                    gameCallback = null;
                                }
                            }
                        });
                    }
                }
                return;
            }
            popupShowing = true;
            TTAdNative mTTAdNative = TTAdSdk.getAdManager().createAdNative(this);
            int displayWidth = AppUtils.getScreenWidth(this);
            int displayHeight = AppUtils.getScreenHeight(this);
            // The width is xSize times the shorter side, truncated to whole px, and the height is
            // ySize times that width. For example, 1080 px with xSize 0.8 and ySize 0.75 gives 864
            // × 648 px.
            float widthFloat = (int) (xSize * Math.min(displayWidth, displayHeight));
            float heightFloat = ySize * widthFloat;
            popupContainer.setVisibility(View.VISIBLE);
            popupContainer.removeAllViews();
            int pWidth;
            int pHeight;
            if ("horizontal".equals(orientation)) {
                pWidth = Math.max(displayWidth, displayHeight);
                pHeight = Math.min(displayWidth, displayHeight);
            } else {
                pWidth = Math.min(displayWidth, displayHeight);
                pHeight = Math.max(displayWidth, displayHeight);
            }
            float maxMarginTop = pHeight;
            float topMargin = (1.0F - yRatio) * maxMarginTop;
            float maxMarginLeft = pWidth;
            float leftMargin = xRatio * maxMarginLeft;
            //处理边缘
            float halfHeight = heightFloat / 2.0F;
            if (topMargin <= halfHeight) { // 顶部边缘处理
                topMargin = halfHeight;
            } else if (topMargin + halfHeight >= maxMarginTop) { // 底部边缘处理
                topMargin = maxMarginTop - halfHeight;
            }
            float halfWidth = widthFloat / 2.0F;
            if (leftMargin <= halfWidth) { // 左边缘处理
                leftMargin = halfWidth;
            } else if (leftMargin + halfWidth >= maxMarginLeft) { // 右边缘处理
                leftMargin = maxMarginLeft - halfWidth;
            }
            RelativeLayout.LayoutParams popupLp = (RelativeLayout.LayoutParams) popupContainer.getLayoutParams();
            popupLp.width = (int) widthFloat;
            popupLp.height = (int) heightFloat;
            popupLp.leftMargin = (int) (leftMargin - halfWidth);
            popupLp.topMargin = (int) (topMargin - halfHeight);
            popupContainer.setLayoutParams(popupLp);
            // The dp size is derived from the same px size; the container is already sized and
            // placed, and the ad view is added only when rendering succeeds.
            mTTAdNative.loadNativeExpressAd(new AdSlot.Builder().setCodeId(ttExpressCode).setSupportDeepLink(true).setAdCount(1)
                    .setExpressViewAcceptedSize(AppUtils.px2dp(this, widthFloat), AppUtils.px2dp(this, heightFloat))
                    .setImageAcceptedSize(640, 320).build(),
                    new TTAdNative.NativeExpressAdListener() {
                @Override
                public void onError(int code, String message) {
                    AppUtils.logError("穿山甲弹框信息流广告失败： " + code + "   " + message);
                    destroyPopup();
                }

                @Override
                public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                    if (ads != null && ads.size() != 0) {
                        ttPopupAd = ads.get(0);
                        // A null first element, a render failure, an empty list and onError all
                        // tear the popup down. All of them except onError also answer the JS
                        // callback with "1001".
                        if (ttPopupAd == null) {
                            if (gameCallback != null && webView != null) {
                                webView.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (gameCallback != null) {
                                            gameCallback.onResult("1001");
                                            gameCallback = null;
                                        }
                                    }
                                });
                            }
                            destroyPopup();
                            return;
                        }
                        ttPopupAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                            @Override
                            public void onAdClicked(View view, int type) {
                                if (adClicked) {
                                    adClicked = false;
                                    reportAdClick(gameId, "2", ttExpressCode, "4");
                                }
                            }

                            @Override
                            public void onAdShow(View view, int type) {
                                adClicked = true;
                                reportAdShow(gameId, "2", ttExpressCode, "4");
                            }

                            @Override
                            public void onRenderFail(View view, String msg, int code) {
                                if (gameCallback != null && webView != null) {
                                    webView.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (gameCallback != null) {
                                                gameCallback.onResult("1001");
                                                gameCallback = null;
                                            }
                                        }
                                    });
                                }
                                destroyPopup();
                            }

                            @Override
                            public void onRenderSuccess(View view, float width, float height) {
                                // The rendered view fills the container that was sized earlier.
                                popupContainer.addView(view);
                            }
                        });
                        ttPopupAd.setDislikeCallback(H5GameActivity.this, new TTAdDislike.DislikeInteractionCallback() {
                            @Override
                            public void onCancel() {}

                            @Override
                            public void onSelected(int position, String value, boolean enforce) {
                                // Choosing any dislike reason removes the popup.
                                destroyPopup();
                            }

                            @Override
                            public void onShow() {}
                        });
                        ttPopupAd.render();
                        return;
                    }
                    if (gameCallback != null && webView != null) {
                        webView.post(new Runnable() {
                            @Override
                            public void run() {
                                if (gameCallback != null) {
                                    gameCallback.onResult("1001");
                                    gameCallback = null;
                                }
                            }
                        });
                    }
                    destroyPopup();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setSubmitCount(int submitCount) {
        this.submitCount = submitCount;
    }

    public void setTtInteractionAd(TTNativeExpressAd ttInteractionAd) {
        this.ttInteractionAd = ttInteractionAd;
    }

    // 读取远程配置后开始加载游戏
    public final void loadRemoteConfig(final String configUrl) {
        // With no config URL, the config gate opens at once. Otherwise the gate is closed, the
        // script is read on a new thread, and the gate reopens on the UI thread whatever the
        // outcome, so a failed download only means that no script is injected.
        if (TextUtils.isEmpty(configUrl)) {
            configReady = true;
            loadGame();
            return;
        }
        configReady = false;
        new Thread(new Runnable() {
            @Override
            public void run() {
                InputStream in = null;
                ByteArrayOutputStream out = null;
                try {
                    in = new URL(URLDecoder.decode(configUrl)).openStream();
                    // Reads the whole body through a 1 KB buffer; ByteArrayOutputStream.toString
                    // decodes it with the platform default charset.
                    byte[] buf = new byte[1024];
                    out = new ByteArrayOutputStream();
                    int num;
                    while ((num = in.read(buf)) > 0) {
                        out.write(buf, 0, num);
                    }
                    remoteConfigText = out.toString();
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    try {
                        if (out != null) {
                            out.close();
                        }
                        if (in != null) {
                            in.close();
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        configReady = true;
                        loadGame();
                    }
                });
            }
        }).start();
    }

    public void setScreenShotRequest(String path, IOnScreenShot callback) {
        pendingScreenShotPath = path;
        screenShotCallback = callback;
    }

    // 广告点击统计 atype 1
    public final void reportAdClick(String gId, String adType, String codeId, String codetype) {
        // Click statistic with atype "1"; reportAdShow sends the same fields with atype "2".
        HashMap<String, String> data = new HashMap<>();
        data.put("action", "addAdTj");
        data.put("gid", gId);
        data.put("atype", "1");
        data.put("plat", adType);       // 广告平台 1：广点通； 2：穿山甲
        data.put("codeid", codeId);    // 当前广告位ID
        data.put("codetype", codetype);       // 当前广告位类型
        NetClient.postFormAsync(this, "https://api.minigames.example//api/h5gameTj.ashx", data, "", null);
    }

    public void fetchGameConfig(String gameId, final JsCallback callback) {
        // Hands the raw response body to the callback, or "" on network failure, and does nothing
        // unless both a game id and a callback are given.
        if (!TextUtils.isEmpty(gameId) && callback != null) {
            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put("action", "getGameCfg");
            hashMap.put("gid", gameId);
            NetClient.postFormAsync(this, "https://api.minigames.example//api/h5game.ashx", hashMap, "",
                    new NetClient.ResultCallback() {
                @Override
                public void onSuccess(String resultBody) {
                    callback.onResult(resultBody);
                }

                @Override
                public void onFailure(Request request, IOException e) {
                    callback.onResult("");
                }
            });
        }
    }

    public void setJsCallback(JsCallback callback) {
        this.gameCallback = callback;
    }

    public final void updateTitleLayout(boolean hide) {
        try {
            // The title is shown unless tlStatus is "0" or hide is true. Only portrait repositions
            // it here, clamping so the 84×29 dp title stays on screen with a 10 dp gap. At a
            // density where 84 dp is 252 px and 10 dp is 30 px, tlx 0.85 on a 1080 px width gives
            // 918, which overflows and becomes 1080 − 252 − 30 = 798.
            if (!"0".equals(tlStatus) && !hide) {
                titleLayout.setVisibility(View.VISIBLE);
                if (!"horizontal".equals(orientation)) {
                    int leftMargin = (int) (screenWidth * Float.parseFloat(tlxRatio));
                    int topMargin = (int) (screenHeight * Float.parseFloat(tlyRatio));
                    if (AppUtils.dp2px(this, 84.0F) + leftMargin > screenWidth) {
                        leftMargin = screenWidth - AppUtils.dp2px(this, 84.0F) - AppUtils.dp2px(this, 10.0F);
                    }
                    if (AppUtils.dp2px(this, 29.0F) + topMargin > screenHeight) {
                        topMargin = screenHeight - AppUtils.dp2px(this, 29.0F) - AppUtils.dp2px(this, 10.0F);
                    }
                    RelativeLayout.LayoutParams btReshowLP = (RelativeLayout.LayoutParams) titleLayout.getLayoutParams();
                    btReshowLP.leftMargin = leftMargin;
                    btReshowLP.topMargin = topMargin;
                    titleLayout.setLayoutParams(btReshowLP);
                }
            } else {
                titleLayout.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            // A malformed ratio string makes parseFloat throw, and it ends up here after the
            // visibility has already been set.
            e.printStackTrace();
        }
    }

    // 判断游戏资源包是否已解压到本地
    public final boolean isGameCached(Context context, String folder, String version) {
        // True only when <storage>/lzgames/<folder> contains an entry named exactly version,
        // whether file or directory; nothing inside that entry is checked.
        if (context != null && !TextUtils.isEmpty(folder) && !TextUtils.isEmpty(version)) {
            String storagePath = getStoragePath(context);
            if (TextUtils.isEmpty(storagePath)) {
                return false;
            }
            File gamesDir = new File(storagePath, "lzgames");
            if (gamesDir.exists() && gamesDir.isDirectory()) {
                File folderDir = new File(gamesDir, folder);
                if (folderDir.exists() && folderDir.isDirectory()) {
                    String[] names = folderDir.list();
                    if (names == null) {
                        return false;
                    }
                    for (String name : names) {
                        if (version.equals(name)) {
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    // 删除目录下的所有子目录
    public final boolean clearGameFiles(File dir) {
        // Deletes every subdirectory recursively but keeps plain files in dir. Returns false when
        // dir is missing or is not a directory.
        if (dir != null && dir.exists() && dir.isDirectory()) {
            File[] files = dir.listFiles();
            for (int index = 0; index < files.length; index++) {
                File child = files[index];
                if (child != null && child.isDirectory()) {
                    deleteDirectory(child);
                }
            }
            return true;
        }
        return false;
    }

    //------------------------------------加载失败提示----------------------------------//
    public final void sendAdError() {
        // Tells the game through h5GameShowAdError("0") and reports "1001" to gameCallback on the
        // UI thread. The callback stays set for later results.
        ResWebView view = webView;
        if (view != null) {
            AppUtils.callJs(view, "h5GameShowAdError", "0");
            webView.post(new Runnable() {
                @Override
                public void run() {
                    //加载广告失败
                    if (gameCallback != null) {
                        gameCallback.onResult("1001");
                    }
                }
            });
        }
    }

    public void setSubmitDelayCount(int submitDelayCount) {
        this.submitDelayCount = submitDelayCount;
    }

    public final void deleteDirectory(File dir) {
        // Deletes in post-order, children first, because File.delete cannot remove a non-empty
        // directory.
        if (dir != null && dir.exists() && dir.isDirectory()) {
            for (File child : dir.listFiles()) {
                if (child.isFile()) {
                    child.delete();
                } else if (child.isDirectory()) {
                    deleteDirectory(child);
                }
            }
            dir.delete();
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    public final void initViews(String openCache) {
        // Must run after setContentView with activity_aiwan_h5game, since every view is looked up
        // by id. fetchGameInfo calls it on both its normal path and its error-page path.
        titleLayout = (LinearLayout) findViewById(R.id.ll_h5game_title_whole);//头部
        refreshButton = (RelativeLayout) findViewById(R.id.rl_h5game_refresh);//刷新
        refreshButton.setOnClickListener(DotOnclickListener.getDotOnclickListener(this));
        closeButton = (RelativeLayout) findViewById(R.id.rl_h5game_close);//关闭
        closeButton.setOnClickListener(DotOnclickListener.getDotOnclickListener(this));
        loadingLayout = (LinearLayout) findViewById(R.id.ll_game_loading);//加载页面
        loadingPercent = (TextView) findViewById(R.id.tv_game_loading_percent);//百分比进度
        loadingProgress = (ProgressBar) findViewById(R.id.pb_game_loading);//进度条
        loadingImage = (ImageView) findViewById(R.id.iv_game_loading);//加载图标

        bannerContainer = (FrameLayout) findViewById(R.id.fl_banner);
        popupContainer = (FrameLayout) findViewById(R.id.fl_xxl);

        // The cached screen size feeds tryAdAt's interstitial sizing and the title layout;
        // onConfigurationChanged refreshes it.
        screenWidth = AppUtils.getScreenWidth(this);
        screenHeight = AppUtils.getScreenHeight(this);

        // 初始化游戏view
        webView = (ResWebView) findViewById(R.id.mywebview);
        // Starting the idle clock now lets the first start queued within timeoutSeconds count
        // before any touch.
        lastTouchTime = System.currentTimeMillis();
        //touch事件，触屏重置游戏时间
        webView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Every touch decides the clock. After an idle gap of at least timeoutSeconds a
                // running clock is stopped; otherwise a stopped clock starts one second later.
                // Example: touches at 0 ms and 500 ms, where the second touch starts counting.
                // Returning false leaves the event to the WebView.
                long currenttime = System.currentTimeMillis();
                long idleTime = currenttime - lastTouchTime;
                long timeout = timeoutSeconds * 1000;
                boolean hasMessage = handler.hasMessages(MSG_CALC_PLAYTIME);
                if (idleTime >= timeout) {
                    // 已超时
                    if (hasMessage) {
                        handler.sendEmptyMessage(MSG_STOP_CALC);
                    }
                } else if (!hasMessage) {
                    handler.sendEmptyMessageDelayed(MSG_CALC_PLAYTIME, 1000L);
                }
                lastTouchTime = currenttime;
                return false;
            }
        });
        WebSettings webSettings = webView.getSettings();
        webSettings.setDomStorageEnabled(true); // 启用或禁用 DOM 缓存
        webSettings.setJavaScriptEnabled(true);//支持js
        webSettings.setAllowFileAccess(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setDatabaseEnabled(true);
        webSettings.setDatabasePath(getActivity().getApplicationContext().getDir("cache", Context.MODE_PRIVATE).getPath());
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        //插件
        webSettings.setPluginState(WebSettings.PluginState.ON);
        //表单数据
        webSettings.setSaveFormData(true);
        // An "open_cache" value of "0" wipes the WebView cache and disables caching; any other
        // value uses default caching.
        if ("0".equals(openCache)) {
            webView.clearCache(true);
            webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        } else {
            webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        }
        webSettings.setDefaultTextEncodingName("UTF-8");//设置文本编码
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);//提高渲染的优先级
        webSettings.setTextZoom(100);
        try {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            webSettings.setAllowFileAccessFromFileURLs(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        webView.requestFocus();
        //在H5中的alert()的处理回调方法
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                if (!TextUtils.isEmpty(message)) {
                    AppUtils.log("alert:  " + message);
                }
                result.confirm();
                return true;
            }
        });
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView webview, String url) {
                super.onPageFinished(webview, url);
                // The remote config script runs before the bridge is initialised, on every page
                // that finishes.
                if (!TextUtils.isEmpty(remoteConfigText)) {
                    webview.evaluateJavascript(remoteConfigText, null);
                }
                if (jsBridgeReady) {
                    jsBridge.init();//初始化
                    jsBridge.dispatchEvent("LDJSBridgeServiceReady");
                }
                jsBridgeReady = false;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                jsBridgeReady = true;
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // 证书校验失败时不继续加载
                handler.cancel();
            }

            /**
             * 用户在页面上点击JSbridge调用的方法时，会拦截，其他的正常url则不拦截
             */
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // URLs that start with "ldjsbridge" are bridge calls consumed by jsBridge; every
                // other URL loads normally.
                if (url.startsWith("ldjsbridge")) {
                    jsBridge.handleUrl(url);
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, url);
            }
        });
        if (jsBridge == null) {
            // Created on the first initViews and reused afterwards; it is configured with
            // PluginConfig.json.
            jsBridge = new JsBridge(webView, this, "PluginConfig.json");
        }
        /*注册绑定js方法*/
        ResWebView view = webView;
        // Exposes JavaScriptInterface to page scripts under the name "android".
        view.addJavascriptInterface(new JavaScriptInterface(this, view), "android");
        pageInitialized = true;//完成初始化
        // After the last step of this method sets its gate, the load is attempted; the title is
        // then placed and the exit feed ad preloaded.
        loadGame();
        updateTitleLayout(false);
        loadExitFeedAd();
    }

    // 广告展示统计 atype 2
    public final void reportAdShow(String gId, String adType, String codeId, String codetype) {
        // Display statistic with atype "2". tryAdAt's calls pass plat "1" from the gdt* listeners
        // and "2" from the TT listeners.
        HashMap<String, String> data = new HashMap<>();
        data.put("action", "addAdTj");
        data.put("gid", gId);
        data.put("atype", "2");
        data.put("plat", adType);       // 广告平台 1：广点通； 2：穿山甲
        data.put("codeid", codeId);    // 当前广告位ID
        data.put("codetype", codetype);       // 当前广告位类型
        NetClient.postFormAsync(this, "https://api.minigames.example//api/h5gameTj.ashx", data, "", null);
    }

    public void setAdLoading(boolean adLoading) {
        this.adLoading = adLoading;
    }

    public final void sendAdComplete() {
        // Success counterpart of sendAdError: sends h5GameShowAdComplete("0") and then "1000" to
        // gameCallback on the UI thread.
        ResWebView view = webView;
        if (view != null) {
            AppUtils.callJs(view, "h5GameShowAdComplete", "0");
            webView.post(new Runnable() {
                @Override
                public void run() {
                    if (gameCallback != null) {
                        gameCallback.onResult("1000");
                    }
                }
            });
        }
    }

    public void setCacheMode(int cacheMode) {
        this.cacheMode = cacheMode;
    }

    public void setGameEndAdShown(boolean gameEndAdShown) {
        this.gameEndAdShown = gameEndAdShown;
    }

    public final boolean isValidJson(String str) {
        // Accepts only JSON objects, after percent-decoding; arrays, numbers and plain strings
        // return false.
        if (TextUtils.isEmpty(str)) {
            return false;
        }
        try {
            new JSONObject(URLDecoder.decode(str));
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public String getAwPlatCfg() {
        return awPlatCfg;
    }

    public void setAdRequestCount(int adRequestCount) {
        this.adRequestCount = adRequestCount;
    }

    public void setAdClicked(boolean adClicked) {
        this.adClicked = adClicked;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // With forbidBack "1", both the down and the up BACK events are consumed before onKeyDown,
        // so the back key cannot open the exit dialog.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if ("1".equals(forbidBack)) {
                return true;
            }
            return super.dispatchKeyEvent(event);
        }
        return super.dispatchKeyEvent(event);
    }

    public String getCpPlatCfg() {
        return cpPlatCfg;
    }

    public void setAdRetryDelay(int adRetryDelay) {
        this.adRetryDelay = adRetryDelay;
    }

    public void setExitDialogEnabled(boolean flag) {
        exitDialogEnabled = flag;
    }

    public String getFsPlatCfg() {
        return fsPlatCfg;
    }

    public void setAdLoadCount(int adLoadCount) {
        this.adLoadCount = adLoadCount;
    }

    @Override
    public void finish() {
        // After super.finish, the host callbacks receive play time and outKeys data, but only when
        // there is a game id, a game name, a registered callback and a gameUrl that is not the
        // error page. The ads are then destroyed, and game data and play time are uploaded, with
        // the game-data upload forced past the delaySubmitSec throttle.
        super.finish();
        if (!TextUtils.isEmpty(gameId) && !TextUtils.isEmpty(gameName) && LzLittleGame.getInstance().getGamePlayCallback() != null
                && !TextUtils.isEmpty(gameUrl) && !gameUrl.contains("/page/game_error.aspx")) {
            LzLittleGame.getInstance().getGamePlayCallback().gamePlayTimeCallback(
                    LzLittleGame.getInstance().getmContextGameCenter(), gameId, URLDecoder.decode(gameName), playTime);
        }
        if (!TextUtils.isEmpty(gameId) && !TextUtils.isEmpty(gameName) && LzLittleGame.getInstance().getiGameDataCallback() != null
                && !TextUtils.isEmpty(gameUrl) && !gameUrl.contains("/page/game_error.aspx")) {
            String jsonData = buildOutKeysData();
            LzLittleGame.getInstance().getiGameDataCallback().onGetGameData(gameId, URLDecoder.decode(gameName), jsonData);
        }
        if (ttGameEndAd != null) {
            ttGameEndAd.destroy();
        }
        if (ttInteractionAd != null) {
            ttInteractionAd.destroy();
        }
        if (ttExpressBannerView != null) {
            ttExpressBannerView.destroy();
        }
        reportGameData(this, true);
        reportPlayTime();
    }

    // 按outKeys从游戏数据中取出对应的值
    public final String buildOutKeysData() {
        // Builds a JSON object containing every key listed in outKeys. Example: outKeys
        // "level,coins", userId "7", map {"level7":"12","profile":"{\"coins\":30}"}. "level7"
        // matches level directly and gives "12", while findJsonValue finds coins inside profile
        // and gives "30", so the result is {"level":"12","coins":"30"}. Keys found nowhere map to
        // "".
        if (TextUtils.isEmpty(outKeys)) {
            return "";
        }
        // result is assigned only after all passes, so an exception thrown midway returns "".
        String result = "";
        try {
            String[] keys = URLDecoder.decode(outKeys).split(",");
            if (keys != null && keys.length > 0) {
                JSONObject obj = new JSONObject();
                // With no save data, each listed key maps to ""; blank keys are dropped and
                // repeated keys appear once.
                if (gameDataMap == null || gameDataMap.size() <= 0) {
                    for (int index = 0; index < keys.length; index++) {
                        String key = keys[index];
                        if (!TextUtils.isEmpty(key) && !obj.has(key)) {
                            obj.put(key, "");
                        }
                    }
                    return obj.toString();
                }
                for (int i = 0; i < keys.length; i++) {
                    String key = keys[i];
                    if (!TextUtils.isEmpty(key)) {
                        // When several entries match, each put overwrites the previous one, so the
                        // last match in HashMap iteration order wins.
                        for (String gameKey : gameDataMap.keySet()) {
                            if (!key.equals(gameKey) && !(key + userId).equals(gameKey) || obj.has(gameKey)) {
                                String value = findJsonValue(key, gameDataMap.get(gameKey));
                                if (!TextUtils.isEmpty(value) && !obj.has(gameKey)) {
                                    obj.put(key, value);
                                }
                                continue;
                            }
                            obj.put(key, gameDataMap.get(gameKey));
                        }
                    }
                }
                for (int i = 0; i < keys.length; i++) {
                    String key = keys[i];
                    if (!TextUtils.isEmpty(key) && !obj.has(key)) {
                        obj.put(key, "");
                    }
                }
                result = obj.toString();
            }
        } catch (Exception e) {
            // 解析失败时返回已得到的结果
        }
        return result;
    }

    public void setMaxGameTime(int maxGameTime) {
        this.maxGameTime = maxGameTime;
    }

    // 上报游戏数据，非强制上报时需间隔delaySubmitSec秒
    public void reportGameData(H5GameActivity activity, boolean isForceSend) {
        // Throttled upload of the whole save map. A non-forced call needs at least delaySubmitSec
        // seconds since the last upload: with "60" and a last upload at second 1000, a call at
        // 1059 is dropped and one at 1060 is sent. Forced calls always send and reset the
        // timestamp.
        if (activity != null && !TextUtils.isEmpty(delaySubmitSec)) {
            HashMap data = activity.getGameDataMap();
            if (data == null) {
                return;
            }
            int sec = (int) (System.currentTimeMillis() / 1000L);
            if (!isForceSend && !TextUtils.isEmpty(delaySubmitSec)) {
                int delaySubmitTime = Integer.parseInt(delaySubmitSec);
                if (sec - lastSubmitTime < delaySubmitTime) {
                    return;
                }
            }
            lastSubmitTime = sec;
            // The map is sent as one URL-encoded JSON object, together with play time and the head
            // URL and nickname from AdConfig, which are empty when AdConfig is absent.
            String json = new JSONObject(data).toString();
            String gameData = TextUtils.isEmpty(json) ? "" : json;
            HashMap<String, String> resultMap = new HashMap<>();
            resultMap.put("action", "setUserGameDataWithKey");
            resultMap.put("gid", gameId);
            resultMap.put("key", "gamedata");
            resultMap.put("data", URLEncoder.encode(gameData));
            resultMap.put("gplaytime", "" + playTime);
            String headUrl;
            if (LzLittleGame.getInstance().getAdConfig() != null) {
                headUrl = LzLittleGame.getInstance().getAdConfig().getHeadUrl();
            } else {
                headUrl = "";
            }
            resultMap.put("headurl", URLEncoder.encode(TextUtils.isEmpty(headUrl) ? "" : headUrl));
            String nickName;
            if (LzLittleGame.getInstance().getAdConfig() != null) {
                nickName = LzLittleGame.getInstance().getAdConfig().getNickName();
            } else {
                nickName = "";
            }
            resultMap.put("nickname", URLEncoder.encode(TextUtils.isEmpty(nickName) ? "" : nickName));
            NetClient.postFormAsync(activity, "https://api.minigames.example//api/h5gameData.ashx", resultMap, "", null);
        }
    }

    @Override
    public Context getContext() {
        return getApplicationContext();
    }

    // 获取游戏信息
    public final void fetchGameInfo() {
        // Loads the game metadata and builds the screen from it. A non-"0" status switches to the
        // signed error page in portrait with the title shown, and skips loadAdConfig. Otherwise
        // optional fields override the defaults, and a non-empty gurl leads to setContentView and
        // initViews; an empty gurl, an empty body or a network failure finishes the activity.
        HashMap<String, String> obj = new HashMap<>();
        obj.put("action", "getGameInfo");
        obj.put("gid", gameId);
        NetClient.postFormAsync(this, "https://api.minigames.example//api/h5game.ashx", obj, "", new NetClient.ResultCallback() {
            @Override
            public void onSuccess(String resultBody) throws JSONException {
                if (!TextUtils.isEmpty(resultBody)) {
                    JSONObject objMain = AppUtils.parseJson(resultBody);
                    String openCache = "0";
                    if (!"0".equals(objMain.getString("status"))) {
                        // 游戏不存在时显示错误页
                        gameUrl = "https://api.minigames.example//page/game_error.aspx";
                        gameUrl = NetClient.signUrl(H5GameActivity.this, gameUrl, "", null);
                        tlxRatio = "0.85";
                        tlyRatio = "0.05";
                        orientation = "vertical";
                        tlStatus = "1";
                        configReady = true;
                        setContentView(R.layout.activity_aiwan_h5game);
                        initViews(openCache);
                        return;
                    }
                    if (objMain.has("zipversion")) {
                        zipVersion = objMain.getString("zipversion");
                    }
                    if (objMain.has("zipfolder")) {
                        zipFolder = objMain.getString("zipfolder");
                    }
                    if (objMain.has("zipurl")) {
                        zipUrl = objMain.getString("zipurl");
                    }
                    if (objMain.has("outkeys")) {
                        outKeys = objMain.getString("outkeys");
                    }
                    if (objMain.has("timelysubmitkeys")) {
                        timelySubmitKeys = objMain.getString("timelysubmitkeys");
                    }
                    if (objMain.has("delaysubmitsec")) {
                        delaySubmitSec = objMain.getString("delaysubmitsec");
                    }
                    if (objMain.has("aw_plat_cfg")) {
                        awPlatCfg = objMain.getString("aw_plat_cfg");
                    }
                    if (objMain.has("fs_plat_cfg")) {
                        fsPlatCfg = objMain.getString("fs_plat_cfg");
                    }
                    if (objMain.has("cp_plat_cfg")) {
                        cpPlatCfg = objMain.getString("cp_plat_cfg");
                    }
                    if (objMain.has("exit_tips")) {
                        exitTips = objMain.getString("exit_tips");
                    }
                    if (objMain.has("ad_status_bn")) {
                        bannerStatus = objMain.getString("ad_status_bn");
                    }
                    if (objMain.has("ad_status_exit")) {
                        adStatusExit = objMain.getString("ad_status_exit");
                    }
                    if (objMain.has("awardtype")) {
                        awardType = objMain.getString("awardtype");
                    }
                    // 游戏标题
                    if (objMain.has("gname")) {
                        gameName = objMain.getString("gname");
                        gameName = !TextUtils.isEmpty(gameName) ? gameName : "";
                    }
                    if (LzLittleGame.getInstance().getGamePlayCallback() != null) {
                        LzLittleGame.getInstance().getGamePlayCallback().gameClickCallback(gameId, URLDecoder.decode(gameName));
                    }
                    if (objMain.has("direction")) {
                        orientation = objMain.getString("direction");
                    }
                    if (objMain.has("gurl")) {
                        gameUrl = objMain.getString("gurl");
                    }
                    // gurl is percent-decoded once here. The config script download starts before
                    // the views exist, and loadGame's null-WebView check handles it finishing
                    // first.
                    if (!TextUtils.isEmpty(gameUrl)) {
                        gameUrl = URLDecoder.decode(gameUrl);
                        // 远程配置
                        if (objMain.has("apijsurl")) {
                            loadRemoteConfig(objMain.getString("apijsurl"));
                        } else {
                            configReady = true;
                        }
                        if (objMain.has("forbidback")) {
                            forbidBack = objMain.getString("forbidback");
                        }
                        if (objMain.has("tlx")) {
                            tlxRatio = objMain.getString("tlx");
                        }
                        if (objMain.has("tly")) {
                            tlyRatio = objMain.getString("tly");
                        }
                        if (objMain.has("tlstatus")) {
                            tlStatus = objMain.getString("tlstatus");
                        }
                        // 根据方向设置布局
                        if ("horizontal".equals(orientation)) {
                            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                        } else {
                            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                        }
                        if (objMain.has("open_cache")) {
                            openCache = objMain.getString("open_cache");
                        }
                        setContentView(R.layout.activity_aiwan_h5game);
                        // loadAdConfig has to run before initViews, because initViews ends with
                        // loadExitFeedAd, which needs ttExpressCode.
                        loadAdConfig();
                        initViews(openCache);
                        return;
                    }
                }
                finish();
            }

            @Override
            public void onFailure(Request request, IOException e) {
                finish();
            }
        });
    }

    public RankDialog getAdDialog() {
        return adDialog;
    }

    // 获取当前游戏的数据
    public final void fetchUserGameData() {
        // Loads saved game data into gameDataMap. Only the first item whose KEY is "gamedata" is
        // used; its DATA is percent-decoded and parsed as a JSON object, and its values are stored
        // as trimmed strings. On either success or failure the data gate opens and loadGame is
        // tried again.
        userDataLoaded = false;
        HashMap<String, String> obj = new HashMap<>();
        obj.put("action", "getUserGameDataAllKey");
        obj.put("gid", gameId);
        NetClient.postFormAsync(this, "https://api.minigames.example//api/h5gameData.ashx", obj, "", new NetClient.ResultCallback() {
            @Override
            public void onSuccess(String resultBody) throws JSONException {
                if (!TextUtils.isEmpty(resultBody)) {
                    JSONObject objMain = AppUtils.parseJson(resultBody);
                    if (objMain != null && "0".equals(objMain.getString("status"))) {
                        JSONArray array = AppUtils.parseJsonArray(objMain.getString("items"));
                        for (int index = 0; index < array.length(); index++) {
                            JSONObject item = array.getJSONObject(index);
                            if (item.has("KEY") && "gamedata".equals(item.getString("KEY"))) {
                                String data = item.getString("DATA");
                                if (!TextUtils.isEmpty(data)) {
                                    JSONObject gameDataObj = new JSONObject(URLDecoder.decode(data));
                                    Iterator<String> iterator = gameDataObj.keys();
                                    while (iterator.hasNext()) {
                                        String key = iterator.next();
                                        Object value = gameDataObj.get(key);
                                        gameDataMap.put(key, value.toString().trim());
                                    }
                                }
                                break;
                            }
                        }
                    }
                }
                userDataLoaded = true;
                loadGame();
            }

            @Override
            public void onFailure(Request request, IOException e) {
                userDataLoaded = true;
                loadGame();
            }
        });
    }

    public HashMap getGameDataMap() {
        return gameDataMap;
    }

    public int getSubmitCount() {
        return submitCount;
    }

    public int getSubmitDelayCount() {
        return submitDelayCount;
    }

    public int getCacheMode() {
        return cacheMode;
    }

    public int getAdRequestCount() {
        return adRequestCount;
    }

    @Override
    public void onClick(View v) {
        // Close finishes at once when AdConfig asks to hide the finish dialog and shows the dialog
        // otherwise. Refresh clears the WebView cache and calls loadGame, which again chooses
        // between the package and the online URL.
        int viewId = v.getId();
        if (viewId == R.id.rl_h5game_close) {
            if (LzLittleGame.getInstance().getAdConfig() != null
                    && LzLittleGame.getInstance().getAdConfig().isBooleanhideFnishGameDialog()) {
                finish();
            } else {
                GameDialogManager.getInstance().showGameFinishDialog(this, exitDialogEnabled, exitTips);
            }
        } else if (viewId == R.id.rl_h5game_refresh) {
            // 缓存清除
            WebView view = webView;
            if (view != null) {
                view.clearCache(true);
            }
            loadGame();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Recomputes the screen size and always repositions the title from its ratios, in
        // landscape as well, unlike updateTitleLayout. It then stretches the window to the display
        // width and pins it to the bottom.
        super.onConfigurationChanged(newConfig);
        screenWidth = AppUtils.getScreenWidth(this);
        screenHeight = AppUtils.getScreenHeight(this);
        int leftMargin = (int) (Float.parseFloat(tlxRatio) * screenWidth);
        int topMargin = (int) (Float.parseFloat(tlyRatio) * screenHeight);
        if (AppUtils.dp2px(this, 84.0F) + leftMargin > screenWidth) {
            leftMargin = screenWidth - AppUtils.dp2px(this, 84.0F) - AppUtils.dp2px(this, 10.0F);
        }
        if (AppUtils.dp2px(this, 29.0F) + topMargin > screenHeight) {
            topMargin = screenHeight - AppUtils.dp2px(this, 29.0F) - AppUtils.dp2px(this, 10.0F);
        }
        RelativeLayout.LayoutParams btReshowLP = (RelativeLayout.LayoutParams) titleLayout.getLayoutParams();
        btReshowLP.leftMargin = leftMargin;
        btReshowLP.topMargin = topMargin;
        titleLayout.setLayoutParams(btReshowLP);
        Display d = getWindowManager().getDefaultDisplay(); //为获取屏幕宽、高
        WindowManager.LayoutParams p = getWindow().getAttributes();
        p.width = d.getWidth(); //宽度设置为全屏
        getWindow().setAttributes(p); //设置生效
        getWindow().setGravity(Gravity.BOTTOM);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features have to be requested before any content view is set; setContentView
        // happens later, inside fetchGameInfo's callback.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        gameId = getIntent().getStringExtra("gid");
        if (TextUtils.isEmpty(gameId)) {
            AppUtils.logError("gid为空，无法打开游戏");
            finish();
            return;
        }
        // Game info and save data are fetched concurrently; their callbacks, together with
        // initViews, feed the three gates of loadGame.
        fetchGameInfo();
        fetchUserGameData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            WebView view = webView;
            if (view != null) {
                // Loading about:blank first stops the running game page before the WebView is
                // destroyed. The field is nulled so that later loadGame calls return early.
                view.loadUrl("about:blank");
                webView.destroy();
                webView = null;
            }
            if (gdtInterstitialAd != null) {
                gdtInterstitialAd.destroy();
            }
            if (gdtFullScreenAd != null) {
                gdtFullScreenAd.destroy();
            }
            // Also removes any pending refreshTask.
            handler.removeCallbacks(refreshTask);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // BACK, when not already swallowed by dispatchKeyEvent, either finishes directly or shows
        // the finish dialog, and is always consumed.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (LzLittleGame.getInstance().getAdConfig() != null
                    && LzLittleGame.getInstance().getAdConfig().isBooleanhideFnishGameDialog()) {
                finish();
            } else {
                GameDialogManager.getInstance().showGameFinishDialog(this, exitDialogEnabled, exitTips);
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing stops the play-time clock. onResume restarts it one second later, and it keeps
        // counting only after a recent touch.
        if (handler.hasMessages(MSG_CALC_PLAYTIME)) {
            handler.sendEmptyMessage(MSG_STOP_CALC);
        }
        WebView view = webView;
        if (view != null) {
            view.onPause();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // For request code 102, a granted permission runs the pending screenshot. The path and
        // callback are cleared in every case, so a later request starts fresh.
        if (requestCode == 102) {
            if (grantResults != null && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED
                    && !TextUtils.isEmpty(pendingScreenShotPath)) {
                H5GameBridge.screenShotWithQRcode(this, pendingScreenShotPath, screenShotCallback);
                pendingScreenShotPath = "";
                screenShotCallback = null;
            }
            pendingScreenShotPath = "";
            screenShotCallback = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!handler.hasMessages(MSG_CALC_PLAYTIME)) {
            handler.sendEmptyMessageDelayed(MSG_CALC_PLAYTIME, 1000L);
        }
        WebView view = webView;
        if (view != null) {
            view.onResume();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    public int getAdRetryDelay() {
        return adRetryDelay;
    }

    public int getAdLoadCount() {
        return adLoadCount;
    }

    public int getMaxGameTime() {
        return maxGameTime;
    }

    public int getPlayTime() {
        return playTime;
    }

    public void setmViewGameEndAd(View gameEndAdView) {
        this.gameEndAdView = gameEndAdView;
    }

    public int getScreenWidth() {
        return screenWidth;
    }

    public int getScreenHeight() {
        return screenHeight;
    }

    public String getOrientation() {
        return orientation;
    }

    public String getGameId() {
        return gameId;
    }

    public String getTimelySubmitKeys() {
        return timelySubmitKeys;
    }

    public TTNativeExpressAd getTtInteractionAd() {
        return ttInteractionAd;
    }

    public View getGameEndAdView() {
        return gameEndAdView;
    }

    /**
     * Hears the game package download (FileDownloadCallback, on the OkHttp thread) and then the
     * unzip (DownloadHandler): dirPath/fileName is the downloaded zip; progress goes to the
     * loading bar of activity.
     */
    public abstract static class GameDownloadListener implements NetClient.EmptyListener {
        public final H5GameActivity activity;
        public final String dirPath;
        public final String fileName;

        /**
         * Stores the target folder and file name; loadGame's subclass uses the same pair to locate
         * the zip for unzipping.
         */
        public GameDownloadListener(H5GameActivity activity, String dirPath, String fileName) {
            this.activity = activity;
            this.dirPath = dirPath;
            this.fileName = fileName;
        }
    }
}
