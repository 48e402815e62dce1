package cn.syvavan.kuwanapp.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.reflect.TypeToken;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.annotation.Annotation;
import java.util.Map;

import app.util.PreferenceProperty;
import cn.syvavan.kuwanapp.common.viewmodels.CommonViewModel;
import cn.syvavan.kuwanapp.http.factory.CustomizeGsonConverterFactory;
import cn.syvavan.kuwanapp.http.status.BaseBean;
import cn.syvavan.kuwanapp.http.status.CustomException;
import cn.syvavan.kuwanapp.http.status.ResultState;
import cn.syvavan.kuwanapp.http.status.ResultStateKt;
import okhttp3.MediaType;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import server.StandInServer;
import start.StartApp;

// The {code,msg,data} envelope of every API call, as the app reads it: 200 gives Success with the data, another code
// an Error with the server's message, and 301 signs the user out back to the login screen.
@RunWith(StartApp.Runner.class)
public class EnvelopeTest {
    @BeforeClass
    public static void startServer() {
        StandInServer.start();
    }

    @Test
    public void code200GivesSuccessAndTheServerRecordsTheEvent() throws Exception {
        CommonViewModel model = new CommonViewModel();
        // eventTrace sends its request off the main thread and posts the outcome to
        // eventTraceResult later.
        model.eventTrace("app_launch", "");
        ResultState<Object> state = null;
        // Polls up to 100 times with a 50 ms sleep, about five seconds in all. Each round idles
        // the main looper so a posted LiveData value is delivered, and polling stops at the first
        // non-null state.
        for (int i = 0; i < 100 && (state = model.getEventTraceResult().getValue()) == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The state's string is the failure message, so a wrong result shows what it held.
        assertTrue(String.valueOf(state), state instanceof ResultState.Success);
        // The server's most recent recorded event must be the one just sent.
        Map<String, String> last = StandInServer.events().get(StandInServer.events().size() - 1);
        assertEquals("app_launch", last.get("event"));
    }

    @Test
    public void anotherCodeGivesAnErrorWithTheServersMessage() throws Exception {
        // Asks for a converter of BaseBean<Object>, the envelope type. A null Retrofit is passed,
        // and the test relies on the converter being built without one.
        Converter<ResponseBody, ?> converter = CustomizeGsonConverterFactory.create()
                .responseBodyConverter(new TypeToken<BaseBean<Object>>() {}.getType(), new Annotation[0], null);
        CustomException thrown = null;
        try {
            // Code 500 must make convert throw a CustomException carrying the server's msg "busy".
            converter.convert(ResponseBody.create("{\"code\":500,\"msg\":\"busy\",\"data\":null}", MediaType.get("application/json")));
        } catch (CustomException e) {
            thrown = e;
        }
        MutableLiveData<ResultState<Object>> result = new MutableLiveData<>();
        // paresException turns the exception into a ResultState.Error that holds the server's
        // message.
        ResultStateKt.paresException(result, thrown);
        assertEquals("busy", ((ResultState.Error) result.getValue()).getError().getMsg());

        // With code 200 the same converter returns the BaseBean instead of throwing, and
        // paresResult unwraps its data into Success.
        BaseBean<String> ok = (BaseBean<String>) converter.convert(ResponseBody.create("{\"code\":200,\"msg\":\"\",\"data\":\"x\"}", MediaType.get("application/json")));
        MutableLiveData<ResultState<String>> success = new MutableLiveData<>();
        ResultStateKt.paresResult(success, ok);
        assertEquals("x", ((ResultState.Success<?>) success.getValue()).getData());
    }

    @Test
    public void code301ClearsTheUserAndOpensLogin() {
        // A token is stored first, so the test can show that the 301 path erases it.
        PreferenceProperty.sharedPreferences.edit().putString("user_token", "t").apply();
        // An activity is started here so the login screen has something to be launched from.
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        ResultStateKt.paresException(new MutableLiveData<ResultState<Object>>(), new CustomException(301, "expired"));
        assertEquals("", PreferenceProperty.sharedPreferences.getString("user_token", ""));
        // Login may be started from the application context or from the activity, so both are
        // checked.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (next == null) next = shadowOf(screen).getNextStartedActivity();
        assertEquals("cn.syvavan.kuwanapp.user.LoginActivity", next.getComponent().getClassName());
    }
}
