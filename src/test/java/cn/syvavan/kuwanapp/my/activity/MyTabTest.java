package cn.syvavan.kuwanapp.my.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lz.aiwan.littlegame.bean.GameModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.List;

import app.adapter.BindingAdapter;
import app.databinding.GameItemBinding;
import app.databinding.WithdrawMethodBinding;
import app.my.withdraw.WithdrawRecordFragment;
import app.util.PreferenceDelegate;
import app.util.PreferenceProperty;
import cn.syvavan.kuwanapp.R;
import cn.syvavan.kuwanapp.wxapi.WXEntryActivity;
import f.b.a.event.VideoRewardEvent;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import server.StandInServer;
import start.StartApp;

// The my tab's screens against the stand-in server: withdraw checks, record and message paging, read marks,
// nickname edits, logout, Alipay and WeChat binding, tasks and small games. Each test logs in a fresh user of its own.
@RunWith(StartApp.Runner.class)
public class MyTabTest {
    /**
     * One OkHttp client, reused for every direct server call.
     */
    private static final OkHttpClient HTTP = new OkHttpClient();
    /**
     * Token of the user logged in last, which call sends as the "token" header. It is null until
     * the first login.
     */
    private static String token;

    @BeforeClass
    public static void startServer() {
        StandInServer.start();
    }


    /**
     * Text of the latest toast, or null if no toast has been shown.
     */
    private static String lastToast() {
        return ShadowToast.shownToastCount() == 0 ? null : ((TextView) ShadowToast.getLatestToast().getView()).getText().toString();
    }

    /**
     * Sends a GET when form is null and a POST of the form otherwise. The whole body is parsed as
     * one JSON object, and try-with-resources closes the response.
     */
    private static JsonObject call(String path, FormBody form) throws Exception {
        Request.Builder b = new Request.Builder().url("https://prod.api.example/" + path);
        if (token != null) b.header("token", token);
        try (okhttp3.Response r = HTTP.newCall(form == null ? b.build() : b.post(form).build()).execute()) {
            return new JsonParser().parse(r.body().string()).getAsJsonObject();
        }
    }

    /** A new WeChat user (so WeChat is bound, Alipay not) with the given coins, logged in for the app. */
    private static void login(long coins) throws Exception {
        // Cleared so the wxlogin request goes out without the previous user's header.
        token = null;
        JsonObject data = call("app/user/v1/k/wxlogin", new FormBody.Builder()
                .add("wxCode", "T" + System.nanoTime()).add("type", "1").build()).getAsJsonObject("data");
        token = data.getAsJsonObject("login").get("token").getAsString();
        // commit rather than apply, so the token is written before a screen reads it.
        PreferenceProperty.sharedPreferences.edit().putString("user_token", token).commit();
        // Coins are granted in steps of at most 1000: 25000 becomes 25 awards, the 25 income
        // records expected below, and 2500 would be 1000, 1000, 500. With 0 no award is made.
        for (long left = coins; left > 0; left -= 1000) {
            call("app/v1/gold/k/award", new FormBody.Builder().add("money", String.valueOf(Math.min(1000, left)))
                    .add("businessType", "2").add("name", "test").build());
        }
    }

    /** A new phone user (neither WeChat nor Alipay bound), logged in for the app. */
    private static void phoneLogin() throws Exception {
        token = null;
        // "139" plus eight digits from nanoTime mod 100000000, zero-padded, so a remainder of
        // 12345 gives 13900012345.
        String phone = "139" + String.format("%08d", System.nanoTime() % 100_000_000L);
        // Set only around sendVerifyCode, so the code issued is the fixed one the login body
        // sends.
        System.setProperty("standin.smscode", "864209");
        call("app/user/v1/k/sendVerifyCode", new FormBody.Builder().add("phone", phone).build());
        System.clearProperty("standin.smscode");
        // This login takes a JSON body instead of a form, and its token sits directly under data,
        // unlike wxlogin's data.login.token.
        Request login = new Request.Builder().url("https://prod.api.example/app/user/v1/k/login").post(okhttp3.RequestBody.create(
                "{\"phone\":\"" + phone + "\",\"code\":\"864209\"}", okhttp3.MediaType.get("application/json"))).build();
        try (okhttp3.Response r = HTTP.newCall(login).execute()) {
            token = new JsonParser().parse(r.body().string()).getAsJsonObject().getAsJsonObject("data").get("token").getAsString();
        }
        PreferenceProperty.sharedPreferences.edit().putString("user_token", token).commit();
    }

