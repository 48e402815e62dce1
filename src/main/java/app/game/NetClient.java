/*
 * Signs and sends form POST requests through OkHttp from a lazily created singleton that caches
 * device details in its fields. postFormAsync goes through getInstance to inner_postFormAsync.
 * That method first calls initDeviceInfo to fill the fields, then buildSignedUrl to append the
 * device query and a keycode signature. The caller's params go into the form body, the User-Agent
 * header gets an LZ/UX token, and the call is enqueued with an HttpResponseCallback that wraps the
 * caller's ResultCallback. signUrl performs the signing alone, and appendUserAgentToken puts the
 * same token into a WebView. Neither of those refreshes the device fields, so they use whatever
 * the last initDeviceInfo left or the field defaults.
 */
package app.game;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.core.content.ContextCompat;

import com.lz.aiwan.littlegame.utils.LzLittleGame;

import java.io.IOException;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.Enumeration;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.json.JSONException;

import common.util.AppUtils;

public class NetClient {

    /**
     * Created on the first getInstance call. The Context passed to getInstance plays no part in
     * creating it.
     */
    public static NetClient instance;
    /**
     * Static and assigned in the constructor, so every request from the singleton shares one
     * client.
     */
    public static OkHttpClient httpClient;
    /**
     * Device fields start as these defaults, which go into signed URLs until initDeviceInfo
     * replaces them. For example, userid is sent as "0" and appid as "-1".
     */
    public String userAgent = "";
    public String userId = "0";
    public String packageName = "";
    public String deviceModel = "";
    public String osVersion = "";
    public String imei = "";
    public String manufacturer = "";
    public String imei2 = "";
    public String operatorName = "";
    public String imsi = "";
    public String androidId = "";
    public String macAddress = "";
    public String isSimulator = "";
    public String checkResult = "";
    public String hardware = "";
    public String appId = "-1";

    public Handler mainHandler;


