/*
 * Hosts the bottom-tab home screen. It asks MainViewModel for the tab list, and selectTab maps a
 * tab's subtitle tag to its index in that list, highlights that index and shows a reused or new
 * fragment through the lazily built FragmentSwitcher. currentTab, which selectTab writes, steers
 * onBackPressed: the invite and welfare web views go back first, then the two-press exit applies.
 * initViews stores the device IMEI once permission is granted and launches the mini-game SDK with
 * the stored user fields, and initListeners turns reported play time into rewards. observeData
 * routes version, tab-list and reward results to their handlers and answers video reward events
 * from the home source.
 */
package cn.syvavan.kuwanapp.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelLazy;

import ui.base.BaseActivity;
import ui.base.BaseFragment;
import ui.base.BindingAdapters;
import app.tab.collection.ItemIterator;
import app.util.ActivityStack;
import app.util.AppHolder;
import app.util.FragmentSwitcher;
import app.util.OnSingleClickListener;
import app.util.PreferenceProperty;
import app.util.TopActivity;
import app.databinding.MainBinding;
import app.databinding.WebViewBaseBinding;
import app.databinding.WebViewBinding2;
import cn.syvavan.kuwanapp.earn.fragment.EarnFragment;
import f.b.a.event.VideoRewardEvent;
import app.bootstrap.home.ReceiveCoinHandler;
import app.bootstrap.home.TabListHandler;
import app.bootstrap.home.VersionUpdateHandler;
import app.home.fragments.HomeFragment;
import app.home.fragments.WelfareFragment;
import f.b.a.invite.InviteFragment;
import f.b.a.mine.MyFragment;
import app.ui.tab.TabItem;
import app.viewmodel.ext.ToastUtils;

import cn.syvavan.kuwanapp.R;
import cn.syvavan.kuwanapp.bean.response.RespHomeTabBean;
import cn.syvavan.kuwanapp.common.viewmodels.CommonViewModel;
import cn.syvavan.kuwanapp.http.UrlConstainer;
import cn.syvavan.kuwanapp.http.status.ResultState;
import cn.syvavan.kuwanapp.my.activity.MySmallGameActivity;
import cn.syvavan.kuwanapp.user.UserViewModel;
import cn.syvavan.kuwanapp.welfare.WelfareViewModel;

import com.lz.aiwan.littlegame.bean.AdConfig;
import com.lz.aiwan.littlegame.bean.GameCenterConfig;
import com.lz.aiwan.littlegame.bean.IGamePlayCallback;
import com.lz.aiwan.littlegame.utils.LzLittleGame;
import com.draralio.sdk.ui.little.YLLittleVideoFragment;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.tbruyelle.rxpermissions3.RxPermissions;

import io.reactivex.rxjava3.functions.Consumer;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;

import java.util.Iterator;
import java.util.List;
import java.util.Objects;

/**
 * 主页
 */
public final class MainActivity extends BaseActivity<MainBinding, MainViewModel> implements OnSingleClickListener {
    // ------------------ 业务区 ---------------------
    public static final class Launcher {
        /**
         * The marker argument is ignored; the static launcher field below holds the one shared
         * instance.
         */
        public Launcher(kotlin.jvm.internal.DefaultConstructorMarker marker) {
        }

        /**
         * Only bit 2 of mask picks the tab: mask 2 or 3 opens "home_page", while mask 0 or 1
         * passes tabTag on to start.
         */
        public static void startDefault(Launcher launcher, Context context, String tabTag, int mask) {
            launcher.start(context, (mask & 2) != 0 ? "home_page" : tabTag);
        }