    private static JsonObject userInfo() throws Exception {
        // The current user's profile as the server holds it, used to check what a screen saved.
        return call("app/user/v1/k/userInfo?source=1", null).getAsJsonObject("data");
    }

    /** WeChat answers the app's "auth" request with this code, through the app's WXEntryActivity. */
    private static void weChatAuthorises(String code) throws Exception {
        // The "auth" transaction makes this a binding answer; LoginActivityTest sends "login" for
        // the login path.
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = code;
        resp.transaction = "auth";
        // onResp is called on a created WXEntryActivity, the way the WeChat SDK would deliver the
        // answer.
        Robolectric.buildActivity(WXEntryActivity.class).create().get().onResp(resp);
        StartApp.Runner.settle(1500);
    }

    private static void tapBind(WithdrawActivity activity, int method) {
        // Position 0 is the Alipay row and 1 the WeChat row, as the bind tests use them.
        RecyclerView methods = activity.findViewById(R.id.rv_withdraw_type);
        ((WithdrawMethodBinding) ((BindingAdapter.BindingHolder) methods.findViewHolderForAdapterPosition(method)).binding).tvBindStatus.performClick();
    }

    private static void tapRow(RecyclerView list, int position) {
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /**
     * The field name must match the library's private field exactly; otherwise getDeclaredField
     * throws NoSuchFieldException.
     */
    private static Object listener(SmartRefreshLayout layout, String name) throws Exception {
        Field f = SmartRefreshLayout.class.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(layout);
    }

    @Test
    public void withdrawChecksBindingAndBalanceAndSubmitsTheShownChoice() throws Exception {
        // 10000 coins is enough for 1元 but not for 5元.
        login(10000);
        WithdrawActivity activity = Robolectric.buildActivity(WithdrawActivity.class).setup().get();
        StartApp.Runner.settle(1500);
        RecyclerView amounts = activity.findViewById(R.id.rv_option);
        RecyclerView methods = activity.findViewById(R.id.rv_withdraw_type);
        View submit = activity.findViewById(R.id.tv_withdraw);

        submit.performClick(); // 0.3元 to Alipay, which is not bound
        StartApp.Runner.settle(500);
        assertEquals("请先绑定支付宝!", lastToast());

        // Row 1 switches the method to WeChat, which this login has bound.
        tapRow(methods, 1);
        tapRow(amounts, 2); // 5元: 50000 coins
        StartApp.Runner.settle(1000); // the submit button takes one tap a second
        submit.performClick();
        StartApp.Runner.settle(500);
        assertEquals("您的金币不足！", lastToast());

        tapRow(amounts, 1); // 1元: 10000 coins, to WeChat
        StartApp.Runner.settle(1000);
        submit.performClick();
        StartApp.Runner.settle(1500);
        assertEquals("恭喜您，提现成功!", lastToast());
        // The newest withdraw record must carry the amount and method the screen showed.
        JsonObject rec = call("app/v1/account/k/detail/record?type=3&pageNo=1&pageSize=20", null)
                .getAsJsonObject("data").getAsJsonArray("info").get(0).getAsJsonObject();
        assertEquals("1元", rec.get("remark").getAsString());
        assertEquals("提现到微信", rec.get("title").getAsString());
    }

    @Test
    public void recordsPageByTwentyAndLoadMoreAddsTheRest() throws Exception {
        login(25000); // 25 income records
        WithdrawRecordActivity activity = Robolectric.buildActivity(WithdrawRecordActivity.class).setup().get();
        StartApp.Runner.settle(1500);
        // Index 0 is the list of all records.
        WithdrawRecordFragment all = (WithdrawRecordFragment) activity.fragments.get(0);
        // The first page holds 20 of the 25 records.
        assertEquals(20, WithdrawRecordFragment.getRecords(all).size());
        SmartRefreshLayout layout = all.getView().findViewById(R.id.refreshLayout);
        ((OnLoadMoreListener) listener(layout, "mLoadMoreListener")).onLoadMore(layout);
        StartApp.Runner.settle(1500);
        assertEquals(25, WithdrawRecordFragment.getRecords(all).size());
        assertEquals(25, new HashSet<>(WithdrawRecordFragment.getRecords(all)).size());
    }

    @Test
    public void messagesPageByLastIdAndATapMarksReadOnce() throws Exception {
        login(0);
        MessageActivity activity = Robolectric.buildActivity(MessageActivity.class).setup().get();
        StartApp.Runner.settle(1500);
        List<?> messages = activity.getMessages();
        // A new user has 24 messages on the server, 20 to a page.
        assertEquals(20, messages.size());
        SmartRefreshLayout layout = activity.findViewById(R.id.refreshLayout);
        ((OnLoadMoreListener) listener(layout, "mLoadMoreListener")).onLoadMore(layout);
        StartApp.Runner.settle(1500);
        // Load more from the last id adds the other 4, and refresh goes back to the first 20.
        assertEquals(24, messages.size());
        ((OnRefreshListener) listener(layout, "mRefreshListener")).onRefresh(layout);
        StartApp.Runner.settle(1500);
        assertEquals(20, messages.size());

        RecyclerView list = activity.findViewById(R.id.rv_list);
        // haveRead is a string flag: "0" for unread, "1" for read.
        assertEquals("0", activity.getMessages().get(1).getHaveRead());
        tapRow(list, 1);
        StartApp.Runner.settle(1000);
        assertEquals("1", activity.getMessages().get(1).getHaveRead());
        // Keeps the value left by the first read request, so the second tap can be shown to post
        // nothing new.
        Object readState = activity.getViewModel().configSaveState.getValue();
        tapRow(list, 1); // already read: no second request
        StartApp.Runner.settle(500);
        assertSame(readState, activity.getViewModel().configSaveState.getValue());
    }

    @Test
    public void aChangedNicknameIsSavedTrimmedAndAnUnchangedOneSendsNothing() throws Exception {
        login(0);
        // The intent carries the current nickname. Each activity gets a copy with the explicit
        // class set.
        Intent intent = new Intent().putExtra("extra_nickname", "老名字");
        EditNicknameActivity same = Robolectric.buildActivity(EditNicknameActivity.class,
                new Intent(intent).setClassName("cn.syvavan.kuwanapp", EditNicknameActivity.class.getName())).setup().get();
        // Saving an unchanged name finishes the screen without a request, so nicknameState stays
        // null.
        same.findViewById(R.id.tv_right_txt).performClick();
        StartApp.Runner.settle(300);
        assertTrue(same.isFinishing());
        assertNull(same.getViewModel().nicknameState.getValue());

        EditNicknameActivity edit = Robolectric.buildActivity(EditNicknameActivity.class,
                new Intent(intent).setClassName("cn.syvavan.kuwanapp", EditNicknameActivity.class.getName())).setup().get();
        ((EditText) edit.findViewById(R.id.et_nickname)).setText("  新名字 ");
        edit.findViewById(R.id.tv_right_txt).performClick();
        StartApp.Runner.settle(1500);
        assertTrue(edit.isFinishing());
        assertEquals("新名字", call("app/user/v1/k/userInfo?source=1", null).getAsJsonObject("data").get("nickName").getAsString());
    }

    @Test
    public void logoutClearsTheUserButKeepsThePrivacyChoice() throws Exception {
        login(0);
        // The privacy choice lives in PreferenceDelegate's preferences, separate from
        // PreferenceProperty's user preferences.
        PreferenceDelegate.sharedPreferences.edit().putBoolean("is_agree_privacy", true).commit();
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        activity.findViewById(R.id.tv_logout).performClick();
        StartApp.Runner.settle(300);
        // Confirms in the dialog that the logout tap opened.
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.tv_quit).performClick();
        StartApp.Runner.settle(500);
        assertEquals("", PreferenceProperty.sharedPreferences.getString("user_token", ""));
        assertTrue(PreferenceDelegate.sharedPreferences.getBoolean("is_agree_privacy", false));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals("cn.syvavan.kuwanapp.user.LoginActivity", next.getComponent().getClassName());
    }

