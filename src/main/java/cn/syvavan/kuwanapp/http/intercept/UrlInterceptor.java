/*
 * OkHttp interceptor that copies each outgoing request, appends identifying headers and sends the
 * copy on with the same URL. The headers are token, app version, package name, OS, channel, device
 * id, udid, deviceCode, OAID and an empty client id. Token, IMEI and OAID are read from
 * preferences through delegates on every call, so a changed token applies to the next request. A
 * blank stored IMEI is computed from the app context instead, and a blank OAID falls back to that
 * IMEI. The getters reach their delegates by index into $$delegatedProperties, so that array's
 * order must match.
 */
package cn.syvavan.kuwanapp.http.intercept;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import ui.base.BindingAdapters;
import app.util.AppHolder;
import app.util.PreferenceDelegate;
import app.util.PreferenceProperty;

import java.io.IOException;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;
import kotlin.text.StringsKt;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 描述　: 带参数的拦截器——被拦截后的请求的参数需要改变
 */
public final class UrlInterceptor implements Interceptor {

    /**
     * Property metadata passed to the delegates: index 0 is mToken, 1 is mImei and 2 is
     * mDeviceOaid, and each getter and setter relies on these positions.
     */
    public static final KProperty[] $$delegatedProperties = new KProperty[] {
            Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(UrlInterceptor.class),
                    "mToken", "getMToken()Ljava/lang/String;")),
            Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(UrlInterceptor.class),
                    "mImei", "getMImei()Ljava/lang/String;")),
            Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(UrlInterceptor.class),
                    "mDeviceOaid", "getMDeviceOaid()Ljava/lang/String;"))
    };

    /**
     * Each delegate names a preference key and an empty-string default, so a missing value reads
     * as "" rather than null.
     */
    private final PreferenceProperty tokenDelegate = new PreferenceProperty("user_token", "");
    private final PreferenceProperty imeiDelegate = new PreferenceProperty("IMEI", "");
    private final PreferenceDelegate deviceOaidDelegate = new PreferenceDelegate("device_oaid", "");

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();

        // A blank stored IMEI (including the "" default) is replaced by a computed one; the
        // computed value is not written back, so it is recomputed on each request while the
        // preference stays blank.
        String imei = this.getMImei();
        if (StringsKt.isBlank(imei)) {
            imei = BindingAdapters.getImei(AppHolder.appContext);
        }

        // Fall back to the IMEI when no OAID is stored
        String deviceOaid;
        // The OAID preference is read twice here and once more for the oaid header; each read goes
        // through the delegate.
        if (!StringsKt.isBlank(this.getMDeviceOaid())) {
            deviceOaid = this.getMDeviceOaid();
        } else {
            deviceOaid = imei;
        }

        PackageInfo packageInfo = getPackageInfo(AppHolder.appContext);
        // packageInfo is null only when the lookup for this package failed, in which case a fixed
        // literal is sent as the version.
        String versionName = packageInfo != null ? packageInfo.versionName : "\u672a\u77e5\u7248\u672c";

        // addHeader appends rather than replaces, so a header already on the request is sent
        // twice; udid and deviceCode carry the fallback value, while oaid carries the raw stored
        // value, which may be empty.
        return chain.proceed(
                request.newBuilder()
                        .addHeader("token", this.getMToken())
                        .addHeader("appversion", versionName)
                        .addHeader("packagename", AppHolder.appContext.getPackageName())
                        .addHeader("os",  "1")
                        .addHeader("channel", BindingAdapters.getChannel())
                        .addHeader("deviceId", imei)
                        .addHeader("udid", deviceOaid)
                        .addHeader("deviceCode", deviceOaid)
                        .addHeader("oaid", this.getMDeviceOaid())
                        .addHeader("clientid", "")
                        .url(request.url()).build()
        );
    }

    /**
     * Returns null instead of throwing when the package cannot be found, after printing the stack
     * trace.
     */
    private PackageInfo getPackageInfo(Context context) {
        PackageManager packageManager = context.getPackageManager();
        PackageInfo packageInfo = null;

        try {
            packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
        } catch (android.content.pm.PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return packageInfo;
    }

    /**
     * The delegate returns an untyped value, cast here to String.
     */
    private String getMToken() {
        return (String) this.tokenDelegate.getValue($$delegatedProperties[0]);
    }

    private void setMToken(String value) {
        this.tokenDelegate.setValue($$delegatedProperties[0], value);
    }

    private String getMImei() {
        return (String) this.imeiDelegate.getValue($$delegatedProperties[1]);
    }

    private void setMImei(String value) {
        this.imeiDelegate.setValue($$delegatedProperties[1], value);
    }

    private String getMDeviceOaid() {
        return (String) this.deviceOaidDelegate.getValue($$delegatedProperties[2]);
    }

    private void setMDeviceOaid(String value) {
        this.deviceOaidDelegate.setValue($$delegatedProperties[2], value);
    }

}
