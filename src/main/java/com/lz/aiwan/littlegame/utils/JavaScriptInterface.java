/*
 * Bridges JavaScript running in a ResWebView to its hosting activity, and every method acts only
 * when that activity is an H5GameActivity. Three of the methods post form requests tagged with the
 * activity's game id and answer the page by calling a named JavaScript callback. Three boolean
 * flags are set before each such request and cleared in both network callbacks, so a repeat call
 * of the same kind is dropped while one is in flight. Android runs interface methods on a WebView
 * background thread, so view work is moved to the UI thread through runOnUiThread or webView.post.
 */
package com.lz.aiwan.littlegame.utils;

import android.app.Activity;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.widget.Toast;

import com.lz.aiwan.littlegame.activity.H5GameActivity;

import java.io.IOException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.HashMap;

import okhttp3.Request;

import org.json.JSONObject;

import app.game.GameDialogManager;
import app.game.NetClient;
import common.util.AppUtils;

/**
 * JavaScript 接口类
 * 负责处理Java与JavaScript之间的交互
 */
public class JavaScriptInterface {
    /**
     * Host activity; every method checks that it is an H5GameActivity before casting, and
     * otherwise does nothing or returns an empty string.
     */
    public Activity activity;
    public ResWebView webView;
    /**
     * True from the moment a getUserScore request is sent until either of its callbacks runs;
     * h5GameGetCurrentUserStage returns early while it is set.
     */
    public boolean stageRequesting;
    /**
     * Guards updateUserScore the same way; it is cleared on failure and at the start of the
     * success path, before parsing, so a bad response cannot leave it stuck.
     */
    public boolean uploadingScore;
    /**
     * Guards getRanking the same way for h5GameGetUserStage.
     */
    public boolean rankRequesting;

    public JavaScriptInterface(Activity activity, ResWebView webView) {
        this.activity = activity;
        this.webView = webView;
    }

