/*
 * A process-wide singleton that serves as the entry point for embedding and launching H5 games.
 * LaunchLGSDK validates and stores appid, appkey, AdConfig, GameCenterConfig and the debug flag,
 * and creates the NetClient from the application context. Until it succeeds, getAdConfig returns
 * null, and the score upload in JavaScriptInterface then sends an empty head URL and nickname.
 * Other methods start game, rank or game-center activities, or post list requests whose responses
 * go to parser callbacks that relay results to the caller. onSdkDestory drops the callbacks and
 * clears the singletons here and in SoundPlayer and GameDialogManager.
 */
package com.lz.aiwan.littlegame.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.media.SoundPool;
import android.os.Build;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Toast;

import com.lz.aiwan.littlegame.activity.CommonWebViewActivity;
import com.lz.aiwan.littlegame.activity.GameCenterTypeClass;
import com.lz.aiwan.littlegame.activity.GameCenterTypeIndex;
import com.lz.aiwan.littlegame.activity.H5GameActivity;
import com.lz.aiwan.littlegame.bean.AdConfig;
import com.lz.aiwan.littlegame.bean.GameCenterConfig;
import com.lz.aiwan.littlegame.bean.IAddGameListCallBack;
import com.lz.aiwan.littlegame.bean.IClassGameListCallback;
import com.lz.aiwan.littlegame.bean.IGameAdCallBack;
import com.lz.aiwan.littlegame.bean.IGameDataCallback;
import com.lz.aiwan.littlegame.bean.IGameListCallback;
import com.lz.aiwan.littlegame.bean.IGamePlayCallback;

import java.util.HashMap;
import java.util.Objects;

import common.util.AppUtils;

import app.game.ClassGameListParser;
import app.game.GameDialogManager;
import app.game.GameListLoader;
import app.game.GameListParser;
import app.game.NetClient;
import app.game.SoundPlayer;


public class LzLittleGame {

    /**
     * Created lazily by getInstance. onSdkDestory sets it to null, so the next getInstance builds
     * a fresh, unconfigured object, while callers holding the old reference keep its fields.
     */
    public static LzLittleGame instance;
    public static final String TAG = "LzLittleGame";

    public boolean isWebviewStarted = false;
    /**
     * The ResWebView most recently created by addGameView; onGameListActive sends lifecycle calls
     * into it.
     */
    public WebView webView;
    public static final String TYPE_TIME = "0";//按时间
    public static final String TYPE_RANK = "1";//按分数
    public static final String TYPE_REWARD = "2";
    public String appid;//外部传入的appid
    public String appkey;//外部传入的appkey
    public AdConfig adConfig;
    public GameCenterConfig gameCenterConfig;
    public boolean debug;
    public static final int TYPE_REWARD_VIDEO = 100;//激励视频
    public static final int TYPE_FULLSCREEN_VIDEO = 101;//插屏视频

    public Context contextGameCenter;//游戏大厅上下文
    public static final int TYPE_GAMECENTER_INDEX = 200;//游戏大厅首页
    public static final int TYPE_GAMECENTER_CLASS = 201;//游戏大厅分类页
    public static final int REQUEST_PHONE_STATE_CODE = 101;
    public IGameAdCallBack gameAdCallBack;
    public IGameDataCallback gameDataCallback;
    public IGamePlayCallback gamePlayCallback;
    public static final int ACTION_SHOW = 1;
    public static final int ACTION_CLICK = 2;
    public static final int ACTION_SKIP = 3;
    public static final int ACTION_COMPLETE = 4;
    public static final int ACTION_CLOSE = 5;

    /**
     * Action codes that onGameListActive maps to pageViewDidRefresh and pageViewDidAppear.
     */
    public static final int GAME_LIST_ONREFRESH = 0;//游戏列表页生命周期 ：onRefresh
    public static final int GAME_LIST_ONRESUME = 1; // 游戏列表页生命周期：onResume

    /**
     * 往H5游戏列表嵌入游戏数据
     *
     * @param context        上下文
     *                       （注意：需要是支持原生组件的context，Activity,FragmentActivity等，SDK内部会动态创建webview等原生组件）
     */
    public void addGameView(ViewGroup gameListLayout, Activity context, IAddGameListCallBack iAddGameListCallBack) {
        // Returns silently on a null layout or activity; the callback is not invoked.
        if (gameListLayout == null || context == null) {
            return;
        }

        // The view is created before the request is sent, and together with the layout, activity
        // and callback it is handed to GameListLoader, which receives the getAppConfig response.
        final ResWebView resWebView = new ResWebView(context);
        HashMap<String, String> params = new HashMap<>();
        params.put("action", "getAppConfig");
        NetClient.postFormAsync(context, "https://api.h5-games.example//api/h5game.ashx", params, "", new GameListLoader(gameListLayout, resWebView, context, iAddGameListCallBack));
        // Stored at once, before the response arrives; onGameListActive ignores the view until its
        // page reports full progress.
        webView = resWebView;
    }