        /**
         * Puts tabTag under "extra_index", the key onNewIntent reads back with "home_page" as the
         * fallback. Intrinsics throws before any intent is built if either argument is null.
         */
        public final void start(Context context, String tabTag) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(tabTag, "tabTag");
            Intent intent = new Intent(context, MainActivity.class);
            intent.putExtra("extra_index", tabTag);
            context.startActivity(intent);
        }
    }

    /**
     * Kotlin property references used only as keys for the four PreferenceProperty fields. Index 0
     * is imeiStore, 1 userIdStore, 2 nicknameStore and 3 headUrlStore, so every read or write must
     * pass the matching index.
     */
    public static final kotlin.reflect.KProperty[] propertyKeys;
    public static final Launcher launcher = new Launcher(null);

    /**
     * Tag of the last tab that selectTab found in the loaded list. It stays empty until then, and
     * while empty onBackPressed goes straight to the exit check.
     */
    public String currentTab = "";

    /**
     * Each view model is built on first getValue from this activity's store and default factory.
     * The int passed to both getters differs per view model, but every case returns the same store
     * and factory.
     */
    public final Lazy commonViewModel = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(CommonViewModel.class), new ViewModelStoreGetter(0, this), new DefaultFactoryGetter(0, this));
    public final Lazy userViewModel = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(UserViewModel.class), new ViewModelStoreGetter(1, this), new DefaultFactoryGetter(1, this));
    /**
     * Value stored under the key "IMEI"; initViews asks for phone-state permission only while it
     * is blank.
     */
    public final PreferenceProperty imeiStore = new PreferenceProperty("IMEI", "");
    public final Lazy deviceHelper = LazyKt.lazy(HelperFactory.instance);

    public final Lazy permissionRequester = LazyKt.lazy(new PermissionRequesterInit());
    /**
     * Its videoReward is called from the play-time callback and from home-source reward events.
     */
    public final Lazy welfareViewModel = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(WelfareViewModel.class), new ViewModelStoreGetter(2, this), new DefaultFactoryGetter(2, this));
    /**
     * Read together with nicknameStore and headUrlStore in initViews to fill the SDK's user
     * fields.
     */
    public final PreferenceProperty userIdStore = new PreferenceProperty("user_id", "");
    public final PreferenceProperty nicknameStore = new PreferenceProperty("user_nickname", "");
    public final PreferenceProperty headUrlStore = new PreferenceProperty("user_head_url", "");

    /**
     * Lazy, so the support fragment manager is only read once the activity exists.
     */
    public final Lazy fragmentSwitcher = LazyKt.lazy(new FragmentSwitcherInit());
    /**
     * Starts as an empty list. onStart keeps requesting tabs while it stays empty, and until then
     * selectTab finds no match in it.
     */
    public final Lazy homeTabs = LazyKt.lazy(TabListFactory.instance);
    public final ItemIterator<TabItem> dataHolder = new ItemIterator<>();
    /**
     * Time in milliseconds of the last back press that showed the exit toast. Because it starts at
     * 0, the first press always shows the toast.
     */
    public long lastBackPressTime;
    public final Lazy initialTab = LazyKt.lazy(new InitialTabInit());

    static {
        // Each reference names an mX property and its getter; this file uses only their position
        // in propertyKeys.
        MutablePropertyReference1Impl imeiProperty = new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(MainActivity.class), "mImei", "getMImei()Ljava/lang/String;");
        MutablePropertyReference1Impl userIdProperty = new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(MainActivity.class), "mUserId", "getMUserId()Ljava/lang/String;");
        MutablePropertyReference1Impl nicknameProperty = new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(MainActivity.class), "mNickname", "getMNickname()Ljava/lang/String;");
        MutablePropertyReference1Impl headUrlProperty = new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(MainActivity.class), "mHeadUrl", "getMHeadUrl()Ljava/lang/String;");
        propertyKeys = new kotlin.reflect.KProperty[]{imeiProperty, userIdProperty, nicknameProperty, headUrlProperty};
    }

    public final CommonViewModel getCommonViewModel() {
        return (CommonViewModel) this.commonViewModel.getValue();
    }

    public final FragmentSwitcher getFragmentSwitcher() {
        return (FragmentSwitcher) this.fragmentSwitcher.getValue();
    }

    public final List<RespHomeTabBean> getHomeTabs() {
        return (List) this.homeTabs.getValue();
    }

    /**
     * Worked example: a press at 10000 ms shows the toast and records 10000. A press at 11500 is
     * 1500 later, not over 2000, so the app exits. A gap of exactly 2000 also exits, while a press
     * at 12500 shows the toast again and restarts the window.
     */
    public final void handleBackExit() {
        // A second back press within two seconds exits the app
        if (System.currentTimeMillis() - this.lastBackPressTime > 2000) {
            ToastUtils.showResToast(this, R.string.tip_exit);
            this.lastBackPressTime = System.currentTimeMillis();
            return;
        }
        ActivityStack.exitApp(getSelf());
    }

    @Override
    public void onBackPressed() {
        // Stays true only when a web view took the press by going back; false lets the press fall
        // through to handleBackExit.
        boolean handled = true;
        if (Intrinsics.areEqual(this.currentTab, "invite")) {
            Fragment findFragment = getFragmentSwitcher().findFragment(this.currentTab);
            // If the invite tab's fragment is missing or of another type, the press is dropped,
            // with neither navigation nor exit.
            if (!(findFragment instanceof InviteFragment)) {
                return;
            }
            BaseFragment baseFragment = (InviteFragment) findFragment;
            // The binding is cast to the web-view layout this fragment uses. Going back in the
            // page history takes priority over leaving the app.
            if (((WebViewBaseBinding) baseFragment.getBinding()).webView.canGoBack()) {
                ((WebViewBaseBinding) baseFragment.getBinding()).webView.goBack();
            } else {
                handled = false;
            }
            if (handled) {
                return;
            }
        } else if (Intrinsics.areEqual(this.currentTab, "welfare")) {
            Fragment findFragment2 = getFragmentSwitcher().findFragment(this.currentTab);
            // Same rule as the invite tab: no WelfareFragment under this tag means the press does
            // nothing.
            if (!(findFragment2 instanceof WelfareFragment)) {
                return;
            }
            BaseFragment baseFragment2 = (WelfareFragment) findFragment2;
            if (((WebViewBinding2) baseFragment2.getBinding()).webView.canGoBack()) {
                ((WebViewBinding2) baseFragment2.getBinding()).webView.goBack();
            } else {
                handled = false;
            }
            if (handled) {
                return;
            }
        }
        handleBackExit();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Requests the tab list on every start while the cached list is still empty, so the
        // request repeats on each start until tabs are present.
        if (getHomeTabs().isEmpty()) {
            getViewModel().homeTab();
        }
    }

    // ------------------ UI区 ---------------------

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initViews() {
        kotlin.reflect.KProperty[] properties = propertyKeys;
        // Permission is asked only while no IMEI is stored, so a denial leaves it blank and the
        // request runs again the next time initViews runs.
        if (StringsKt.isBlank((String) this.imeiStore.getValue(properties[0]))) {
            ((RxPermissions) this.permissionRequester.getValue()).request("android.permission.READ_PHONE_STATE").subscribe(new Consumer<Boolean>() {
                @Override
                public final void accept(Boolean granted) {
                    kotlin.reflect.KProperty[] imeiProperties;
                    Intrinsics.checkNotNullExpressionValue(granted, "it");
                    // Only a grant reads and stores the IMEI. The application context in AppHolder
                    // must already be set, otherwise an uninitialized-property exception is
                    // thrown.
                    if (granted.booleanValue()) {
                        PreferenceProperty preferenceProperty = MainActivity.this.imeiStore;
                        Context context = AppHolder.appContext;
                        if (context == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("context");
                            throw null;
                        }
                        String imei = BindingAdapters.getImei(context);
                        Intrinsics.checkNotNullExpressionValue(imei, "DeviceInfoUtil.getIMEI(ApplicationUtil.context)");
                        imeiProperties = MainActivity.propertyKeys;
                        preferenceProperty.setValue(imeiProperties[0], imei);
                    }
                }
            });
        }
        CommonViewModel commonViewModel = getCommonViewModel();
        Objects.requireNonNull(commonViewModel);
        // Starts the version check whose result observeData passes to VersionUpdateHandler.
        commonViewModel.checkUpdate();
        AdConfig adConfig = new AdConfig();
        adConfig.setTtRewardVideo_h_code("YOUR_TT_REWARD_VIDEO_H_CODE");
        adConfig.setTtRewardVideo_v_code("YOUR_TT_REWARD_VIDEO_V_CODE");
        adConfig.setTtFullVideo_h_code("YOUR_TT_FULL_VIDEO_H_CODE");
        adConfig.setTtFullVideo_v_code("YOUR_TT_FULL_VIDEO_V_CODE");
        adConfig.setTtNativeCode_New("YOUR_TT_NATIVE_CODE");
        adConfig.setTtNativeExpressAd("YOUR_TT_NATIVE_EXPRESS_CODE");
        adConfig.setBooleanhideFnishGameDialog(false);
        // User id, head URL and nickname are read from their stores, each with its matching
        // propertyKeys index, before the SDK is launched.
        adConfig.setUserid((String)this.userIdStore.getValue(properties[1]));
        adConfig.setHeadUrl((String)this.headUrlStore.getValue(properties[3]));
        adConfig.setNickName((String)this.nicknameStore.getValue(properties[2]));
        GameCenterConfig gameCenterConfig = new GameCenterConfig();
        // Launches the SDK with this activity, the config above and the log flag from
        // UrlConstainer; onDestroy shuts it down again.
        LzLittleGame.getInstance().LaunchLGSDK(getSelf(),"YOUR_LZ_APP_ID", "YOUR_LZ_APP_SECRET", adConfig, gameCenterConfig, UrlConstainer.SHOW_LOG);
        YLLittleVideoFragment.preloadVideo();
        // Records one "app_home_view" event each time the views are initialised.
        getCommonViewModel().eventTrace("app_home_view", "");
    }

    @Override
    public void initListeners() {
        // Registered on the SDK's shared instance. Only play-time reports lead to any action;
        // click reports are ignored.
        LzLittleGame.getInstance().setGamePlayCallback(new IGamePlayCallback() {
            @Override
            public void gameClickCallback(String gameId, String gameName) {
            }

            @Override
            public void gamePlayTimeCallback(Context context, String gameId, String gameName, int playTime) {
                String title;
                boolean found = false;
                int reward;

                ToastUtils.logVerbose(new StringBuilder().append("小游戏时长回调：gameid:").append(gameId).append(" gameName:").append(gameName).append(" time:").append(playTime).toString());
                // No reward up to 30, a third of the play time up to 360, then a fixed 120
                if (playTime <= 30) {
                    reward = 0;
                } else if (playTime <= 360) {
                    // Worked example: playTime 90 gives 30 and 360 gives 120, so the fixed 120
                    // from 361 upward continues without a jump. 30 or less gives 0, which skips
                    // everything below.
                    reward = playTime / 3;
                } else {
                    reward = 120;
                }
                StringBuilder message = new StringBuilder().append("currentActivity:");
                message.append(TopActivity.getTopActivity());
                ToastUtils.logVerbose(message.toString());
                if (reward > 0) {
                    MainActivity mainActivity = MainActivity.this;
                    String simpleName = MySmallGameActivity.class.getSimpleName();
                    Intrinsics.checkNotNullExpressionValue(simpleName, "MySmallGameActivity::class.java.simpleName");
                    kotlin.reflect.KProperty[] properties = MainActivity.propertyKeys;
                    Objects.requireNonNull(mainActivity);
                    // Checks every activity in ActivityStack by simple class name. The loop does
                    // not stop at a match; a match only sets found to true.
                    Iterator<Activity> it = ActivityStack.activities.iterator();
                    while (it.hasNext()) {
                        if (Intrinsics.areEqual(it.next().getClass().getSimpleName(), simpleName)) {
                            found = true;
                        }
                    }
                    // While the small game list is open it handles the reward itself
                    if (found) {
                        String name = VideoRewardEvent.class.getName();
                        // Posts with source "source_small_game_list" and business type "4". The
                        // observer in observeData reacts only to "source_home", so this post does
                        // not also claim the reward here.
                        LiveEventBus.get(name, VideoRewardEvent.class).post(new VideoRewardEvent("source_small_game_list", "4", String.valueOf(reward), gameName == null ? "" : gameName));
                        return;
                    }
                    Object value = MainActivity.this.welfareViewModel.getValue();
                    String amount = String.valueOf(reward);
                    if (gameName == null) {
                        title = "";
                    } else {
                        title = gameName;
                    }
                    ((WelfareViewModel) value).videoReward(amount, "4", title);
                }
            }
        });
    }

    @Override
    public void observeData() {
        super.observeData();
        getCommonViewModel().getVersionResult().observe(this, new Observer<ResultState>() {
            @Override
            public final void onChanged(ResultState resultState) {
                MainActivity mainActivity = MainActivity.this;
                Intrinsics.checkNotNullExpressionValue(resultState, "it");
                // Each result is unpacked by parseState with a handler bound to this activity, and
                // every observer here follows this activity's lifecycle.
                BindingAdapters.parseState(mainActivity, resultState, new VersionUpdateHandler(MainActivity.this), null);
            }
        });
        ((MainViewModel) getViewModel()).homeTabResult.observe(this, new Observer<ResultState>() {
            @Override
            public final void onChanged(ResultState resultState) {
                MainActivity mainActivity = MainActivity.this;
                Intrinsics.checkNotNullExpressionValue(resultState, "it");
                // Tab-list results from the request made in onStart go to TabListHandler.
                BindingAdapters.parseState(mainActivity, resultState, new TabListHandler(MainActivity.this), null);
            }
        });
        String name = VideoRewardEvent.class.getName();
        LiveEventBus.get(name, VideoRewardEvent.class).observe(this, new Observer<VideoRewardEvent>() {
            @Override
            public final void onChanged(VideoRewardEvent videoRewardEvent) {
                // Only events whose source is "source_home" claim a reward, using the event's
                // business type with an empty amount and title.
                if (videoRewardEvent.source.equals("source_home")) {
                    ((WelfareViewModel) MainActivity.this.welfareViewModel.getValue()).videoReward("", videoRewardEvent.businessType, "");
                }
            }
        });
        ((WelfareViewModel) this.welfareViewModel.getValue()).rewardState.observe(this, new Observer<ResultState>() {
            @Override
            public final void onChanged(ResultState resultState) {
                MainActivity mainActivity = MainActivity.this;
                Intrinsics.checkNotNullExpressionValue(resultState, "it");
                // Changes in the welfare view model's reward state are passed to
                // ReceiveCoinHandler.
                BindingAdapters.parseState(mainActivity, resultState, new ReceiveCoinHandler(MainActivity.this), null);
            }
        });
    }

    /**
     * Only a loaded tab's subtitle selects anything. currentTab is set before the cases below, so
     * back handling follows tabTag even when no case matches.
     */
    public final void selectTab(String tabTag) {
        Intrinsics.checkNotNullParameter(tabTag, "tabTag");
        // Linear search for the first tab whose subtitle equals tabTag. With subtitles home_page,
        // earn, my, the tag "my" gives index 2, and a missing tag ends the loop at -1. Duplicate
        // subtitles resolve to the first.
        Iterator<RespHomeTabBean> it = getHomeTabs().iterator();
        int index = 0;
        while (true) {
            if (!it.hasNext()) {
                index = -1;
                break;
            } else if (Intrinsics.areEqual(it.next().getSubTitle(), tabTag)) {
                break;
            } else {
                index++;
            }
        }
        // A tag that no loaded tab has (for example before the tabs arrive) selects nothing.
        if (index == -1) {
            return;
        }
        this.currentTab = tabTag;
        // Traces the click with the tab's title and moves the bottom navigation to the same index,
        // so the two rely on the same order.
        getCommonViewModel().eventTrace("app_tab_click", getHomeTabs().get(index).getTitle());
        ((MainBinding) getBinding()).bottomNav.selectIndex(index);
        // Looked up by the tag that showFragment used when the fragment was first shown.
        Fragment fragment = getFragmentSwitcher().findFragment(tabTag);
        // Reuse the tab's fragment when it exists, otherwise create it
        switch (tabTag) {
            case "home_page": {
                applyStatusBar(true);
                HomeFragment homeFragment = fragment instanceof HomeFragment ? (HomeFragment) fragment : null;
                if (homeFragment != null) {
                    // An existing home or my fragment is refreshed with loadData rather than
                    // recreated.
                    homeFragment.loadData();
                    break;
                }
                fragment = new HomeFragment();
                break;
            }
            case "my": {
                applyStatusBar(true);
                MyFragment myFragment = fragment instanceof MyFragment ? (MyFragment) fragment : null;
                if (myFragment != null) {
                    myFragment.loadData();
                    break;
                }
                fragment = new MyFragment();
                break;
            }
            case "earn": {
                // The earn tab is the only one that passes false to applyStatusBar.
                applyStatusBar(false);
                EarnFragment earnFragment = fragment instanceof EarnFragment ? (EarnFragment) fragment : null;
                if (earnFragment != null) {
                    // An existing earn fragment is shown as it is, without any refresh call.
                    break;
                }
                fragment = new EarnFragment();
                break;
            }
            case "welfare": {
                applyStatusBar(true);
                WelfareFragment welfareFragment = fragment instanceof WelfareFragment ? (WelfareFragment) fragment : null;
                if (welfareFragment != null) {
                    // An existing welfare or invite fragment reloads its page with loadUrl.
                    welfareFragment.loadUrl();
                    break;
                }
                // A new welfare or invite fragment receives the tab's URL under "extra_url"; a
                // null URL makes checkNotNullParameter throw.
                String url = getHomeTabs().get(index).getUrl();
                Intrinsics.checkNotNullParameter(url, "url");
                WelfareFragment newWelfareFragment = new WelfareFragment();
                Bundle bundle = new Bundle();
                bundle.putString("extra_url", url);
                newWelfareFragment.setArguments(bundle);
                fragment = newWelfareFragment;
                break;
            }
            case "invite": {
                applyStatusBar(true);
                InviteFragment inviteFragment = fragment instanceof InviteFragment ? (InviteFragment) fragment : null;
                if (inviteFragment != null) {
                    inviteFragment.loadUrl();
                    break;
                }
                String url2 = getHomeTabs().get(index).getUrl();
                Intrinsics.checkNotNullParameter(url2, "url");
                InviteFragment newInviteFragment = new InviteFragment();
                Bundle bundle2 = new Bundle();
                bundle2.putString("extra_url", url2);
                newInviteFragment.setArguments(bundle2);
                fragment = newInviteFragment;
                break;
            }
            default:
                // A tag present in the list but not handled by this switch has already updated
                // currentTab and the navigation, yet no fragment is shown.
                return;
        }
        // Every case that breaks ends here, showing the reused or new fragment under tabTag.
        getFragmentSwitcher().showFragment(fragment, tabTag);
    }

    public final class PermissionRequesterInit extends Lambda<RxPermissions> implements kotlin.jvm.functions.Function0<RxPermissions> {
        @Override
        public final RxPermissions invoke() {
            // Built on first use in initViews and tied to this activity.
            return new RxPermissions(MainActivity.this);
        }

        public PermissionRequesterInit() {
            super(0);
        }
    }

    public final class FragmentSwitcherInit extends Lambda<FragmentSwitcher> implements kotlin.jvm.functions.Function0<FragmentSwitcher> {
        @Override
        public final FragmentSwitcher invoke() {
            FragmentManager supportFragmentManager = MainActivity.this.getSupportFragmentManager();
            Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
            // Fragments are placed in the fl_container view of activity_main.
            return new FragmentSwitcher(supportFragmentManager, R.id.fl_container);
        }

        public FragmentSwitcherInit() {
            super(0);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Shuts the mini-game SDK down, pairing with LaunchLGSDK in initViews.
        LzLittleGame.getInstance().onSdkDestory();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return this intent. A missing or null intent extra
        // falls back to "home_page" before selectTab runs.
        setIntent(intent);
        String stringExtra = intent != null ? intent.getStringExtra("extra_index") : null;
        if (stringExtra == null) {
            stringExtra = "home_page";
        }
        Intrinsics.checkNotNullExpressionValue(stringExtra, "intent?.getStringExtra(E…AB_TAG) ?: EXTRA_TAB_HOME");
        selectTab(stringExtra);
    }

    @Override
    public void onSingleClick(View view) {
    }

    public final class InitialTabInit extends Lambda<String> implements kotlin.jvm.functions.Function0<String> {
        @Override
        public final String invoke() {
            return MainActivity.this.getIntent().getStringExtra("extra_index");
        }

        public InitialTabInit() {
            super(0);
        }
    }
}