    /**
     * Does not call initDeviceInfo, so before any postFormAsync the URL carries the default field
     * values.
     */
    public static String signUrl(Context context, String url, String extraText, Map<String, String> params) {
        String urlResult = NetClient.getInstance(context).buildSignedUrl(url, extraText, params);
        return urlResult;
    }
    public static void postFormAsync(Context context, String url, Map<String, String> params, String extraKey, ResultCallback callback) {

        NetClient.getInstance(context).inner_postFormAsync(context, url, params, extraKey, callback);
    }
    public static void appendUserAgentToken(Context context, WebView webView) {
        if (context == null) return;
        if (webView == null) return;
        NetClient.getInstance(context);
        // Seconds since the epoch. With unixt 1000 the suffix is " LZ(<sign of 1000+appkey>)LZ
        // UX(1000)UX".
        long unixt = System.currentTimeMillis() / 1000;
        try {
            String body = " LZ(" +
                    AppUtils.sign(unixt + LzLittleGame.getInstance().getAppkey())
                    + ")LZ" +
                    " UX(" +
                    unixt
                    + ")UX";

            WebSettings webSettings = webView.getSettings();
            String oldUserAgent = webSettings.getUserAgentString();
            // Cuts everything from "LZ(" through ")UX" (the +3 is the length of ")UX"), so calling
            // this again replaces the old token instead of appending a second one.
            if (oldUserAgent.indexOf("LZ(") > -1) {
                oldUserAgent = oldUserAgent.replace(oldUserAgent.substring(oldUserAgent.indexOf("LZ("), oldUserAgent.indexOf(")UX") + 3), "");
            }
            webSettings.setUserAgentString(oldUserAgent + body);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public NetClient() {
        OkHttpClient client;
        try {
            final OkHttpClient.Builder builder = new OkHttpClient.Builder();
            client = builder.build();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        httpClient = client;
        // this builder is never built, so the timeouts are not applied to httpClient
        httpClient
                .newBuilder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS);
        mainHandler = new Handler(Looper.getMainLooper());
    }

    public static NetClient getInstance(Context context) {
        if (instance == null) {
            instance = new NetClient();
        }
        return instance;
    }

    /**
     * Returns the local IPv4 address of the active network, or null if there is none.
     */
    public String getLocalIp(Context context) {

        // Only the Wi-Fi branch uses ipStr; every other branch returns directly.
        String ipStr = null;
        ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        if (networkInfo != null && networkInfo.isConnected()) {
            // On mobile data this returns the first non-loopback IPv4 address across all
            // interfaces, in enumeration order, or null if there is none or enumeration fails.
            if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                try {
                    for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements(); ) {
                        NetworkInterface intf = en.nextElement();
                        for (Enumeration<InetAddress> enumIpAddr = intf.getInetAddresses(); enumIpAddr.hasMoreElements(); ) {
                            InetAddress inetAddress = enumIpAddr.nextElement();
                            if (!inetAddress.isLoopbackAddress() && inetAddress instanceof Inet4Address)
                                return inetAddress.getHostAddress();
                        }
                    }
                } catch (SocketException e) {
                    e.printStackTrace();

                }
                return null;
            } else if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                WifiManager wifiManager = (WifiManager) context
                        .getSystemService(Context.WIFI_SERVICE);
                WifiInfo wifiInfo = wifiManager.getConnectionInfo();
                int ipAddress = wifiInfo.getIpAddress();
                String ip = (ipAddress & 0xFF) + "." + ((ipAddress >> 8) & 0xFF) + "."
                        + ((ipAddress >> 16) & 0xFF) + "." + (ipAddress >> 24 & 0xFF);
                ipStr = ip;
                return ipStr;
            } else {
                if (networkInfo.getType() == ConnectivityManager.TYPE_ETHERNET) {
                    try {
                        for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en
                                .hasMoreElements(); ) {
                            NetworkInterface intf = en.nextElement();
                            for (Enumeration<InetAddress> enumIpAddr = intf
                                    .getInetAddresses(); enumIpAddr.hasMoreElements(); ) {
                                InetAddress inetAddress = enumIpAddr.nextElement();
                                if (!inetAddress.isLoopbackAddress()
                                        && inetAddress instanceof Inet4Address) {
                                    return inetAddress.getHostAddress();
                                }
                            }
                        }
                    } catch (SocketException e) {
                    }
                    return "0.0.0.0";
                }
                return null;
            }

        } else {
            return null;
        }
    }

    private void inner_postFormAsync(Context context, String url, Map<String, String> params, String extraKey, final ResultCallback callback) {

        // Must run before buildSignedUrl so the device fields are current. Values computed on its
        // background thread may not be ready yet for this same request.
        initDeviceInfo(context);
        // Same LZ/UX token format as appendUserAgentToken, computed per request in seconds.
        long unixt = System.currentTimeMillis() / 1000;
        String body = " LZ(" +
                AppUtils.sign(unixt + LzLittleGame.getInstance().getAppkey())
                + ")LZ" +
                " UX(" +
                unixt
                + ")UX";
        Log.e("addGameView", "inner_postFormAsync: " + unixt);

        // The caller's params are folded into the signature here, but they travel in the form body
        // rather than the URL.
        url = buildSignedUrl(url, extraKey, params);

        FormBody.Builder formBodyBuilder = new FormBody.Builder();
        String postParams = "";
        // params must be non-null here, unlike in buildSignedUrl. A null value is sent as an empty
        // field, so {"a": null} posts "a=".
        for (Map.Entry<String, String> item : params.entrySet()) {
            formBodyBuilder.add(item.getKey(), item.getValue() == null ? "" : item.getValue());
            postParams = postParams + "&" + item.getKey() + "=" + (item.getValue() == null ? "" : item.getValue());
        }
        FormBody requestBody = formBodyBuilder.build();
        Log.e("addGameView", "inner_postFormAsync: "+url+postParams );
        // Removing the header before adding it leaves exactly one User-Agent: the WebView default
        // plus the token.
        Request request = new Request.Builder()
                .url(url)
                .removeHeader("User-Agent")
                .addHeader("User-Agent", userAgent + body)
                .post(requestBody)
                .build();

        // The call runs asynchronously on OkHttp's dispatcher, so this method returns before any
        // response arrives.
        httpClient.newCall(request).enqueue(new HttpResponseCallback(this,request,callback));

    }


    /**
     * Returns url + "?" (or "&" if url already has a query) + device params + "&keycode=" +
     * signature. The signature covers the caller's params, the device params and the URL's own
     * query, merged in one map.
     */
    public final String buildSignedUrl(String url, String extraKey, Map<String, String> params) {

        // A bare path such as "game/list" is prefixed with the fixed API base.
        if (!url.startsWith("http://") && !url.startsWith("https://")) {
            url = "https://api.service.example/" + url;
        }

        // Milliseconds here, unlike the seconds used in the User-Agent token.
        long unixt = System.currentTimeMillis();
        // Concatenating with "" turns a null field into the text "null" before encoding.
        String params_source = "t=2&v=" + "202"
                + "&deviceid=" + Uri.encode(imei + "", "UTF-8")
                + "&phonemodel=" + Uri.encode(deviceModel + "", "UTF-8")
                + "&osversion=" + Uri.encode(osVersion + "", "UTF-8")
                + "&simtype=" + Uri.encode(operatorName + "", "UTF-8")
                + "&simid=" + Uri.encode(imsi + "", "UTF-8")
                + "&package=" + Uri.encode(packageName + "", "UTF-8");

        params_source = params_source + "&unixt=" + unixt;
        params_source = params_source + "&appid=" + appId;
        params_source = params_source
                + "&manufacture=" + Uri.encode(manufacturer + "", "UTF-8")
                + "&imei1=" + Uri.encode(imei2 + "", "UTF-8")
                + "&androidid=" + Uri.encode(androidId + "", "UTF-8")
                + "&macaddress=" + Uri.encode(macAddress + "", "UTF-8")
                + "&userid=" + Uri.encode(userId + "", "UTF-8")
                + "&rt=" + Uri.encode(isSimulator + "", "UTF-8")
                + "&issimulator=" + Uri.encode(this.checkResult + "", "UTF-8")
                + "&hardware=" + Uri.encode(this.hardware + "", "UTF-8");

        String urls = "";
        if (!TextUtils.isEmpty(url)) {
            try {
                if (!TextUtils.isEmpty(url)) {
                    String is_url = url;
                    if (is_url.indexOf("?") > -1) {
                        is_url = is_url.substring(0, is_url.indexOf("?"));
                    }
                    // Keeps the last path segment in lower case without its query, so
                    // ".../game/List?x=1" gives "list"; it is appended to the signed text.
                    urls = is_url.substring(is_url.lastIndexOf("/") + 1, is_url.length()).toLowerCase();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        // Ordering comes from StringComparator. Later puts override earlier ones, so precedence is
        // URL query, then device fields, then caller params. For example, caller userid "9" is
        // replaced by device userid "0", and "?userid=5" in the url replaces both.
        TreeMap<String, String> treeMap = new TreeMap<>(new StringComparator(this));
        if (params != null && params.size() > 0) {
            treeMap.putAll(params);
        }
        if (!TextUtils.isEmpty(params_source)) {
            String[] temp_params = params_source.split("&");
            if (temp_params != null) {
                for (String item : temp_params) {
                    // Only the text between the first and second "=" is kept: "a=b=c" yields "b",
                    // and "flag" with no "=" yields "".
                    String[] item_temp = item.split("=");
                    if (item_temp != null && item_temp.length > 0) {
                        treeMap.put(item_temp[0], item_temp.length > 1 ? item_temp[1] : "");
                    }
                }

                try {
                    if (!TextUtils.isEmpty(url)) {
                        if (url.indexOf("?") > -1) {
                            String urlParamString = url.substring(url.indexOf("?") + 1);
                            if (!TextUtils.isEmpty(urlParamString)) {
                                String[] paramsArray = urlParamString.split("&");
                                if (paramsArray != null) {
                                    for (String item : paramsArray) {
                                        String[] item_temp = item.split("=");
                                        if (item_temp != null && item_temp.length > 0) {
                                            treeMap.put(item_temp[0], item_temp.length > 1 ? item_temp[1] : "");
                                        }
                                    }
                                }
                            }
                        }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }
        // Joins entries as "&k=v" and then drops the leading "&", so {a:1, b:2} becomes "a=1&b=2".
        // With the segment "list" added next, the text becomes "a=1&b=2list".
        String pp = "";
        if (treeMap.size() > 0) {
            for (String item : treeMap.keySet()) {
                pp = pp + "&" + item + "=" + treeMap.get(item);
            }
        }
        if (pp.length() > 0) {
            pp = pp.substring(1);
        }
        // Decoding and then re-encoding gives encoded and raw input the same signing form; for
        // example, both "%20" and " " become "+". If a "%" is not followed by two hex digits,
        // decode throws and the text is encoded undecoded.
        try {
            pp = URLDecoder.decode(pp + urls);
        } catch (IllegalArgumentException ex) {
            pp = pp + urls;
        }
        try {
            pp = URLEncoder.encode(pp, "UTF-8");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // keycode signs the sorted parameters, the last path segment and the app key
        String key = AppUtils.sign(pp.toLowerCase() + LzLittleGame.getInstance().getAppkey());
        // The signed text is lower-cased before hashing, so the server must lower-case the same
        // way. Only the device params and keycode are added to the URL, not the caller's params.
        params_source = (url.contains("?") ? (url + "&") : (url + "?")) + params_source + "&keycode=" + key;

        return params_source;
    }


    /**
     * Returns at once without a Context, leaving every field as it was.
     */
    public final void initDeviceInfo(Context context) {

        if (context == null) {
            return;
        }
        // A throwaway WebView is created only to read the default user agent. Once read, later
        // calls skip this; on failure it stays "" and is retried on the next call.
        if (TextUtils.isEmpty(userAgent)) {
            try {
                if (TextUtils.isEmpty(userAgent)) {
                    WebView webView = new WebView(context);
                    userAgent = webView.getSettings().getUserAgentString();
                    webView.destroy();
                }
            } catch (Exception ex) {
                userAgent = "";
                ex.printStackTrace();
            }
        }
        // userId changes only when the ad config exists; otherwise it keeps its previous value,
        // initially "0".
        if (LzLittleGame.getInstance().getAdConfig() != null) {
            userId = LzLittleGame.getInstance().getAdConfig().getUserid();
        }
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 16384);
            packageName = packageInfo.packageName;
            deviceModel = Build.MODEL;
            osVersion = Build.VERSION.RELEASE;
            manufacturer = Build.MANUFACTURER;
            androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            macAddress = getMacAddress(context);
            appId = LzLittleGame.getInstance().getAppid();

            // Runs while either flag is still empty, so every call made before the thread finishes
            // starts another thread. The fields are written from that thread without
            // synchronization.
            if (TextUtils.isEmpty(this.isSimulator) || TextUtils.isEmpty(this.checkResult)) {

                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // isSimulator holds the rooted check and is sent as "rt", while
                            // checkResult holds the emulator check and is sent as "issimulator".
                            NetClient.this.isSimulator = AppUtils.isRooted(context) ? "1" : "0";
                            boolean checkSignature = EmulatorChecker.check(context, new EmulatorCheckCallback() {

                            });
                            NetClient.this.checkResult = checkSignature ? "1" : "0";
                            if (TextUtils.isEmpty(NetClient.this.hardware)) {
                                String hardwareVal = null;
                                try {
                                    // Reads the "ro.hardware" system property by reflection. Any
                                    // failure leaves hardware null, which is sent as "null" and
                                    // retried on the next thread run because it still counts as
                                    // empty.
                                    Object v = Class.forName("android.os.SystemProperties")
                                            .getMethod("get", String.class)
                                            .invoke(null, new Object[]{"ro.hardware"});
                                    if (v != null) hardwareVal = (String) v;
                                } catch (Throwable ignored) {
                                }
                                NetClient.this.hardware = !TextUtils.isEmpty(hardwareVal) ? hardwareVal : null;
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }


                    }
                }).start();


            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        try {
            // Phone identifiers are read only below API 29 and with READ_PHONE_STATE granted, and
            // the second-slot ID only from API 23. Any exception is ignored and the fields keep
            // their previous values.
            if (Build.VERSION.SDK_INT < 29) {
                if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {

                    TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                    imei = tm.getDeviceId();
                    operatorName = tm.getNetworkOperatorName();
                    imsi = tm.getSubscriberId();
                    if (Build.VERSION.SDK_INT >= 23) {
                        imei2 = tm.getDeviceId(1);
                        imei2 = imei2 == null ? "" : imei2;
                    }
                }
            }
        } catch (Exception ex) {

        }

        // The fallback device ID is "a_" plus the Android ID; a null Android ID gives "a_null".
        if (TextUtils.isEmpty(imei)) {
            String temp = "a_" + Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            imei = temp;
        }
    }

    /**
     * Looks up the interface that owns getLocalIp's address and formats its hardware bytes as
     * colon-separated hex, so bytes 0A 1B give "0A:1B". Any exception, including a null hardware
     * address, returns "".
     */
    public String getMacAddress(Context context) {
        String address = "";
        try {
            StringBuilder builder = new StringBuilder();
            NetworkInterface networkInterface = NetworkInterface.getByInetAddress(InetAddress.getByName(getLocalIp(context)));
            byte[] bytes = networkInterface.getHardwareAddress();
            for (byte item : bytes) {
                builder.append(String.format("%02X:", item));
            }
            if (builder.length() > 0) {
                builder.deleteCharAt(builder.length() - 1);
            }
            address = builder.toString();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return address;
    }


    /**
     * Passed unchanged into HttpResponseCallback for each postFormAsync call.
     */
    public interface ResultCallback {
        void onSuccess(String data) throws JSONException;

        void onFailure(Request request, IOException e);
    }

    public interface EmptyListener {
        void onDownloadFinished();

        void onDownloadFailed();
    }

}
