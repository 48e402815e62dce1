/*
 * Plays H5 games through the SDK as a host would. open() starts a game from openGameByGid, and
 * bridge() feeds ldjsbridge URLs to the web view client and returns the callback script the page
 * got back. The callbacks installed before each test record play time, saved data and shown ads.
 * Package fields of H5GameActivity and its helpers are read and set directly. The server's report
 * list is reached by reflection through the system class loader. Each test picks the gid whose
 * server settings give the needed package, orientation, save keys or config. Native graphics mode
 * lets the screenshot test draw real pixels.
 */
package com.lz.aiwan.littlegame.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ListView;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.lz.aiwan.littlegame.bean.AdConfig;
import com.lz.aiwan.littlegame.bean.GameCenterConfig;
import com.lz.aiwan.littlegame.bean.IGamePlayCallback;
import com.lz.aiwan.littlegame.utils.H5GameBridge;
import com.lz.aiwan.littlegame.utils.JavaScriptInterface;
import com.lz.aiwan.littlegame.utils.LzLittleGame;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.game.GameDialogManager;
import app.game.RankDialog;
import app.game.RankingDialog;
import app.game.SoundPlayer;
import server.StandInServer;
import start.StartApp;

// The H5 game player: a game opened from its package (downloaded and unzipped), else online, else the error page;
// its orientation and Back as the server says; play time counted while touched and handed to the host; cloud save and
// its upload triggers; in-game ads in the configured channel order; score and ranking; logs and config; share panel;
// QR screenshot; coin sound.
@RunWith(StartApp.Runner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class H5GameActivityTest {
    /**
     * The Robolectric application, used for the SDK launch, resources and the shadow package
     * manager.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Codes the host's ad callback reported with action 1, in order; the channel test compares the
     * whole sequence.
     */
    private final List<String> shownAds = new ArrayList<>();
    /**
     * Game id, game name and play time (as a string) from the last play-time callback; these stay
     * null while no play time has been handed over.
     */
    private final String[] played = new String[3];
    /**
     * JSON from the last game-data callback, parsed by the save test after exit.
     */
    private String gameData;
    /**
     * Controller of the latest open(), kept so a test can pause that game.
     */
    private ActivityController<H5GameActivity> controller;

    @BeforeClass
    public static void startServer() {
        StandInServer.start();
    }

    @Before
    public void launchSdk() {
        // Both in-game reward codes are set; the channel test relaunches with empty codes to take
        // a channel away.
        launch("YOUR_TT_REWARD_VIDEO_V_CODE", "YOUR_GDT_REWARD_CODE");
        LzLittleGame.getInstance().setGamePlayCallback(new IGamePlayCallback() {
            @Override
            public void gameClickCallback(String gameId, String gameName) {
            }

            @Override
            public void gamePlayTimeCallback(Context context, String gameId, String gameName, int playTime) {
                played[0] = gameId;
                played[1] = gameName;
                played[2] = String.valueOf(playTime);
            }
        });
        LzLittleGame.getInstance().setiGameDataCallback((gid, gname, json) -> gameData = json);
        LzLittleGame.getInstance().setiGameAdCallBack((code, type, action) -> {
            // Only action 1 counts as shown; other action values are ignored.
            if (action == 1) shownAds.add(code);
        });
    }

    /** The host's SDK launch (as MainActivity's), with these in-game reward codes (CSJ vertical, GDT). */
    private void launch(String csjReward, String gdtReward) {
        // Each call relaunches the SDK with a new config. The ad codes here are the ones the game
        // chooses between, and the nickname is what the ranking row shows.
        AdConfig config = new AdConfig();
        config.setTtRewardVideo_v_code(csjReward);
        config.setGdtRewardVideo_code(gdtReward);
        config.setTtFullVideo_v_code("YOUR_TT_FULL_VIDEO_V_CODE");
        config.setTtNativeExpressAd("YOUR_TT_NATIVE_EXPRESS_CODE");
        config.setUserid("h5tester");
        config.setNickName("玩家");
        LzLittleGame.getInstance().LaunchLGSDK(app, "YOUR_LZ_APP_ID", "YOUR_LZ_APP_SECRET", config, new GameCenterConfig(), false);
    }

    private H5GameActivity open(String gid) throws InterruptedException {
        // Only the intent this activity starts is used.
        android.app.Activity host = Robolectric.buildActivity(android.app.Activity.class).setup().get(); // the host's screen
        LzLittleGame.getInstance().openGameByGid(host, gid);
        Intent intent = shadowOf(host).getNextStartedActivity();
        // setup takes the game through create, start and resume, so the page loads and play-time
        // counting can begin.
        controller = Robolectric.buildActivity(H5GameActivity.class, intent).setup();
        // Two seconds cover the package download and unzip, or the server reply, before the loaded
        // URL is read.
        StartApp.Runner.settle(2000);
        return controller.get();
    }

    /** The page calls the bridge (ldjsbridge URL through the web view client); returns the script the page got back. */
    private static String bridge(H5GameActivity game, String action, String args) throws Exception {
        // The URL is built from the plugin H5GameBridge, the action, callback id cb and, as the
        // query, the URL-encoded JSON argument array.
        String url = "ldjsbridge://H5GameBridge/" + action + "/cb?" + URLEncoder.encode(args, "UTF-8");
        // Returning true means the client took the URL as a bridge call instead of navigating to
        // it.
        assertTrue(shadowOf(game.webView).getWebViewClient().shouldOverrideUrlLoading(game.webView, url));
        StartApp.Runner.settle(1500);
        // The answer arrives as a javascript: URL loaded into the web view, in the shape answer()
        // builds.
        return shadowOf(game.webView).getLastLoadedUrl();
    }

    private static String answer(String value) {
        // Builds the callback for id cb with code 0 and a raw JS value, so strings must come
        // quoted: answer("\"0\"") gives ...callback("cb",0,"0").
        return "javascript:window.LDJSBridge&&LDJSBridge.callback(\"cb\",0," + value + ")";
    }

    private static void touch(H5GameActivity game) {
        long now = SystemClock.uptimeMillis();
        // A single down event serves as one touch; no up event follows.
        game.webView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The play-time and ad reports the stand-in server received (it lives in the JVM's own class loader). */
    @SuppressWarnings("unchecked")
    private static List<Map<String, String>> reports() throws Exception {
        // The server runs outside Robolectric's sandbox, so its REPORTS list is reached through
        // the system class loader without initialising the class again. It is copied so later
        // reports cannot change the list a caller is walking.
        java.lang.reflect.Field f = Class.forName("server.H5GameRoutes", false, ClassLoader.getSystemClassLoader()).getDeclaredField("REPORTS");
        f.setAccessible(true);
        return new ArrayList<>((List<Map<String, String>>) f.get(null));
    }

    private static void exit(H5GameActivity game) throws InterruptedException {
        // Clicks close, then confirm in the exit dialog. The settle gives the exit reports and the
        // host callbacks time to run.
        game.findViewById(com.lz.aiwan.littlegame.R.id.rl_h5game_close).performClick();
        ShadowDialog.getLatestDialog().findViewById(com.lz.aiwan.littlegame.R.id.tv_alert_game_finish_confirm).performClick();
        StartApp.Runner.settle(1000);
    }

    @Test
    public void aGameLoadsFromItsUnzippedPackageElseOnlineElseTheErrorPage() throws Exception {
        H5GameActivity game = open("2"); // package downloaded and unzipped
        String url = shadowOf(game.webView).getLastLoadedUrl();
        assertTrue(url, url.endsWith("/lzgames/g2/1/index.html?gid=2"));
        File index = new File(url.substring("file://".length(), url.indexOf('?')));
        assertTrue(index.isFile());
        assertFalse(new File(index.getParentFile().getParentFile(), "1.zip").exists()); // the zip is removed once unzipped
        assertEquals("100%", game.loadingPercent.getText().toString());
        android.view.ViewGroup.MarginLayoutParams bar = (android.view.ViewGroup.MarginLayoutParams) game.titleLayout.getLayoutParams();
        // The title bar's margins plus its size must stay within the screen.
        assertTrue(bar.leftMargin + bar.width <= game.screenWidth && bar.topMargin + bar.height <= game.screenHeight); // on screen
        game.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK));
        assertTrue(GameDialogManager.getInstance().dialog.isShowing()); // Back (forbidback 0) asks before leaving
        GameDialogManager.getInstance().dialog.dismiss();

        assertEquals("https://games.example/page/play.html?gid=3", shadowOf(open("3").webView).getLastLoadedUrl()); // package missing
        // Gids 3 and 1 fall back to the online play page, carrying their gid.
        assertEquals("https://games.example/page/play.html?gid=1", shadowOf(open("1").webView).getLastLoadedUrl()); // no package

        H5GameActivity withScript = open("5"); // its API script (apijsurl) runs in the page once loaded
        // The shadow web view does not load pages, so the finish callback is fired by hand with
        // the loaded URL to trigger the API script.
        shadowOf(withScript.webView).getWebViewClient().onPageFinished(withScript.webView, shadowOf(withScript.webView).getLastLoadedUrl());
        assertTrue(shadowOf(withScript.webView).getLastEvaluatedJavascript().contains("window.LDJSBridge = {"));

        H5GameActivity unknown = open("999");
        assertTrue(shadowOf(unknown.webView).getLastLoadedUrl().contains("/page/game_error.aspx"));
        // Finishing the error page without the exit dialog must not hand over any play time.
        unknown.finish();
        assertEquals(null, played[0]); // no play time for the error page
    }

    @Test
    public void aGameSaysItsOrientationAndWhetherBackIsForbidden() throws Exception {
        // Gid 15 is set to landscape and gid 16 to portrait by the server.
        assertEquals(android.content.pm.ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, open("15").getRequestedOrientation());
        H5GameActivity game = open("16");
        assertEquals(android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, game.getRequestedOrientation());
        android.app.Dialog before = ShadowDialog.getLatestDialog();
        // Returning true means Back was consumed, even though nothing follows from it.
        assertTrue(game.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK)));
        assertEquals(before, ShadowDialog.getLatestDialog()); // Back (forbidback 1) does nothing: no exit dialog
        assertFalse(game.isFinishing());
    }

    @Test
    public void playTimeIsReportedAndHandedToTheHostOnExit() throws Exception {
        H5GameActivity game = open("1");
        // Twelve touches 250 ms apart keep the game touched for about 3 s.
        for (int i = 0; i < 12; i++) {
            touch(game);
            StartApp.Runner.settle(250);
        }
        exit(game);
        assertTrue(game.isFinishing());
        assertEquals("1", played[0]);
        assertEquals("消消乐", played[1]);
        // At least 2 of the roughly 3 touched seconds must be counted, which leaves slack for
        // second boundaries.
        assertTrue(played[2], Integer.parseInt(played[2]) >= 2);
        Map<String, String> last = null;
        // The last addSCTj report's gtime must equal the play time handed to the host.
        for (Map<String, String> r : reports()) if ("addSCTj".equals(r.get("action"))) last = r;
        assertEquals(played[2], last.get("gtime"));
    }

    @Test
    public void playTimeCountsOnlyWithinThreeSecondsOfATouchAndNotWhilePaused() throws Exception {
        H5GameActivity game = open("1");
        StartApp.Runner.settle(6000); // untouched since it loaded
        int idle = game.playTime;
        // Only the first few seconds after loading may count; at most 4.
        assertTrue("counted " + idle, idle <= 4);
        StartApp.Runner.settle(2000);
        // Two more untouched seconds must add nothing.
        assertEquals(idle, game.playTime);

        for (int i = 0; i < 16; i++) { // touched for 4 s
            touch(game);
            StartApp.Runner.settle(250);
        }
        int touched = game.playTime;
        // Sixteen touches 250 ms apart make 4 s touched, of which at least 3 must be counted.
        assertTrue("counted " + (touched - idle), touched - idle >= 3);

        // A fresh touch and then a pause: the 2.5 s that follow lie inside the three-second
        // window, so only the pause can stop the count.
        touch(game);
        controller.pause();
        StartApp.Runner.settle(2500);
        assertEquals(touched, game.playTime);
    }

    @Test
    public void savesGoUpOnTimelyKeysOnTheirDelayAndOnExitAndComeBackNextTime() throws Exception {
        H5GameActivity game = open("4");
        // Cleared first so saves from earlier runs of gid 4 don't leak in; the bridge answers "0".
        assertEquals(answer("\"0\""), bridge(game, "clearAppLocalData", "[]"));
        bridge(game, "setAppLocalData", "[\"level\",\"3\"]"); // timely key: uploaded at once
        bridge(game, "setAppLocalData", "[\"coins\",\"50\"]"); // not uploaded yet
        assertEquals("50", new JavaScriptInterface(game, game.webView).getAppLocalData("coins"));
        // Opening gid 4 again reads what the server now holds: the timely key level has arrived,
        // but coins has not.
        H5GameActivity peek = open("4");
        assertEquals("3", new JavaScriptInterface(peek, peek.webView).getAppLocalData("level"));
        assertEquals(null, new JavaScriptInterface(peek, peek.webView).getAppLocalData("coins"));

        // Sets the last submit back 61 s. The next set then finds the 60 s delay passed and
        // uploads the pending coins with it.
        game.lastSubmitTime -= 61; // delaysubmitsec (60) has passed
        bridge(game, "setAppLocalData", "[\"gold\",\"9\"]");
        peek = open("4");
        assertEquals("50", new JavaScriptInterface(peek, peek.webView).getAppLocalData("coins"));

        assertEquals(answer("\"0\""), bridge(game, "removeAppLocalData", "[\"level\"]"));
        bridge(game, "setAppLocalData", "[\"coins\",\"70\"]");
        exit(game);
        JSONObject out = new JSONObject(gameData); // outkeys level,coins
        assertEquals("70", out.getString("coins"));
        // A removed out-key still appears in the game data, as an empty string.
        assertEquals("", out.getString("level"));
        peek = open("4");
        assertEquals("70", new JavaScriptInterface(peek, peek.webView).getAppLocalData("coins"));
        // The exit upload carried coins 70 and no longer holds level.
        assertEquals(null, new JavaScriptInterface(peek, peek.webView).getAppLocalData("level"));
    }

    @Test
    public void anAdIsPlayedAndThePageAndBridgeAreAnswered() throws Exception {
        H5GameActivity game = open("5");
        // Ad type "0" answers the bridge with "1000" and calls h5GameShowAdComplete("0") on the
        // page. With no channel order set, the CSJ reward code is used.
        assertEquals(answer("\"1000\""), bridge(game, "playAd", "[\"0\"]"));
        assertEquals("h5GameShowAdComplete(\"0\")", shadowOf(game.webView).getLastEvaluatedJavascript());
        assertEquals(List.of("YOUR_TT_REWARD_VIDEO_V_CODE"), shownAds);
        boolean loadingShown = false;
        // Looks for a RankDialog that was shown and is no longer showing.
        for (android.app.Dialog d : ShadowDialog.getShownDialogs()) loadingShown |= d instanceof RankDialog && !d.isShowing();
        assertTrue(loadingShown); // the ad-loading dialog, dismissed once the ad showed
        // The newest report is the ad report, with plat "2" and the code that was shown.
        Map<String, String> last = reports().get(reports().size() - 1);
        assertEquals("addAdTj", last.get("action"));
        assertEquals("2", last.get("plat"));
        assertEquals("YOUR_TT_REWARD_VIDEO_V_CODE", last.get("codeid"));

        // Ad type "1" shows the full-screen code, second in the list.
        assertEquals(answer("\"1000\""), bridge(game, "playAd", "[\"1\"]"));
        assertEquals("YOUR_TT_FULL_VIDEO_V_CODE", shownAds.get(1));
    }

    @Test
    public void adChannelsAreTriedInTheConfiguredOrderFallingBackToTheNext() throws Exception {
        H5GameActivity game = open("5");
        // Order is gdt once, then csj twice, then the cycle repeats. Four calls therefore give
        // gdt, csj, csj, gdt.
        game.awPlatCfg = "[{\"plat\":\"gdt\",\"cnt\":1},{\"plat\":\"csj\",\"cnt\":2}]"; // the server's aw_plat_cfg
        for (int i = 0; i < 4; i++) bridge(game, "playAd", "[\"0\"]");
        assertEquals(List.of("YOUR_GDT_REWARD_CODE", "YOUR_TT_REWARD_VIDEO_V_CODE", "YOUR_TT_REWARD_VIDEO_V_CODE", "YOUR_GDT_REWARD_CODE"), shownAds);
        game.finish();

        shownAds.clear();
        launch("", "YOUR_GDT_REWARD_CODE"); // no CSJ reward: GDT reward next
        H5GameActivity noCsj = open("5");
        // Calls the JavaScript interface directly, skipping the bridge URL, and waits for the ad.
        new JavaScriptInterface(noCsj, noCsj.webView).h5GameStartVideoAd("0");
        StartApp.Runner.settle(1000);
        assertEquals(List.of("YOUR_GDT_REWARD_CODE"), shownAds);
        noCsj.finish();

        launch("", ""); // reward codes missing: the full-screen ad CSJ serves
        H5GameActivity none = open("5");
        bridge(none, "playAd", "[\"0\"]");
        // The list is not cleared after the previous launch, so index 0 still holds its GDT code
        // and the CSJ full-screen code lands at index 1.
        assertEquals("YOUR_TT_FULL_VIDEO_V_CODE", shownAds.get(1));
        none.ttFullVideoVerticalCode = ""; // nor a full-screen one: no channel left
        // With no code left, the bridge answers "1001" and the page gets h5GameShowAdError with
        // the ad type.
        assertEquals(answer("\"1001\""), bridge(none, "playAd", "[\"0\"]"));
        assertEquals("h5GameShowAdError(\"0\")", shadowOf(none.webView).getLastEvaluatedJavascript());
    }

    @Test
    public void scoresGoUpAndTheRankingShows() throws Exception {
        H5GameActivity game = open("6");
        assertEquals(answer("\"0\""), bridge(game, "submitRanking", "[\"120\"]"));
        // The toast reports the new best score.
        assertEquals("新纪录 120", toast());
        // After one submit, the user holds score 120 at rank 1.
        assertEquals(answer("{\"status\":200,\"userscore\":\"120\",\"userrank\":\"1\",\"msg\":\"\"}"), bridge(game, "getHighScore", "[]"));
        bridge(game, "showRanking", "[]");
        RankingDialog dialog = GameDialogManager.getInstance().gameDialog;
        assertTrue(dialog.isShowing());
        android.view.WindowManager.LayoutParams size = dialog.getWindow().getAttributes();
        assertEquals((int) (game.screenWidth * 0.8), size.width); // 80% of each side, each from its own side
        assertEquals((int) (game.screenHeight * 0.8), size.height);
        ListView list = dialog.findViewById(com.lz.aiwan.littlegame.R.id.lv_ranking);
        // The first row shows the rank, the config's nickname and the score.
        assertEquals("1. 玩家  120", ((TextView) list.getAdapter().getView(0, null, list).findViewById(com.lz.aiwan.littlegame.R.id.tv_ranking_row)).getText().toString());
        dialog.dismiss();
    }

    @Test
    public void theScoreAndRankingRepliesReachThePage() throws Exception {
        H5GameActivity game = open("7");
        JavaScriptInterface page = new JavaScriptInterface(game, game.webView);
        page.h5GameGetCurrentUserStage(); // no score yet
        StartApp.Runner.settle(1000);
        // The reply reaches the page as one escaped JS string argument holding the whole JSON.
        assertEquals("h5GameGetCurrentUserStageCallBack(\"{\\\"status\\\":200,\\\"userscore\\\":\\\"0\\\",\\\"userrank\\\":\\\"999\\\",\\\"msg\\\":\\\"\\\"}\")",
                shadowOf(game.webView).getLastEvaluatedJavascript());
        page.h5GameUploadUserStage("80");
        StartApp.Runner.settle(1000);
        // The first upload answers "0".
        assertEquals("h5GameUploadUserStageCallBack(\"0\")", shadowOf(game.webView).getLastEvaluatedJavascript());
        page.h5GameUploadUserStage("50"); // lower: kept, no message
        StartApp.Runner.settle(1000);
        // The latest toast is still the one from the 80 upload, since the lower score shows none.
        assertEquals("新纪录 80", toast());
        page.h5GameGetUserStage();
        StartApp.Runner.settle(1000);
        String items = shadowOf(game.webView).getLastEvaluatedJavascript();
        // The stage list is passed as an escaped JSON array string and holds the best score, 80.
        assertTrue(items, items.startsWith("h5GameGetUserStageCallBack(\"[{") && items.contains("\\\"score\\\":\\\"80\\\""));
    }

    @Test
    public void actionsAndLogsAreSentAndTheConfigGoesToThePage() throws Exception {
        H5GameActivity game = open("8");
        assertEquals(answer("\"0\""), bridge(game, "submitUserAction", "[\"1\"]"));
        assertFalse(game.exitDialogEnabled); // a round has started
        assertEquals(answer("\"0\""), bridge(game, "submitLog", "[\"1\",\"hello\"]"));
        String config = bridge(game, "queryH5GameConfig", "[\"8\"]");
        // The config comes back in the callback script and includes the game's level_max setting.
        assertTrue(config, config.contains("level_max"));
    }

    @Test
    public void theSharePanelSharesToWeChatWhenItIsThere() throws Exception {
        H5GameActivity game = open("1");
        // comcfig holds what is shared. btns lists the buttons with a status: wx is 1 and wxq is
        // 0.
        String cfg = "{\"comcfig\":{\"stype\":\"1\",\"dotype\":\"1\",\"title\":\"t\",\"des\":\"来玩\",\"img\":\"\",\"shareurl\":\"https://games.example/\"},"
                + "\"btns\":[{\"type\":\"wx\",\"status\":1},{\"type\":\"wxq\",\"status\":0}]}";
        bridge(game, "ShowSharePannel", new org.json.JSONArray().put("分享").put(cfg).toString());
        H5GameBridge plugin = (H5GameBridge) game.jsBridge.plugins.get("H5GameBridge");
        assertTrue(plugin.sharePopup.popupWindow.isShowing());
        // A button with status 0 only shows a toast and starts no share.
        plugin.sharePopup.pyqText.performClick();
        assertEquals("该功能暂未开通", toast());
        // The panel is shown again before each button press.
        bridge(game, "ShowSharePannel", new org.json.JSONArray().put("分享").put(cfg).toString());
        plugin.sharePopup.haoyouText.performClick();
        // Without the WeChat package installed, the share stops at a toast.
        assertEquals("请先安装微信客户端", toast());

        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        // Installing com.tencent.mm in the shadow package manager makes the next press start a
        // share aimed at that package, with des as the text.
        shadowOf(app.getPackageManager()).installPackage(wechat);
        bridge(game, "ShowSharePannel", new org.json.JSONArray().put("分享").put(cfg).toString());
        plugin.sharePopup.haoyouText.performClick();
        StartApp.Runner.settle(500);
        Intent share = shadowOf(game).getNextStartedActivity();
        assertEquals("com.tencent.mm", share.getComponent().getPackageName());
        assertEquals("来玩", share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void theScreenshotCarriesTheQrCode() throws Exception {
        H5GameActivity game = open("1");
        // Passes the QR code's text and its placement and size values as one JSON object.
        String reply = bridge(game, "screenShotWithQRcode",
                "[{\"ewm\":\"https://games.example/s\",\"ewmsize\":\"0.4\",\"ewmx\":\"0.5\",\"ewmy\":\"0.5\",\"imgHWRate\":\"1.5\"}]");
        // Cuts the argument out between "cb",0, and the closing parenthesis. It is parsed inside a
        // JSON array, which unescapes the quoted path.
        String path = new org.json.JSONArray("[" + reply.substring(reply.indexOf(",0,") + 3, reply.length() - 1) + "]").getString(0);
        // Native graphics mode gives the saved file real pixels, which ImageIO can read.
        java.awt.image.BufferedImage shot = javax.imageio.ImageIO.read(new File(path.substring("file://".length())));
        assertNotNull(path, shot);
        int[] pixels = shot.getRGB(0, 0, shot.getWidth(), shot.getHeight(), null, 0, shot.getWidth());
        BinaryBitmap image = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(shot.getWidth(), shot.getHeight(), pixels)));
        // ZXing decodes the pixels back to the URL, so the QR code was drawn whole and readable.
        assertEquals("https://games.example/s", new QRCodeReader().decode(image).getText());
    }

    @Test
    public void theCoinSoundPlaysUnderBothNames() throws Exception {
        H5GameActivity game = open("1");
        // The raw sound's resource id, looked up by its name.
        int coins = app.getResources().getIdentifier("coins", "raw", app.getPackageName());
        // palyCoinSound and playCoinSound both play the same raw sound.
        bridge(game, "palyCoinSound", "[]");
        // The shadow sound pool plays a sound only once its load is reported, so the load is
        // marked done by hand.
        shadowOf(SoundPlayer.getInstance().soundPool).notifyResourceLoaded(coins, true);
        assertTrue(shadowOf(SoundPlayer.getInstance().soundPool).wasResourcePlayed(coins));
        // Clears the played record so the second check sees only the second call; the sound stays
        // loaded.
        shadowOf(SoundPlayer.getInstance().soundPool).clearPlayed();
        bridge(game, "playCoinSound", "[]");
        assertTrue(shadowOf(SoundPlayer.getInstance().soundPool).wasResourcePlayed(coins));
    }
}
