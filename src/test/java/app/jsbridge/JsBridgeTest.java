/*
 * Feeds JSON commands to JsBridge the way a page would, on a CommonWebviewActivity that has loaded
 * a link, and checks what each command starts. Each command returns a code at once (200 when it is
 * accepted); its effect is posted to the main looper, so the test idles the looper before looking
 * for started activities, bus events or dialogs. The commands run in order on one bridge and one
 * page. Unknown methods and text that is not JSON must come back as code -1 rather than throw.
 */
package app.jsbridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import cn.syvavan.kuwanapp.R;
import cn.syvavan.kuwanapp.common.activity.CommonWebviewActivity;
import com.jeremyliao.liveeventbus.LiveEventBus;
import f.b.a.event.VideoRewardEvent;
import server.StandInServer;
import start.StartApp;

// The pages' bridge: each command starts its part of the app; an unknown command or a request that is not JSON is an error.
@RunWith(StartApp.Runner.class)
public class JsBridgeTest {
    @BeforeClass
    public static void startServer() {
        StandInServer.start();
    }

    /**
     * Reads the code field from the bridge's JSON reply.
     */
    private static int code(String answer) throws Exception {
        return new JSONObject(answer).getInt("code");
    }

    @Test
    public void eachCommandStartsItsPart() throws Exception {
        CommonWebviewActivity page = Robolectric.buildActivity(CommonWebviewActivity.class,
                new Intent().putExtra("extra_link", "https://app.example/h5/welfare.html")).setup().get();
        JsBridge bridge = new JsBridge(page, new HashMap<>());
        List<VideoRewardEvent> rewards = new ArrayList<>();
        // Every reward posted on the bus is collected here, so the rewardVideo step can count and
        // inspect them.
        LiveEventBus.get(VideoRewardEvent.class.getName(), VideoRewardEvent.class).observeForever(rewards::add);

        // openVideo is expected to start the welfare VideoActivity.
        assertEquals(200, code(bridge.handleRequest("{\"method\":\"openVideo\"}")));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("cn.syvavan.kuwanapp.welfare.VideoActivity", shadowOf(page).getNextStartedActivity().getComponent().getClassName());

        // rewardVideo carries an ad codeId; the reward that follows is expected with source_home
        // and business type "2".
        assertEquals(200, code(bridge.handleRequest("{\"method\":\"rewardVideo\",\"codeId\":\"945\"}")));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, rewards.size()); // the ad's close rewards the user
        assertEquals("source_home", rewards.get(0).source);
        assertEquals("2", rewards.get(0).businessType);

        assertEquals(200, code(bridge.handleRequest("{\"method\":\"share\",\"title\":\"T\",\"url\":\"https://app.example/s\"}")));
        shadowOf(Looper.getMainLooper()).idle();
        // the share panel (a main screen left open by another test may show its reward dialog after it)
        assertTrue(ShadowDialog.getShownDialogs().stream().anyMatch(d -> d.isShowing() && d.findViewById(R.id.rv_share) != null));

        assertEquals(200, code(bridge.handleRequest("{\"method\":\"openUrl\",\"url\":\"https://app.example/h5/page2.html\"}")));
        shadowOf(Looper.getMainLooper()).idle();
        // openUrl opens the link in a new CommonWebviewActivity, passing it in extra_link.
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(CommonWebviewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("https://app.example/h5/page2.html", next.getStringExtra("extra_link"));
    }

    @Test
    public void anUnknownCommandIsAnError() throws Exception {
        JsBridge bridge = new JsBridge(Robolectric.buildActivity(CommonWebviewActivity.class).setup().get(), new HashMap<>());
        // Both the unknown method and the unparsable request are answered with -1 instead of an
        // exception.
        assertEquals(-1, code(bridge.handleRequest("{\"method\":\"deleteAll\"}")));
        assertEquals(-1, code(bridge.handleRequest("not json")));
    }
}