    @Test
    public void alipayIsBoundFromTheProfileAndTheWithdrawPage() throws Exception {
        ResolveInfo alipay = new ResolveInfo(); // the Alipay app is installed; the SDK stand-in answers for it
        alipay.activityInfo = new ActivityInfo();
        alipay.activityInfo.packageName = "com.eg.android.AlipayGphone";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_VIEW, Uri.parse("alipays://platformapi/startApp")), alipay);
        // A phone user, so neither Alipay nor WeChat is bound at the start.
        phoneLogin();
        PersonInfoActivity profile = Robolectric.buildActivity(PersonInfoActivity.class).setup().get();
        StartApp.Runner.settle(1000);
        profile.findViewById(R.id.tv_bind_alipay).performClick();
        StartApp.Runner.settle(2000);
        assertEquals("授权成功", lastToast());
        // The server names the bound account with a 支付宝用户 prefix.
        assertTrue(userInfo().get("alipayNickName").getAsString().startsWith("支付宝用户"));
        assertEquals(View.GONE, profile.findViewById(R.id.tv_bind_alipay).getVisibility()); // reloaded: the name shows

        // login gives a WeChat user without Alipay, so row 0 offers the bind action.
        login(0);
        WithdrawActivity withdraw = Robolectric.buildActivity(WithdrawActivity.class).setup().get();
        StartApp.Runner.settle(1500);
        tapBind(withdraw, 0);
        StartApp.Runner.settle(2000);
        assertEquals("授权成功", lastToast());
        assertTrue(withdraw.getMethods().get(0).isBind());
    }

    @Test
    public void weChatIsBoundFromTheProfileAndTheWithdrawPage() throws Exception {
        phoneLogin();
        PersonInfoActivity profile = Robolectric.buildActivity(PersonInfoActivity.class).setup().get();
        StartApp.Runner.settle(1000);
        profile.findViewById(R.id.tv_bind_wx).performClick();
        // A unique code, because the server names the bound WeChat account 微信用户 followed by the
        // code.
        String code = "B" + System.nanoTime();
        weChatAuthorises(code);
        assertEquals("微信用户" + code, userInfo().get("weixinNickName").getAsString());
        assertEquals(View.GONE, profile.findViewById(R.id.tv_bind_wx).getVisibility());

        // A fresh phone user, since the previous one already has WeChat. Appending "W" keeps this
        // code different from the first.
        phoneLogin();
        WithdrawActivity withdraw = Robolectric.buildActivity(WithdrawActivity.class).setup().get();
        StartApp.Runner.settle(1500);
        tapBind(withdraw, 1);
        weChatAuthorises(code + "W");
        assertTrue(withdraw.getMethods().get(1).isBind());
    }

    @Test
    public void tasksPageByTenAndATapOpensTheGamesOfferWall() throws Exception {
        login(0); // a new account has joined 12 games
        MyTaskActivity activity = Robolectric.buildActivity(MyTaskActivity.class).setup().get();
        StartApp.Runner.settle(1500);
        // Ten tasks to a page; load more adds the other 2 of the 12.
        assertEquals(10, activity.getTaskList().size());
        SmartRefreshLayout layout = activity.findViewById(R.id.refreshLayout);
        ((OnLoadMoreListener) listener(layout, "mLoadMoreListener")).onLoadMore(layout);
        StartApp.Runner.settle(1500);
        assertEquals(12, activity.getTaskList().size());
        tapRow(activity.findViewById(R.id.rv_game), 0);
        StartApp.Runner.settle(300);
        Intent next = shadowOf(activity).getNextStartedActivity();
        // Tapping the first task opens a page whose "extra_link" is the offer-wall URL carrying
        // that game's id.
        assertEquals("https://app.example/h5/adwall.html?gameId=" + activity.getTaskList().get(0).getId(), next.getStringExtra("extra_link"));
    }

    @Test
    public void smallGamesListThePlayedOnesAndAPlayTimeRewardShowsTheCoins() throws Exception {
        login(0);
        MySmallGameActivity activity = Robolectric.buildActivity(MySmallGameActivity.class).setup().get();
        StartApp.Runner.settle(1500);
        // The games this user has played, as the activity holds them.
        List<GameModel> games = MySmallGameActivity.access$getGameList$p(activity);
        assertTrue(games.size() > 0);
        RecyclerView list = activity.findViewById(R.id.rv_game);
        // the row's title is the game's name (the play count is beside it)
        GameItemBinding row = (GameItemBinding) ((BindingAdapter.BindingHolder) list.findViewHolderForAdapterPosition(0)).binding;
        assertEquals(games.get(0).getGname(), row.titleView.getText().toString());
        // The open button launches the game SDK's H5 game activity.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_open_game).performClick();
        StartApp.Runner.settle(1500);
        assertEquals("com.lz.aiwan.littlegame.activity.H5GameActivity", shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // MainActivity posts the play-time reward to the open list, which asks for it as type "4" and shows the coins
        LiveEventBus.get(VideoRewardEvent.class.getName(), VideoRewardEvent.class)
                .post(new VideoRewardEvent("source_small_game_list", "4", "40", games.get(0).getGname()));
        StartApp.Runner.settle(1500);
        // The reward dialog must show the 40 coins posted above.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("40", ((TextView) dialog.findViewById(R.id.tv_gold)).getText().toString());
        // The newest record must be the reward just paid, with the game's name as its remark.
        JsonObject rec = call("app/v1/account/k/detail/record?type=2&pageNo=1&pageSize=20", null)
                .getAsJsonObject("data").getAsJsonArray("info").get(0).getAsJsonObject();
        assertEquals("玩小游戏奖励", rec.get("title").getAsString());
        assertEquals(games.get(0).getGname(), rec.get("remark").getAsString());
    }
}
