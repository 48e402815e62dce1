/*
 * Holds process-wide network settings in static fields: the chosen environment, the base address
 * derived from it, and the log and proxy flags. appBaseUrl stays empty until getServerAddress
 * runs, so that call must come after any setType_enviroment and before getAppBaseUrl is read.
 */
package cn.syvavan.kuwanapp.http;

import kotlin.jvm.internal.Intrinsics;

public final class UrlConstainer {
    public static final UrlConstainer INSTANCE = new UrlConstainer();
    private static String appBaseUrl = "";
    private static String TYPE_ENVIROMENT_DEV = "dev";
    private static String TYPE_ENVIROMENT_PROD = "prod";

    private static String type_enviroment = TYPE_ENVIROMENT_PROD;

    public static boolean SHOW_LOG = true;

    private UrlConstainer() {
    }

    public static boolean canProxy;

    public static String getAppBaseUrl() {
        return appBaseUrl;
    }

    public final String getType_enviroment() {
        return type_enviroment;
    }

    /**
     * 设置服务器地址
     */
    public static void getServerAddress() {
        // An environment other than "dev" or "prod", for example "test", leaves appBaseUrl
        // untouched, so it keeps its earlier value, possibly still empty.
        if (type_enviroment.equals(TYPE_ENVIROMENT_DEV)) {
            //开发地址
            appBaseUrl = "https://dev.api.example/";
        } else if (type_enviroment.equals(TYPE_ENVIROMENT_PROD)) {
            //正式地址
            appBaseUrl = "https://prod.api.example/";
        }
    }

    /**
     * Overrides the derived address, but a later getServerAddress call replaces it again whenever
     * the environment is dev or prod.
     */
    public final void setAppBaseUrl(String appBaseUrl) {
        Intrinsics.checkNotNullParameter(appBaseUrl, "<set-?>");
        UrlConstainer.appBaseUrl = appBaseUrl;
    }

    public final void setType_enviroment(String type_enviroment) {
        Intrinsics.checkNotNullParameter(type_enviroment, "<set-?>");
        UrlConstainer.type_enviroment = type_enviroment;
    }

    public final void setCanProxy(boolean canProxy) {
        UrlConstainer.canProxy = canProxy;
    }


    public final boolean getCanProxy() {
        return canProxy;
    }

    public final boolean getSHOW_LOG() {
        return SHOW_LOG;
    }

    public final void setSHOW_LOG(boolean SHOW_LOG) {
        UrlConstainer.SHOW_LOG = SHOW_LOG;
    }
}