    /**
     * 设置游戏玩游戏结束回调
     */
    public void setGamePlayCallback(IGamePlayCallback iGamePlayCallback) {
        this.gamePlayCallback = iGamePlayCallback;
    }

    public IGamePlayCallback getGamePlayCallback() {
        return gamePlayCallback;
    }

    /**
     * 设置广告回调
     */
    public void setiGameAdCallBack(IGameAdCallBack gameAdCallBack) {
        this.gameAdCallBack = gameAdCallBack;
    }

    /**
     * 设置游戏数据回调
     */
    public void setiGameDataCallback(IGameDataCallback gameDataCallback) {
        this.gameDataCallback = gameDataCallback;
    }

    /**
     * 获取广告回调接口类
     */
    public IGameAdCallBack getiGameAdCallBack() {
        return gameAdCallBack;
    }

    /**
     * 获取游戏数据回调接口类
     */
    public IGameDataCallback getiGameDataCallback() {
        return gameDataCallback;
    }

    /**
     * Synchronized, so concurrent first calls cannot create two instances.
     */
    public static synchronized LzLittleGame getInstance() {
        if (instance == null) {
            instance = new LzLittleGame();
        }
        return instance;
    }

    /**
     * @param applicationContext 全局上下文
     * @param appid              游戏id
     * @param appkey             游戏key
     * @param adConfig           配置类
     */
    public void LaunchLGSDK(Context applicationContext, String appid, String appkey, AdConfig adConfig) {
        // Same as the full overload with no GameCenterConfig and debug turned off.
        LaunchLGSDK(applicationContext, appid, appkey, adConfig, null, false);
    }

    /**
     * @param applicationContext 全局上下文
     * @param appid              游戏id
     * @param appkey             游戏key
     * @param adConfig           配置类
     * @param gameCenterConfig   游戏大厅
     * @param b                  是否为debug模式
     */
    public void LaunchLGSDK(Context applicationContext, String appid, String appkey, AdConfig adConfig, GameCenterConfig gameCenterConfig, boolean b) {
        // Validation happens before any field is written, so a rejected call only shows a message
        // and leaves any earlier configuration in place.
        if (applicationContext == null || TextUtils.isEmpty(appid) || TextUtils.isEmpty(appkey) || adConfig == null) {
           AppUtils.showMessage("LaunchLGSDK: 传入参数不能为空");
            return;
        }
        if (TextUtils.isEmpty(adConfig.getUserid())) {
            AppUtils.showMessage("AdConfig: userid不能为空");
            return;
        }
        this.appkey = appkey;
        this.appid = appid;
        this.adConfig = adConfig;
        this.gameCenterConfig = gameCenterConfig;
        this.debug = b;
        // Called for its side effect of creating the network client from the given context; the
        // returned object is discarded.
        NetClient.getInstance(applicationContext);
    }

    /**
     * 获取配置类
     *
     * @return adConfig
     */
    public AdConfig getAdConfig() {
        return adConfig;
    }

    public String getAppid() {
        return appid;
    }

    public String getAppkey() {
        return appkey;
    }

    public GameCenterConfig getGameCenterConfig() {
        return gameCenterConfig;
    }

    public boolean isDebug() {
        return debug;
    }

    public Context getmContextGameCenter() {
        return contextGameCenter;
    }

    public void setmContextGameCenter(Context contextGameCenter) {
        this.contextGameCenter = contextGameCenter;
    }

