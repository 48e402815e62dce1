package cn.syvavan.kuwanapp.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lz.aiwan.littlegame.bean.IGamePlayCallback;
import com.lz.aiwan.littlegame.utils.LzLittleGame;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import app.bootstrap.home.TabListHandler;
import app.databinding.MainBinding;
import cn.syvavan.kuwanapp.R;
import cn.syvavan.kuwanapp.bean.response.RespHomeTabBean;
import cn.syvavan.kuwanapp.earn.fragment.EarnFragment;
import cn.syvavan.kuwanapp.user.PhoneLoginActivity;
import server.StandInServer;
import start.StartApp;

// Main screen: the server's tabs in the bottom bar, the launching intent's tab opened; tabs whose status is not "1"
// dropped; Back on a web tab goes back in its page first, then warns before leaving; the mini-game play-time reward
// (none up to 30 s, a third up to 360 s, then 120) shown as received coins; the player's name and avatar for the game SDK.
@RunWith(StartApp.Runner.class)
public class MainActivityTest {
    @BeforeClass
    public static void startServer() {
        StandInServer.start();
    }


    /**
     * Builds, creates and resumes the activity, then waits so the tab-list request has answered
     * before callers read the bar.
     */
    private static MainActivity open(String tab) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("extra_index", tab);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        StartApp.Runner.settle(2000);
        return activity;
    }

    @Test
    public void theServersTabsFillTheBarAndTheIntentsTabOpens() throws Exception {
        MainActivity activity = open("earn");
        MainBinding binding = (MainBinding) activity.getBinding();
        // The server sends five tabs, and child 1 is the earn tab with its Chinese caption.
        assertEquals(5, binding.bottomNav.getChildCount());
        assertEquals("赚钱", ((TextView) binding.bottomNav.getChildAt(1).findViewById(R.id.tv_tab_name)).getText().toString());
        assertEquals("earn", activity.currentTab);
        assertTrue(activity.getFragmentSwitcher().findFragment("earn") instanceof EarnFragment);

        // Clicking child 4, the last tab, must switch currentTab to "my". The short wait lets the
        // switch run.
        binding.bottomNav.getChildAt(4).performClick();
        StartApp.Runner.settle(500);
        assertEquals("my", activity.currentTab);
    }

    @Test
    public void onlyTabsWithStatusOneAreKept() throws Exception {
        MainActivity activity = open("home_page");
        // Of the three tabs, earn has status "0" and must be dropped, leaving home_page and my in
        // that order.
        List<RespHomeTabBean> tabs = new Gson().fromJson("[{\"title\":\"首页\",\"subTitle\":\"home_page\",\"status\":\"1\"},"
                + "{\"title\":\"赚钱\",\"subTitle\":\"earn\",\"status\":\"0\"},{\"title\":\"我的\",\"subTitle\":\"my\",\"status\":\"1\"}]",
                new TypeToken<List<RespHomeTabBean>>() {}.getType());
        new TabListHandler(activity).invoke(tabs);
        StartApp.Runner.settle(300);
        assertEquals(2, activity.getHomeTabs().size());
        assertEquals("my", activity.getHomeTabs().get(1).getSubTitle());
        // The bar is rebuilt from the filtered list, so it has only two children.
        assertEquals(2, ((MainBinding) activity.getBinding()).bottomNav.getChildCount());
    }

    @Test
    public void backOnAWebTabGoesBackInThePageFirst() throws Exception {
        // The same checks run for both web tabs, each in a fresh activity.
        for (String tab : new String[] {"welfare", "invite"}) {
            MainActivity activity = open(tab);
            WebView page = activity.getFragmentSwitcher().findFragment(tab).getView().findViewById(R.id.webView);
            // Two history entries mean the page can go back, so the first Back is handled by the
            // WebView instead of the exit path.
            shadowOf(page).pushEntryToHistory("https://app.example/h5/" + tab + ".html");
            shadowOf(page).pushEntryToHistory("https://app.example/h5/next.html");
            // The toast count is taken before Back, so the test can show that the first Back
            // raised no toast.
            int toasts = ShadowToast.shownToastCount();
            activity.onBackPressed();
            assertEquals(1, shadowOf(page).getGoBackInvocations());
            assertEquals(toasts, ShadowToast.shownToastCount());
            // The second Back no longer goes into the page. It shows the press-again warning, and
            // the activity stays open.
            activity.onBackPressed();
            assertEquals("再按一次退出程序", ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());
            assertFalse(activity.isFinishing());
        }
    }

    @Test
    public void playTimeEarnsNothingToThirtySecondsAThirdToSixMinutesThen120() throws Exception {
        System.setProperty("standin.smscode", "135790");
        PhoneLoginActivity login = Robolectric.buildActivity(PhoneLoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_phone)).setText("13800138012");
        login.findViewById(R.id.tv_send_code).performClick();
        StartApp.Runner.settle(1000);
        ((EditText) login.findViewById(R.id.et_code)).setText("135790");
        login.findViewById(R.id.tv_login).performClick();
        StartApp.Runner.settle(1500);
        System.clearProperty("standin.smscode");

        MainActivity activity = open("home_page");
        // the home tab's userInfo: the player's name and avatar kept and handed to the game SDK, for scores and rankings
        assertEquals("用户8012", activity.nicknameStore.getValue(MainActivity.propertyKeys[2]));
        assertEquals("用户8012", LzLittleGame.getInstance().getAdConfig().getNickName());
        // The avatar URL is built from the stored user id, so it changes with each user.
        assertEquals("https://app.example/img/avatar/" + activity.userIdStore.getValue(MainActivity.propertyKeys[1]) + ".png",
                LzLittleGame.getInstance().getAdConfig().getHeadUrl());
        IGamePlayCallback callback = LzLittleGame.getInstance().getGamePlayCallback();
        // The latest dialog is taken before any reward. If no new dialog appears afterwards, a 30
        // s play earned nothing.
        Dialog before = ShadowDialog.getLatestDialog(); // the update dialog
        callback.gamePlayTimeCallback(activity, "g1", "捕鱼", 30);
        StartApp.Runner.settle(1000);
        assertSame(before, ShadowDialog.getLatestDialog());
        // Each pair is seconds played and coins shown. 31 s gives 31/3 = 10 after integer
        // division, and 359 s gives 119. 361 s is past 360, so it gets the fixed 120.
        int[][] cases = {{31, 10}, {359, 119}, {361, 120}};
        for (int[] c : cases) {
            callback.gamePlayTimeCallback(activity, "g1", "捕鱼", c[0]);
            StartApp.Runner.settle(1500);
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertEquals(String.valueOf(c[1]), ((TextView) dialog.findViewById(R.id.tv_gold)).getText().toString());
            // Dismissed before the next case, so each case reads its own dialog.
            dialog.dismiss();
        }
    }
}