    /**
     * Chooses a fixed four-element int array by the mode string "0" to "5" and passes it to
     * tryAdAt on the UI thread. "2" and "4" give the same array, as do "3" and "5". Any other
     * value does nothing.
     */
    @JavascriptInterface
    public void h5GameStartVideoAd(String m) {
        try {
            if (activity != null && (activity instanceof H5GameActivity)) {
                final H5GameActivity a = (H5GameActivity) activity;
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // The constant is on the left of equals, so a null mode from the page
                            // falls through every branch instead of throwing.
                            if ("0".equals(m)) {
                                a.tryAdAt(0, new int[]{0, 3, 1, 4},null);
                            } else if ("1".equals(m)) {
                                a.tryAdAt(0, new int[]{1, 4, 0, 3},null);
                            } else if ("2".equals(m)) {
                                a.tryAdAt(0, new int[]{2, 5, 1, 4},null);
                            } else if ("3".equals(m)) {
                                a.tryAdAt(0, new int[]{5, 2, 1, 4},null);
                            } else if ("4".equals(m)) {
                                a.tryAdAt(0, new int[]{2, 5, 1, 4},null);
                            } else if ("5".equals(m)) {
                                a.tryAdAt(0, new int[]{5, 2, 1, 4},null);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Looks the key up in the activity's game data map. It returns an empty string when the
     * activity check fails, the key is empty or the map is null, but a key missing from an
     * existing map yields null from HashMap.get.
     */
    @JavascriptInterface
    public String getAppLocalData(String key) {
        if (webView != null && activity != null && (activity instanceof H5GameActivity)) {
            H5GameActivity a = (H5GameActivity) activity;
            HashMap<String, String> map = a.getGameDataMap();
            if (!TextUtils.isEmpty(key) && map != null) {
                return map.get(key);
            }
        }
        return "";
    }

    /**
     * Answers the page straight away by calling CheckVideoAdDelegate with the given mode and the
     * fixed second argument "1"; no ad state is consulted.
     */
    @JavascriptInterface
    public void h5GameCheckVideoAd(String m) {
        try {
            if (webView != null && activity != null && (activity instanceof H5GameActivity)) {
                H5GameActivity a = (H5GameActivity) activity;
                AppUtils.callJsFunction(webView, "CheckVideoAdDelegate", m,"1");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts a getRanking request for the current game. Only a response whose status is "0" reaches
     * the page, through h5GameGetUserStageCallBack. A failure, another status or a parse error
     * clears the flag and leaves the page without any callback.
     */
    @JavascriptInterface
    public void h5GameGetUserStage() {
        if (webView != null && activity != null && (activity instanceof H5GameActivity)) {
            final H5GameActivity a = (H5GameActivity) activity;
            final String gid = a.getGameId();
            if (rankRequesting) {
                return;
            }
            rankRequesting = true;
            HashMap<String, String> params = new HashMap<>();
            params.put("action", "getRanking");
            params.put("gid", gid);
            NetClient.postFormAsync(a, "https://api.h5-games.example//api/h5game.ashx", params, "", new NetClient.ResultCallback() {

                @Override
                public void onFailure(Request request, IOException e) {
                    rankRequesting = false;
                }

                @Override
                public void onSuccess(String response) {
                    // Cleared before parsing, so a malformed response still allows the next
                    // request.
                    rankRequesting = false;
                    try {
                        JSONObject jsonObject = AppUtils.parseJson(response);
                        String status = jsonObject.getString("status");
                        if ("0".equals(status)) {
                            String items = jsonObject.getString("items");
                            // WebView.evaluateJavascript has to run on the view's UI thread, so
                            // the call is posted to the view instead of being made from the
                            // network callback.
                            webView.post(new Runnable() {
                                @Override
                                public void run() {
                                    // JSONObject.quote turns the items text into an escaped
                                    // JavaScript string literal, so the page gets a string it must
                                    // parse itself; for example items [{"a":1}] becomes
                                    // h5GameGetUserStageCallBack("[{\"a\":1}]").
                                    webView.evaluateJavascript(new StringBuilder().append("h5GameGetUserStageCallBack(").append(JSONObject.quote(items)).append(")").toString(), null);
                                }
                            });
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    /**
     * 获取用户阶段排名信息
     */
    @JavascriptInterface
    public void h5GameGetCurrentUserStage() {
        // Posts getUserScore for the current game and, on server status "0", rebuilds a small JSON
        // reply for h5GameGetCurrentUserStageCallBack. Any other status, a failure or a parse
        // error sends no reply.
        if (webView != null && activity != null && (activity instanceof H5GameActivity)) {
            final H5GameActivity a = (H5GameActivity) activity;
            final String gid = a.getGameId();
            if (stageRequesting) {
                return;
            }
            stageRequesting = true;
            HashMap<String, String> params = new HashMap<>();
            params.put("action", "getUserScore");
            params.put("gid", gid);
            NetClient.postFormAsync(a, "https://api.h5-games.example//api/h5game.ashx", params, "", new NetClient.ResultCallback() {

                @Override
                public void onFailure(Request request, IOException e) {
                    stageRequesting = false;
                }

                @Override
                public void onSuccess(String response) {
                    stageRequesting = false;
                    try {
                        JSONObject jsonObject = AppUtils.parseJson(response);
                        String status = jsonObject.getString("status");
                        if ("0".equals(status)) {
                            // Defaults used when the server omits a field: a response with status
                            // "0" but no userscore or userrank reaches the page as score "0" and
                            // rank "999".
                            String userScore = "0";
                            if (jsonObject.has("userscore")) {
                                userScore = jsonObject.getString("userscore");
                            }
                            String userRank = "999";
                            if (jsonObject.has("userrank")) {
                                userRank = jsonObject.getString("userrank");
                            }

                            JSONObject result = new JSONObject();
                            // The reply always carries status 200 and an empty msg; the server's
                            // own status "0" is not passed through.
                            result.put("status", 200);
                            result.put("userscore", userScore);
                            result.put("userrank", userRank);
                            result.put("msg", "");

                            String json = result.toString();
                            AppUtils.callJsFunction(webView, "h5GameGetCurrentUserStageCallBack", json);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    /**
     * 上传用户分数到服务器
     * @param score 用户分数
     */
    @JavascriptInterface
    public void h5GameUploadUserStage(final String score) {
        // Posts updateUserScore with the score, game id, URL-encoded head URL and nickname from
        // the stored AdConfig, and the activity's play time. A network failure calls
        // h5GameUploadUserStageCallBack with "-1". Otherwise the server's status string is passed
        // through as given, and a non-empty msg is shown as a toast when that status is "0".
        if (webView != null && activity != null && (activity instanceof H5GameActivity)) {
            final H5GameActivity a = (H5GameActivity) activity;
            final String gid = a.getGameId();
            if (uploadingScore) {
                return;
            }
            uploadingScore = true;
            HashMap<String, String> params = new HashMap<>();
            params.put("action", "updateUserScore");
            params.put("gid", gid);
            params.put("score", score);
            // A missing AdConfig or an empty head URL sends an empty string. The same fallback is
            // used for the nickname on the next line.
            params.put("headurl", URLEncoder.encode(LzLittleGame.getInstance().getAdConfig() != null ? (TextUtils.isEmpty(LzLittleGame.getInstance().getAdConfig().getHeadUrl()) ? "" : LzLittleGame.getInstance().getAdConfig().getHeadUrl()) : ""));
            params.put("nickname", URLEncoder.encode(LzLittleGame.getInstance().getAdConfig() != null ? (TextUtils.isEmpty(LzLittleGame.getInstance().getAdConfig().getNickName()) ? "" : LzLittleGame.getInstance().getAdConfig().getNickName()) : ""));
            // Concatenating with an empty string turns the play time into its text form for the
            // form field.
            params.put("gplaytime", "" + a.getPlayTime());
            NetClient.postFormAsync(a, "https://api.h5-games.example//api/h5game.ashx", params, "", new NetClient.ResultCallback() {

                @Override
                public void onFailure(Request request, IOException e) {
                    uploadingScore = false;
                    AppUtils.callJsFunction(webView, "h5GameUploadUserStageCallBack", "-1");
                }

                @Override
                public void onSuccess(String response) {
                    try {
                        uploadingScore = false;
                        JSONObject jsonObject = AppUtils.parseJson(response);
                        String status = jsonObject.getString("status");
                        // The page is told the status before the message is decoded, so it still
                        // gets the status if decoding or the toast throws. Such exceptions are
                        // swallowed silently here.
                        AppUtils.callJsFunction(webView, "h5GameUploadUserStageCallBack", status);
                        if ("0".equals(status) && jsonObject.has("msg")) {
                            String msg = jsonObject.getString("msg");
                            if (!TextUtils.isEmpty(msg)) {
                                Toast.makeText(a, URLDecoder.decode(msg), Toast.LENGTH_SHORT).show();
                            }
                        }
                    } catch (Exception e) {
                    }
                }
            });
        }
    }

    /**
     * 显示用户阶段信息弹窗
     */
    @JavascriptInterface
    public void h5GameShowUserStage() {
        // Reads the screen size on the UI thread and passes the height first and then the width to
        // GameDialogManager.showGameDialog.
        if (webView != null && activity != null && (activity instanceof H5GameActivity)) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    final H5GameActivity a = (H5GameActivity) activity;
                    int screenHeight = a.getScreenHeight();
                    int screenWidth = a.getScreenWidth();
                    GameDialogManager.getInstance().showGameDialog(a, screenHeight, screenWidth);
                }
            });
        }
    }
}
