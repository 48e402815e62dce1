package server;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.BeforeClass;
import org.junit.Test;

// The app's hosts lead to the stand-in server through the test JVM's settings (hosts file, trust store), and its
// user endpoints answer 301 in the envelope unless the token header names a signed-in user.
public class StandInServerTest {
    @BeforeClass
    public static void start() {
        StandInServer.start();
    }

    private static JsonObject get(String url, String token) throws Exception {
        Request.Builder request = new Request.Builder().url(url);
        if (token != null) request.header("token", token);
        try (Response response = new OkHttpClient().newCall(request.build()).execute()) {
            return new Gson().fromJson(response.body().string(), JsonObject.class);
        }
    }

    @Test
    public void theTabListAnswersOnTheAppsApiHost() throws Exception {
        JsonObject body = get("https://prod.api.example/app/v1/tab/queryTab", null);
        assertEquals(200, body.get("code").getAsInt());
        assertEquals(5, body.getAsJsonArray("data").size());
    }

    @Test
    public void aUserEndpointAnswers301UnlessTheTokenIsKnown() throws Exception {
        StandInServer.route("GET test/me", true, r -> r.user);
        StandInServer.TOKENS.put("token-1", "1001");
        assertEquals(301, get("https://dev.api.example/test/me", null).get("code").getAsInt());
        assertEquals(301, get("https://dev.api.example/test/me", "token-2").get("code").getAsInt());
        JsonObject body = get("https://dev.api.example/test/me", "token-1");
        assertEquals(200, body.get("code").getAsInt());
        assertEquals("1001", body.get("data").getAsString());
    }
}
