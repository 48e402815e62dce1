package common.util;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Locale;

import app.game.GridSpanSizeLookup;
import app.game.SpanSizeProvider;

/**
 * Static helpers of the mini-game center: JSON reading that never throws, screen sizes, logging,
 * toasts, image loading, calls into page JavaScript, request signing and device checks.
 */
public final class AppUtils {

    private static final String TAG = "LzLittleGame";

    private AppUtils() {
    }

    // ---- JSON: parsing gives null for text that is not JSON; reading gives the default for a
    // missing key or a null object.

    public static JSONObject parseJson(String text) {
        try {
            return new JSONObject(text);
        } catch (Exception e) {
            return null;
        }
    }

    public static JSONObject parseJsonObject(String text) {
        return parseJson(text);
    }

    public static JSONObject toJsonObject(String text) {
        return parseJson(text);
    }

    public static JSONArray parseJsonArray(String text) {
        try {
            return new JSONArray(text);
        } catch (Exception e) {
            return null;
        }
    }

    public static JSONArray toJsonArray(String text) {
        return parseJsonArray(text);
    }

    public static String optString(JSONObject json, String key, String defaultValue) {
        return json == null ? defaultValue : json.optString(key, defaultValue);
    }

    public static String getString(JSONObject json, String key, String defaultValue) {
        return optString(json, key, defaultValue);
    }

    public static String getJsonString(JSONObject json, String key, String defaultValue) {
        return optString(json, key, defaultValue);
    }

    public static int optInt(JSONObject json, String key, int defaultValue) {
        return json == null ? defaultValue : json.optInt(key, defaultValue);
    }

    public static int getInt(JSONObject json, String key, int defaultValue) {
        return optInt(json, key, defaultValue);
    }

    public static JSONArray optJSONArray(JSONObject json, String key) {
        return json == null ? null : json.optJSONArray(key);
    }

    public static JSONArray optJsonArray(JSONObject json, String key) {
        return optJSONArray(json, key);
    }

    public static JSONArray getJsonArray(JSONObject json, String key) {
        return optJSONArray(json, key);
    }

    public static JSONObject getJsonObject(JSONObject json, String key) {
        return json == null ? null : json.optJSONObject(key);
    }

    // ---- Screen

    /** Rounded to the nearest pixel, e.g. 8 dp at density 3 gives 24. */
    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int px2dp(Context context, float px) {
        return (int) (px / context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    // ---- Logging and messages

    public static void log(String message) {
        Log.i(TAG, String.valueOf(message));
    }

    public static void logMessage(String message) {
        log(message);
    }

    public static void logError(String message) {
        Log.e(TAG, String.valueOf(message));
    }

    /** A message with no screen to show it on goes to the log. */
    public static void showMessage(String message) {
        log(message);
    }

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void showToastMessage(Context context, String message) {
        showToast(context, message);
    }

    // ---- Images

    public static void loadImage(Context context, ImageView imageView, String url) {
        Glide.with(context).load(url).into(imageView);
    }

    /** Loads the url cropped to the view with rounded corners of radius px. */
    public static void loadImage(Context context, ImageView imageView, String url, int radius, int placeholder) {
        Glide.with(context).load(url).placeholder(placeholder)
                .transform(new CenterCrop(), new RoundedCorners(radius)).into(imageView);
    }

    // ---- Page JavaScript

    /**
     * Runs fn(args) in the page, each argument as a quoted JavaScript string: callJs(w, "f", "1",
     * "a\"b") runs f("1","a\"b"). The call is posted to the WebView's thread, so it may come from
     * any thread.
     */
    public static void callJsFunction(final WebView webView, String function, String... args) {
        StringBuilder script = new StringBuilder(function).append('(');
        for (int i = 0; i < args.length; i++) {
            if (i > 0) {
                script.append(',');
            }
            script.append(JSONObject.quote(args[i]));
        }
        final String js = script.append(')').toString();
        webView.post(new Runnable() {
            @Override
            public void run() {
                webView.evaluateJavascript(js, null);
            }
        });
    }

    public static void callJs(WebView webView, String function, String... args) {
        callJsFunction(webView, function, args);
    }

    // ---- Signing

    /** Lower-case hex MD5 of the UTF-8 text, as the keycode and user-agent token carry it. */
    public static String sign(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format(Locale.ROOT, "%02x", b & 0xff));
            }
            return hex.toString();
        } catch (Exception e) {
            return "";
        }
    }

    // ---- Device

    /** "MIUI" is known by its version property; other names ("FLYME") by the build display text. */
    public static boolean isRom(String rom) {
        if ("MIUI".equalsIgnoreCase(rom)) {
            return !TextUtils.isEmpty(systemProperty("ro.miui.ui.version.name"));
        }
        String display = Build.DISPLAY;
        return display != null && display.toUpperCase(Locale.ROOT).contains(rom.toUpperCase(Locale.ROOT));
    }

    /** True when an su binary sits in one of the usual places. */
    public static boolean isRooted(Context context) {
        String[] dirs = {"/system/bin/", "/system/xbin/", "/sbin/", "/system/sd/xbin/",
                "/system/bin/failsafe/", "/data/local/xbin/", "/data/local/bin/", "/data/local/", "/su/bin/"};
        for (String dir : dirs) {
            if (new File(dir + "su").exists()) {
                return true;
            }
        }
        return false;
    }

    private static String systemProperty(String key) {
        try {
            Object value = Class.forName("android.os.SystemProperties")
                    .getMethod("get", String.class).invoke(null, key);
            return value == null ? "" : value.toString();
        } catch (Exception e) {
            return "";
        }
    }

    // ---- Lists

    /**
     * Lets a wrapping adapter size its own rows in a grid: the inner adapter is attached, and a
     * GridLayoutManager gets a lookup that asks the provider, passing on the lookup it had.
     */
    public static void setupGridSpan(RecyclerView.Adapter innerAdapter, RecyclerView recyclerView, SpanSizeProvider provider) {
        innerAdapter.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            gridLayoutManager.setSpanSizeLookup(new GridSpanSizeLookup(provider, gridLayoutManager,
                    gridLayoutManager.getSpanSizeLookup()));
            gridLayoutManager.setSpanCount(gridLayoutManager.getSpanCount());
        }
    }
}
