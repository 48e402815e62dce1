/*
 * Tests the mini-game API client's URL signing and callback delivery against StandInServer. The
 * first test rebuilds the keycode from the signed URL itself and compares it with the one the
 * client wrote, then posts for real and checks that the server accepted it. post() starts the
 * async form POST and waits by settling the runner until a callback has recorded its thread. The
 * answer array is the only state the callbacks and the assertions share, so a second post in the
 * same test clears its thread slot first.
 */
package app.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.net.Uri;
import android.os.Looper;

import com.lz.aiwan.littlegame.utils.LzLittleGameTest;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import common.util.AppUtils;
import okhttp3.Request;
import server.StandInServer;
import start.StartApp;

// The mini-game API client: a form POST to a URL carrying the device fields and the keycode (MD5 of the sorted
// parameters, the last path segment and the app key), answered on the main thread; a non-2xx answer is a failure.
@RunWith(StartApp.Runner.class)
public class NetClientTest {
    /**
     * Slot 1 doubles as the done flag that post() polls; slot 2 is filled only by onFailure.
     */
    private final Object[] answer = new Object[3]; // body or exception, the thread, the request

    @BeforeClass
    public static void startServer() {
        StandInServer.start();
    }

    @Before
    public void launch() {
        LzLittleGameTest.launchSdk("10001");
    }

    /**
     * Waits up to 100 settles of 50 ms, about 5 s in all. If no callback arrives in that time,
     * answer keeps whatever an earlier post left in it.
     */
    private void post(String url, Map<String, String> params) throws Exception {
        NetClient.postFormAsync(RuntimeEnvironment.getApplication(), url, params, "", new NetClient.ResultCallback() {
            @Override
            public void onSuccess(String data) {
                answer[0] = data;
                answer[1] = Thread.currentThread();
            }

            @Override
            public void onFailure(Request request, IOException e) {
                answer[0] = e;
                answer[1] = Thread.currentThread();
                answer[2] = request;
            }
        });
        // Stops as soon as either callback has stored its thread, so a fast answer does not cost
        // the full wait.
        for (int i = 0; i < 100 && answer[1] == null; i++) StartApp.Runner.settle(50);
    }

    @Test
    public void theKeycodeSignsTheSortedParametersAndTheServerAnswersOnTheMainThread() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Map<String, String> params = new HashMap<>();
        params.put("pageno", "1");
        params.put("action", "getListPlayed");
        NetClient.getInstance(context).initDeviceInfo(context); // as postFormAsync does first
        String url = NetClient.getInstance(context).buildSignedUrl("https://games.example/api/h5gameList.ashx", "", params);
        Uri uri = Uri.parse(url);
        assertEquals("10001", uri.getQueryParameter("userid"));
        assertEquals("YOUR_LZ_APP_ID", uri.getQueryParameter("appid"));
        // A TreeMap orders keys alphabetically, so the signed text does not depend on HashMap
        // order. The query values are added still URL-encoded, as they appear in the URL.
        TreeMap<String, String> sorted = new TreeMap<>(params);
        for (String pair : uri.getEncodedQuery().split("&")) {
            String[] kv = pair.split("=", -1);
            if (!kv[0].equals("keycode")) sorted.put(kv[0], kv[1]);
        }
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, String> e : sorted.entrySet()) text.append('&').append(e.getKey()).append('=').append(e.getValue());
        // For example, the text becomes
        // "action=getListPlayed&appid=…&…&pageno=1&userid=10001h5gamelist.ashx". It is decoded
        // once and encoded once so the encoding is even, then lowercased, given the app secret,
        // and signed.
        String signed = URLEncoder.encode(URLDecoder.decode(text.substring(1) + "h5gamelist.ashx", "UTF-8"), "UTF-8");
        assertEquals(AppUtils.sign(signed.toLowerCase() + "YOUR_LZ_APP_SECRET"), uri.getQueryParameter("keycode"));

        post("https://games.example/api/h5gameList.ashx", params);
        assertEquals(0, new JSONObject((String) answer[0]).getInt("status")); // the server found the keycode right
        assertSame(Looper.getMainLooper().getThread(), answer[1]);

        params.put("msg", "100%"); // a "%" without two hex digits, as plain text has: signed as it stands
        // Without this reset the wait loop in post() would end at once on the first answer's
        // thread.
        answer[1] = null;
        post("https://games.example/api/h5gameList.ashx", params);
        assertEquals(0, new JSONObject((String) answer[0]).getInt("status"));
    }

    @Test
    public void aNon2xxAnswerReachesOnFailure() throws Exception {
        // The test expects this path to draw a 404 from the server, which reaches onFailure as an
        // IOException.
        post("https://games.example/page/none.ashx", new HashMap<>());
        assertTrue(answer[0] instanceof IOException);
        assertTrue(((IOException) answer[0]).getMessage().contains("404"));
        assertSame(Looper.getMainLooper().getThread(), answer[1]);
        // The failing request that onFailure receives is the signed one, with its keycode in the
        // URL.
        assertTrue(((Request) answer[2]).url().toString().contains("keycode="));
    }
}