    /**
     * Returns silently on a null context or an empty gid. Below Android M it shows a toast instead
     * of opening the game. Otherwise it starts H5GameActivity with the gid as the "gid" extra.
     */
    public void openGameByGid(Context context, String gid) {
        if (context == null) {
            return;
        }
        if (TextUtils.isEmpty(gid)) {
            return;
        }
        if (TextUtils.isEmpty(gid)) {
            return;
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            Toast.makeText(context, "手机系统版本过低，暂无法体验", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent();
        intent.setClass(context, H5GameActivity.class);
        intent.putExtra("gid", gid);
        context.startActivity(intent);
    }

    public void openGameCenter(Context context, int type) {
        // Only 200 (index page) and 201 (class page) are accepted; any other type or a null
        // context shows a message and opens nothing.
        if (context == null || (type != TYPE_GAMECENTER_INDEX && type != TYPE_GAMECENTER_CLASS)) {
            AppUtils.showMessage("参数有误，无法打开游戏中心");
            return;
        }
        if (type == TYPE_GAMECENTER_INDEX || type == TYPE_GAMECENTER_CLASS) {
            Intent intent = new Intent();
            if (type == TYPE_GAMECENTER_INDEX) {
                intent.setClass(context, GameCenterTypeIndex.class);
            } else if (type == TYPE_GAMECENTER_CLASS) {
                intent.setClass(context, GameCenterTypeClass.class);
            }
            context.startActivity(intent);
        }
    }

    /**
     * Starts CommonWebViewActivity with the gid as an extra. It returns silently on a null context
     * or an empty gid and, unlike openGameByGid, has no system version check.
     */
    public void openGameRankByGid(Context context, String gid) {
        if (context == null) {
            return;
        }
        if (TextUtils.isEmpty(gid)) {
            return;
        }
        if (TextUtils.isEmpty(gid)) {
            return;
        }
        Intent intent = new Intent(context, CommonWebViewActivity.class);
        intent.putExtra("gid", gid);
        context.startActivity(intent);
    }

    /**
     * Posts getAllGames to the list endpoint, and GameListParser relays the outcome to the
     * callback. A null context reports code -101 with null data, while an exception thrown while
     * sending is only printed and never reaches the callback.
     */
    public void getGameListData(Context context, IGameListCallback iGameListCallback) {
        try {
            if (context == null) {
                if (iGameListCallback != null) {
                    iGameListCallback.onGameListCallBack(-101, null, "传入参数为空");
                }
                return;
            }
            HashMap<String, String> params = new HashMap<>();
            params.put("action", "getAllGames");
            NetClient.postFormAsync(context, "https://api.h5-games.example//api/h5gameList.ashx", params, "", new GameListParser(iGameListCallback));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Requests only the first page of up to 100 played games; any beyond that are not fetched.
     */
    public void getPlayedGameListData(Context context, IGameListCallback iGameListCallback) {
        try {
            if (context == null) {
                if (iGameListCallback != null) {
                    iGameListCallback.onGameListCallBack(-101, null, "传入参数为空");
                }
                return;
            }
            HashMap<String, String> params = new HashMap<>();
            params.put("action", "getListPlayed");
            params.put("pageno", "1");
            params.put("pagesize", "100");
            NetClient.postFormAsync(context, "https://api.h5-games.example//api/h5gameList.ashx", params, "", new GameListParser(iGameListCallback));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts getAllClassGames to the list endpoint, and ClassGameListParser reports to the
     * callback. A null context reports -101 in the same way as the other list methods.
     */
    public void getAllClassGamesData(Context context, IClassGameListCallback iClassGameListCallback) {
        try {
            if (context == null) {
                if (iClassGameListCallback != null) {
                    iClassGameListCallback.onGameListCallBack(-101, null, "传入参数为空");
                }
                return;
            }
            HashMap<String, String> params = new HashMap<>();
            params.put("action", "getAllClassGames");
            NetClient.postFormAsync(context, "https://api.h5-games.example//api/h5gameList.ashx", params, "", new ClassGameListParser(iClassGameListCallback));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取游戏中心版本号
     */
    public String getVersion(Context context) {
        // A null context returns a diagnostic string instead of a version. Otherwise it returns
        // the fixed string "202" once the NetClient lookup is non-null; requireNonNull throws
        // NullPointerException if that lookup gives null.
        if (context == null) {
            return "context == null";
        }
        Objects.requireNonNull(NetClient.getInstance(context));
        return "202";
    }

    /**
     * Clears the three callbacks and the singleton, releases the SoundPool and clears
     * SoundPlayer.instance, then drops the dialog references and GameDialogManager.instance. The
     * outer try prints any exception instead of passing it to the caller.
     */
    public void onSdkDestory() {
        try {
            if (gamePlayCallback != null) {
                gamePlayCallback = null;
            }
            if (gameAdCallBack != null) {
                gameAdCallBack = null;
            }
            if (gameDataCallback != null) {
                gameDataCallback = null;
            }
            if (instance != null) {
                instance = null;
            }
            SoundPlayer soundPlayer = SoundPlayer.getInstance();
            try {
                SoundPool soundPool = soundPlayer.soundPool;
                if (soundPool != null) {
                    // SoundPool.release frees the pool's native resources, so this pool can no
                    // longer play sounds.
                    soundPool.release();
                }
                SoundPlayer.instance = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
            GameDialogManager dialogManager = GameDialogManager.getInstance();
            if (dialogManager.gameDialog != null) {
                dialogManager.gameDialog = null;
            }
            AlertDialog dialog = dialogManager.dialog;
            if (dialog != null) {
                // The dismiss listener is detached before the reference is dropped, so a later
                // dismissal of that dialog runs no callback; the dialog itself is not dismissed
                // here.
                dialog.setOnDismissListener(null);
                dialogManager.dialog = null;
            }
            if (GameDialogManager.instance != null) {
                GameDialogManager.instance = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onGameListActive(int action) {
        // Acts only when getProgress has reached 100, so calls made while the page is still
        // loading are dropped rather than queued. Action codes other than the two constants are
        // ignored.
        if (webView != null && webView.getProgress() >= 100) {
            if (action == GAME_LIST_ONREFRESH) {
                webView.loadUrl("javascript:pageViewDidRefresh()");
            } else if (action == GAME_LIST_ONRESUME) {
                webView.loadUrl("javascript:pageViewDidAppear()");
            }
        }
    }

}
