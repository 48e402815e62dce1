package app.jsbridge;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;

import app.ad.reward.csj.RewardVideoLoader;
import app.bridge.JsCallback;

import f.b.a.invite.share.SharePanel;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The native side of the welfare and invite pages, exposed to them as "android". A request is a
 * JSON object whose "method" names the command:
 * <ul>
 * <li>openVideo: opens the reward video page;</li>
 * <li>rewardVideo (codeId, innerCodeId, landscape): plays a reward ad, whose close rewards the user
 * (InnerCodeListener);</li>
 * <li>share (title, description, url, imageUrl): opens the share panel;</li>
 * <li>openUrl (url): opens a link through NavigationHelper;</li>
 * <li>openAdWall (id): opens an offer wall through NavigationHelper.</li>
 * </ul>
 * The answer is {"code":200,"msg":"ok"} once the command is handed to the main thread, or
 * {"code":-1,"msg":...} for a request that is not JSON or names no known command.
 */
public final class JsBridge extends app.bridge.JsBridge {
    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public JsBridge(Context context, Map<String, JsCallback> callbacks) {
        super(callbacks);
        this.context = context;
    }

    /** Called by the pages on a bridge thread; the work itself runs on the main thread. */
    @JavascriptInterface
    @Override
    public String handleRequest(String data) {
        JSONObject request;
        try {
            request = new JSONObject(data == null ? "" : data);
        } catch (JSONException e) {
            return answer(-1, "bad request: " + data);
        }
        String method = request.optString("method");
        Runnable command;
        switch (method) {
            case "openVideo":
                command = () -> context.startActivity(new Intent().setClassName(context, "cn.syvavan.kuwanapp.welfare.VideoActivity")
                        .addFlags(context instanceof Activity ? 0 : Intent.FLAG_ACTIVITY_NEW_TASK));
                break;
            case "rewardVideo":
                String codeId = request.optString("codeId");
                String innerCodeId = request.optString("innerCodeId", codeId);
                boolean landscape = request.optBoolean("landscape", false);
                command = () -> new RewardVideoLoader().loadAd(context, 0, codeId, landscape, innerCodeId, null, 0, new InnerCodeListener());
                break;
            case "share":
                if (!(context instanceof Activity)) {
                    return answer(-1, "share needs a screen");
                }
                SharePanel panel = new SharePanel((Activity) context, request.optString("title"),
                        request.optString("description"), request.optString("url"), request.optString("imageUrl"));
                command = panel::show;
                break;
            case "openUrl":
                String url = request.optString("url");
                command = () -> NavigationHelper.openUrl(context, url);
                break;
            case "openAdWall":
                String id = request.optString("id");
                command = () -> NavigationHelper.openAdWall(context, id);
                break;
            default:
                return answer(-1, "unknown method: " + method);
        }
        mainHandler.post(command);
        return answer(200, "ok");
    }

    private static String answer(int code, String msg) {
        JSONObject answer = new JSONObject();
        try {
            answer.put("code", code);
            answer.put("msg", msg);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return answer.toString();
    }
}
