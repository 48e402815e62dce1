/*
 * Drives the home tab of MainActivity as a logged-in user against StandInServer. A real wxlogin
 * call supplies a token, which is stored in the user preferences before the activity starts. The
 * test then checks, in order: the header text and gold, the carousel stepping and its row click, a
 * video reward event raising the coin dialog and the gold, and a game row in the third tab
 * reporting its click and opening the offer wall. Last, it checks that the sign button opens the
 * invite tab. Each step settles the runner so that network answers and delayed posts can land
 * before the assertions.
 */
package app.home.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonParser;
import com.jeremyliao.liveeventbus.LiveEventBus;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.databinding.HomeIndexBinding;
import app.home.adapter.CarouselAdapter;
import app.jsbridge.NavigationHelper;
import app.util.PreferenceProperty;
import cn.syvavan.kuwanapp.R;
import cn.syvavan.kuwanapp.bean.response.RespCarouselBean;
import cn.syvavan.kuwanapp.home.MainActivity;
import f.b.a.event.VideoRewardEvent;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import server.StandInServer;
import start.StartApp;

// The home tab for a logged-in user: the carousel shows the server's rewards and steps by itself, a carousel row opens
// its link; a home video reward shows the received coins and the header's gold follows; a game in the third tab sends
// app_home_gamelist_click and opens its offer wall; the sign button opens the invite tab.
@RunWith(StartApp.Runner.class)
public class HomeFragmentTest {
    @BeforeClass
    public static void startServer() {
        StandInServer.start();
    }

    @Test
    public void carouselRewardHeaderAndGameTabs() throws Exception {
        // The wxCode includes System.nanoTime, so each run sends a different code.
        Request wxlogin = new Request.Builder().url("https://prod.api.example/app/user/v1/k/wxlogin").post(new FormBody.Builder()
                .add("wxCode", "H" + System.nanoTime()).add("type", "1").build()).build();
        try (okhttp3.Response r = new OkHttpClient().newCall(wxlogin).execute()) {
            String token = new JsonParser().parse(r.body().string()).getAsJsonObject().getAsJsonObject("data")
                    .getAsJsonObject("login").get("token").getAsString();
            // commit() writes synchronously, so the token is stored before MainActivity reads it
            // during setup.
            PreferenceProperty.sharedPreferences.edit().putString("user_token", token).commit();
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("extra_index", "home_page");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        // Gives the startup requests time to answer before the dialog and views are read.
        StartApp.Runner.settle(2000);
        ShadowDialog.getLatestDialog().dismiss(); // the update dialog
        HomeFragment home = (HomeFragment) activity.getFragmentSwitcher().findFragment("home_page");
        HomeIndexBinding binding = (HomeIndexBinding) home.getBinding();
        assertEquals("看视频、玩游戏，轻松赚金币", binding.descText.getText().toString());
        // No reward has been paid yet at this point.
        assertEquals("0", binding.goldNumText.getText().toString());

        RecyclerView carousel = binding.rewardList;
        assertTrue(carousel.getHeight() > 0 && carousel.getChildCount() > 0);
        // The carousel's auto-step is seen as a change in the first visible position over 2.5 s.
        // The test requires the position to decrease.
        int shown = ((LinearLayoutManager) carousel.getLayoutManager()).findFirstVisibleItemPosition();
        StartApp.Runner.settle(2500);
        int next = ((LinearLayoutManager) carousel.getLayoutManager()).findFirstVisibleItemPosition();
        assertTrue(next < shown);
        shadowOf(activity).clearNextStartedActivities(); // the permission request
        // The expected link is read from the adapter item at the same position that is clicked.
        RespCarouselBean.InnerBean row = (RespCarouselBean.InnerBean) ((CarouselAdapter) carousel.getAdapter()).getItem(next);
        carousel.getLayoutManager().findViewByPosition(next).performClick();
        StartApp.Runner.settle(300);
        // Clearing the started activities beforehand makes this the intent that the row click
        // started.
        assertEquals(row.getDetailUrl(), shadowOf(activity).getNextStartedActivity().getStringExtra("extra_link"));

        // A reward posted on the bus with source_home must reach the home fragment's observer,
        // which shows the coin dialog.
        LiveEventBus.get(VideoRewardEvent.class.getName(), VideoRewardEvent.class).post(new VideoRewardEvent("source_home", "2", "", ""));
        StartApp.Runner.settle(1500);
        Dialog coins = ShadowDialog.getLatestDialog();
        // Business type "2" is answered with 200 coins in the dialog.
        assertEquals("200", ((TextView) coins.findViewById(R.id.tv_gold)).getText().toString());
        assertTrue(Integer.parseInt(binding.goldNumText.getText().toString()) >= 200); // main screens other tests left open add theirs
        coins.dismiss();

        // Passing false switches without the page animation, so a single settle is enough to
        // create the tab.
        binding.viewPager.setCurrentItem(2, false);
        StartApp.Runner.settle(1000);
        // The game tab is picked out by its extra_index argument rather than by its position in
        // the fragment list.
        RecyclerView games = home.getChildFragmentManager().getFragments().stream()
                .filter(f -> f.getArguments().getInt("extra_index") == 2).findFirst().get().getView().findViewById(R.id.rv_game);
        assertEquals(4, games.getAdapter().getItemCount());
        // The count taken before the click limits the search below to events reported after it.
        int events = StandInServer.events().size();
        games.getChildAt(0).performClick();
        StartApp.Runner.settle(500);
        assertTrue(StandInServer.events().subList(events, StandInServer.events().size()).stream()
                .anyMatch(e -> "app_home_gamelist_click".equals(e.get("event"))));
        // The expected offer wall link is AD_WALL_URL followed by the first row's wall id.
        assertEquals(NavigationHelper.AD_WALL_URL + "1033", shadowOf(activity).getNextStartedActivity().getStringExtra("extra_link"));
        binding.signText.performClick();
        // The sign button starts the main screen on its invite tab.
        assertEquals("invite", shadowOf(activity).getNextStartedActivity().getStringExtra("extra_index"));
    }
}
