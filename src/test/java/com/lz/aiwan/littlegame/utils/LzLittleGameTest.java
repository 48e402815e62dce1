/*
 * Tests that call the LzLittleGame singleton's list getters and addGameView against a local
 * server. Each callback writes into the shared answer array. answer(int) then polls until a status
 * appears, asserts it, and clears the slot, so several calls can be awaited one after another in
 * one test. The SDK is launched again before every test for user 10001. launchSdk is public and
 * static so other tests can start the SDK the same way.
 */
package com.lz.aiwan.littlegame.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.FrameLayout;

import com.lz.aiwan.littlegame.bean.AdConfig;
import com.lz.aiwan.littlegame.bean.ClassGameModel;
import com.lz.aiwan.littlegame.bean.GameCenterConfig;
import com.lz.aiwan.littlegame.bean.GameModel;
import com.lz.aiwan.littlegame.bean.IAddGameListCallBack;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import server.StandInServer;
import start.StartApp;

// The list data the SDK gives its host: played games, all games, games by class (status 200 for the server's 0, the
// list, the message; -101 without a context), and addGameView, the game list page put into the host's layout.
@RunWith(StartApp.Runner.class)
public class LzLittleGameTest {
    /**
     * Slot 0 holds the status, slot 1 the list and slot 2 the message. Only slot 0 is reset
     * between awaits, so slots 1 and 2 keep whatever the last callback wrote.
     */
    private final Object[] answer = new Object[3];

    @BeforeClass
    public static void startServer() {
        StandInServer.start();
    }

    /** Starts the SDK as the host does, for that user, with the default game-center settings. */
    public static void launchSdk(String userId) {
        AdConfig ad = new AdConfig();
        ad.userid = userId;
        LzLittleGame.getInstance().LaunchLGSDK(RuntimeEnvironment.getApplication(), "YOUR_LZ_APP_ID", "YOUR_LZ_APP_SECRET", ad, new GameCenterConfig(), false);
    }

    @Before
    public void launch() {
        launchSdk("10001");
    }

    private List<?> answer(int status) throws InterruptedException {
        // Polls at most 50 times at 100 ms, about 5 seconds, and stops as soon as a callback has
        // stored a status. If none arrives, the assertion below compares the expected status with
        // null and fails.
        for (int i = 0; i < 50 && answer[0] == null; i++) StartApp.Runner.settle(100);
        assertEquals(status, answer[0]);
        List<?> list = (List<?>) answer[1];
        // Clearing the status lets the next await wait for its own callback instead of finding
        // this one's value.
        answer[0] = null;
        return list;
    }

    @Test
    public void theListsComeBackWithStatusListAndMessage() throws Exception {
        LzLittleGame sdk = LzLittleGame.getInstance();
        sdk.getPlayedGameListData(null, (status, list, msg) -> { answer[0] = status; answer[1] = list; });
        // With a null context the callback reports -101 at once and passes no list.
        assertNull(answer(-101));

        sdk.getPlayedGameListData(RuntimeEnvironment.getApplication(), (status, list, msg) -> { answer[0] = status; answer[1] = list; answer[2] = msg; });
        GameModel played = (GameModel) answer(200).get(0);
        assertEquals("success", answer[2]);
        assertTrue(played.getGname().length() > 0 && played.getIcon().startsWith("https://"));

        sdk.getGameListData(RuntimeEnvironment.getApplication(), (status, list, msg) -> { answer[0] = status; answer[1] = list; });
        // The count is the number of games the local server's game list holds.
        assertEquals(22, answer(200).size());

        sdk.getAllClassGamesData(RuntimeEnvironment.getApplication(), (status, list, msg) -> { answer[0] = status; answer[1] = list; });
        List<?> classes = answer(200);
        assertEquals(3, classes.size());
        assertEquals("休闲", ((ClassGameModel) classes.get(0)).getClassname());
        assertTrue(((ClassGameModel) classes.get(0)).getData().size() > 0);
    }

    @Test
    public void addGameViewPutsTheSignedGameListPageIntoTheLayout() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout layout = new FrameLayout(host);
        LzLittleGame.getInstance().addGameView(layout, host, new IAddGameListCallBack() {
            @Override
            public void onSuccess() {
                answer[0] = 200;
            }

            @Override
            public void onFailure(int code, String msg) {
                answer[0] = code;
            }
        });
        // The page view is added asynchronously, so this polls up to 50 times at 100 ms until the
        // layout has a child.
        for (int i = 0; i < 50 && layout.getChildCount() == 0; i++) StartApp.Runner.settle(100);
        ResWebView page = (ResWebView) layout.getChildAt(0);
        // The child must be the very ResWebView instance the SDK keeps in its webView field, not a
        // copy.
        assertSame(LzLittleGame.getInstance().webView, page);
        String url = shadowOf(page).getLastLoadedUrl();
        assertTrue(url, url.startsWith("https://games.example/page/gamelist.html?t=2&v=202&") && url.contains("&keycode="));
        // Robolectric's shadow web view does not load pages, so onPageFinished is called by hand.
        // That call is what leads to the onSuccess the next line waits for.
        shadowOf(page).getWebViewClient().onPageFinished(page, url); // the page has loaded
        // onSuccess stores 200; onFailure stores its error code, which would make this assertion
        // fail.
        answer(200);
    }
}
