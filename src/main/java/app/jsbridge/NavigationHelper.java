package app.jsbridge;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.util.List;

import cn.syvavan.kuwanapp.bean.response.RespHomeTabBean;
import cn.syvavan.kuwanapp.common.activity.CommonWebviewActivity;

/**
 * Opens the links that the server's menus, banners and game lists carry.
 * <ul>
 * <li>{@code http(s)://...}: the page in CommonWebviewActivity, with its title bar.</li>
 * <li>{@code KU_WAN_PAGE_INDEX/?Page=n}: the main screen on its n-th tab, counted from 1 in the
 * order the bottom bar shows them.</li>
 * <li>{@code KU_WAN_PAGE_SETTING}, {@code KU_WAN_PAGE_MESSAGE}, {@code KU_WAN_PAGE_TASK},
 * {@code KU_WAN_PAGE_SMALL_GAME}: the settings, messages, my tasks and my small games screens.</li>
 * </ul>
 * Anything else is ignored.
 */
public final class NavigationHelper {
    public static final NavigationHelper INSTANCE = new NavigationHelper();

    public static final String PAGE_INDEX = "KU_WAN_PAGE_INDEX";
    /** The offer page of one game; the game id is appended. */
    public static final String AD_WALL_URL = "https://app.example/h5/adwall.html?gameId=";
    /** The main screen; its tabs are switched through a new intent carrying the tab's tag. */
    public static final String MAIN_ACTIVITY = "cn.syvavan.kuwanapp.home.MainActivity";

    /** The main screen's tabs in bottom-bar order, set by TabListHandler when they load. */
    public static List<RespHomeTabBean> homeTabs;

    private NavigationHelper() {
    }

    public static void openUrl(Context context, String url) {
        if (context == null || url == null || url.trim().isEmpty()) {
            return;
        }
        url = url.trim();
        if (url.startsWith("http://") || url.startsWith("https://")) {
            CommonWebviewActivity.Companion.start(context, url, true);
        } else if (url.startsWith(PAGE_INDEX)) {
            openTab(context, url);
        } else if (url.startsWith("KU_WAN_PAGE_SETTING")) {
            openScreen(context, "cn.syvavan.kuwanapp.my.activity.SettingActivity");
        } else if (url.startsWith("KU_WAN_PAGE_MESSAGE")) {
            openScreen(context, "cn.syvavan.kuwanapp.my.activity.MessageActivity");
        } else if (url.startsWith("KU_WAN_PAGE_TASK")) {
            openScreen(context, "cn.syvavan.kuwanapp.my.activity.MyTaskActivity");
        } else if (url.startsWith("KU_WAN_PAGE_SMALL_GAME")) {
            openScreen(context, "cn.syvavan.kuwanapp.my.activity.MySmallGameActivity");
        }
    }

    /** Opens the offer page of the game with this id. */
    public static void openAdWall(Context context, String gameId) {
        if (context == null || gameId == null || gameId.isEmpty()) {
            return;
        }
        CommonWebviewActivity.Companion.start(context, AD_WALL_URL + Uri.encode(gameId), true);
    }

    /** Page=n picks the n-th tab (from 1) of the main screen; a bad n is ignored. */
    private static void openTab(Context context, String url) {
        int page;
        try {
            page = Integer.parseInt(Uri.parse(url).getQueryParameter("Page"));
        } catch (RuntimeException e) {
            return;
        }
        List<RespHomeTabBean> tabs = homeTabs;
        if (tabs == null || page < 1 || page > tabs.size()) {
            return;
        }
        Intent intent = new Intent().setClassName(context, MAIN_ACTIVITY);
        intent.putExtra("extra_index", tabs.get(page - 1).getSubTitle());
        start(context, intent);
    }

    private static void openScreen(Context context, String className) {
        start(context, new Intent().setClassName(context, className));
    }

    private static void start(Context context, Intent intent) {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
