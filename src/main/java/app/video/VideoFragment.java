/*
 * Hosts the SDK short-video fragment and turns watch time into coin rewards. initViews embeds the
 * child, loads a one-shot GIF and sets up a chronometer that starts paused. VideoPlayerCallback
 * then resumes or pauses that chronometer as videos play, and CoinTickListener requests a reward
 * every 20 s of counted time, replaying the GIF and a coin sound. The completedTasks map, shared
 * with the callback, keeps counting stopped on videos already finished. Lifecycle and visibility
 * calls are forwarded to the child, and the SDK user is logged in from stored preferences when a
 * token is present.
 */
package app.video;

import android.media.MediaPlayer;
import android.os.SystemClock;
import android.util.Log;
import android.widget.Chronometer;

import androidx.lifecycle.Observer;

import ui.base.BaseFragment;
import ui.base.BindingAdapters;
import app.util.PreferenceProperty;
import app.databinding.AdBinding;

import cn.syvavan.kuwanapp.R;
import cn.syvavan.kuwanapp.bean.response.RespGoldReceiveBean;
import cn.syvavan.kuwanapp.http.status.ResultState;
import cn.syvavan.kuwanapp.welfare.WelfareViewModel;

import com.draralio.sdk.data.user.YLUser;
import com.draralio.sdk.ui.configs.LittleVideoConfig;
import com.draralio.sdk.ui.configs.YLUIConfig;
import com.draralio.sdk.ui.little.YLLittleVideoFragment;

import java.io.IOException;
import java.util.HashMap;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import pl.droidsonroids.gif.GifDrawable;

public final class VideoFragment extends BaseFragment<AdBinding, WelfareViewModel> {

    /**
     * Maps video ids to task ids and is filled by VideoPlayerCallback on completion; an id already
     * present keeps the timer paused when that video plays again.
     */
    public final HashMap<String, String> completedTasks = new HashMap<>();

    /**
     * Created on the first getLittleVideoFragment call; the same child serves the transaction and
     * every forwarded lifecycle call.
     */
    public final Lazy littleVideoFragmentLazy = LazyKt.lazy(LittleVideoFactory.instance);

    /**
     * The coin-sound player is built from R.raw.coins on first use; onDestroy calls getMediaPlayer
     * too, so a page that never paid out creates it only to release it.
     */
    public final Lazy mediaPlayerLazy = LazyKt.lazy(new MediaPlayerFactory());

    /**
     * Stored user fields with empty-string defaults; each getValue call passes the matching
     * properties entry: 0 id, 1 nickname, 2 head url, 3 token.
     */
    public final PreferenceProperty userIdPref = new PreferenceProperty("user_id", "");

    public final PreferenceProperty userNicknamePref = new PreferenceProperty("user_nickname", "");

    public final PreferenceProperty userHeadUrlPref = new PreferenceProperty("user_head_url", "");

    public final PreferenceProperty userTokenPref = new PreferenceProperty("user_token", "");

    /**
     * Stays null if loading the GIF resource throws, in which case initViews throws at stop()
     * below.
     */
    public GifDrawable gifDrawable;

    /**
     * elapsedRealtime at the last real pause; resumePlayback shifts the chronometer base by the
     * span since then.
     */
    public long pauseTime;

    /**
     * True while counting is stopped; it starts false, so the pausePlayback in initViews records
     * pauseTime for the first resume.
     */
    public boolean paused;

    @Override public void initViews() {
        // commitAllowingStateLoss lets the embed go through even after the fragment's state is
        // saved.
        getChildFragmentManager().beginTransaction()
                .replace(R.id.short_content, getLittleVideoFragment())
                .commitAllowingStateLoss();

        try {
            gifDrawable = new GifDrawable(getResources(), R.drawable.video1);
        } catch (IOException e) {
            e.printStackTrace();
        }
        getBinding().ivClose.setImageDrawable(gifDrawable);
        // Stopped with a loop count of 1, the GIF stays still until CoinTickListener resets it,
        // and then it plays once.
        gifDrawable.stop();
        gifDrawable.setLoopCount(1);

        getBinding().progressBar.setCurrentAngle(360f);

        //设置基准时间
        Chronometer timer = getBinding().timer;
        Intrinsics.checkNotNullExpressionValue(timer, "mBinding.chronometer");
        // Counted time is elapsedRealtime minus base, so a base of now starts it at zero.
        timer.setBase(SystemClock.elapsedRealtime());
        //设置格式
        Chronometer timer1 = getBinding().timer;
        Intrinsics.checkNotNullExpressionValue(timer1, "mBinding.chronometer");
        timer1.setFormat("%s");
        // The timer is never started here; it waits for a start or resume event from
        // VideoPlayerCallback.
        this.pausePlayback();

        //设置监听
        Chronometer timer2 = getBinding().timer;
        Intrinsics.checkNotNullExpressionValue(timer2, "mBinding.chronometer");
        // CoinTickListener reads gifDrawable and the media player from this fragment, so the GIF
        // is set up above before ticks can arrive.
        timer2.setOnChronometerTickListener(new CoinTickListener(this));

        //评论回调
        YLUIConfig.getInstance().registerCommentCallBack(new NoopCommentCallback());
        //设置播放器回调
        LittleVideoConfig.getInstance().registerPlayerCallBack(new VideoPlayerCallback(this));
        //设置广告回调
        YLUIConfig.getInstance().registerAdListener(new NoopAdListener(this));
        // The child is added by a transaction, so setUserVisibleHint is never called for this page:
        // the SDK user is logged in here.
        loginSdkUser();
    }

    @Override public void observeData() {
        super.observeData();
        ((WelfareViewModel) getViewModel()).rewardState.observe(this, new Observer<ResultState<? extends RespGoldReceiveBean>>() {
            @Override public void onChanged(ResultState<? extends RespGoldReceiveBean> resultState) {
                // Each reward result goes through parseState with RewardReceivedHandler as the
                // success handler and null for the last handler.
                BindingAdapters.parseState(VideoFragment.this, resultState, RewardReceivedHandler.instance, null);
            }
        });
    }

    public final void loginSdkUser() {
        // isBlank also treats whitespace-only tokens as blank, so login is skipped. The token only
        // gates the call; login gets nickname, head url and user id.
        if (!kotlin.text.StringsKt.isBlank((String) userTokenPref.getValue(properties[3]))) {
            YLUser.getInstance().addListener(LoginStateLogger.instance);
            YLUser.getInstance().login((String) userNicknamePref.getValue(properties[1]),
                    (String) userHeadUrlPref.getValue(properties[2]),
                    "",
                    (String) userIdPref.getValue(properties[0]));
        }
    }

    /**
     * The hint triggers login first, then goes to the base class and the child, in that order.
     */
    @Override public void setUserVisibleHint(boolean isVisibleToUser) {
        if (isVisibleToUser) {
            loginSdkUser();
        }
        super.setUserVisibleHint(isVisibleToUser);
        getLittleVideoFragment().setUserVisibleHint(isVisibleToUser);
    }

    @Override public void onDestroy() {
        super.onDestroy();
        // Unregisters the three SDK callbacks that initViews registered, then stops and releases
        // the coin player and destroys the child directly.
        LittleVideoConfig.getInstance().unRegisterPlayerCallback();
        YLUIConfig.getInstance().unRegisterAdListener();
        YLUIConfig.getInstance().unregisterCommentCallBack();
        getMediaPlayer().stop();
        getMediaPlayer().release();
        getLittleVideoFragment().onDestroy();
    }

    /**
     * The hidden, pause and resume overrides let the base class act first, then forward the same
     * event to the child.
     */
    @Override public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        getLittleVideoFragment().onHiddenChanged(hidden);
    }

    @Override public void onPause() {
        super.onPause();
        getLittleVideoFragment().onPause();
    }

    @Override public void onResume() {
        super.onResume();
        getLittleVideoFragment().onResume();
    }

    @Override public int getLayoutId() {
        return R.layout.fragment_video;
    }

    public final YLLittleVideoFragment getLittleVideoFragment() {
        return (YLLittleVideoFragment) littleVideoFragmentLazy.getValue();
    }

    public final MediaPlayer getMediaPlayer() {
        return (MediaPlayer) mediaPlayerLazy.getValue();
    }

    /**
     * Only the first call after running stops the timer and stamps pauseTime, so a chain of pause
     * events keeps the earliest pause time.
     */
    public final void pausePlayback() {
        if (!paused) {
            getBinding().timer.stop();
            pauseTime = SystemClock.elapsedRealtime();
            Log.d("video--", "pauseTime---" + pauseTime);
        }
        paused = true;
    }

    /**
     * Moves the base forward by now minus pauseTime when paused; while running it does nothing.
     */
    public final void resumePlayback() {
        // A resume while already running would otherwise add the time since an old pause to the
        // base.
        if (!paused) {
            return;
        }
        //计算中断时间
        Chronometer timer = getBinding().timer;
        Intrinsics.checkNotNullExpressionValue(timer, "mBinding.chronometer");
        Chronometer timer1 = getBinding().timer;
        Intrinsics.checkNotNullExpressionValue(timer1, "mBinding.chronometer");
        long base = timer1.getBase();
        // Example: base 1000, paused at 5000, resumed at 8000 gives base 8000 - 5000 + 1000 =
        // 4000, so counted time is 4000 both at the pause and right after, and the 3000 ms pause
        // is skipped.
        timer.setBase(SystemClock.elapsedRealtime() - pauseTime + base);

        //恢复计时器
        getBinding().timer.start();
        paused = false;
    }

    static {
        // References are built in the order id, nickname, head url, token, which is the index
        // order the preference getters use.
        Class cls = VideoFragment.class;
        MutablePropertyReference1Impl userId = new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(cls), "mUserId", "getMUserId()Ljava/lang/String;");
        MutablePropertyReference1Impl nickname = new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(cls), "mNickname", "getMNickname()Ljava/lang/String;");
        MutablePropertyReference1Impl userHeadUrl = new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(cls), "mHeadUrl", "getMHeadUrl()Ljava/lang/String;");
        MutablePropertyReference1Impl token = new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(cls), "mToken", "getMToken()Ljava/lang/String;");
        properties = new kotlin.reflect.KProperty[]{userId, nickname, userHeadUrl, token};
    }

    public static final kotlin.reflect.KProperty[] properties;

    public static final Companion Companion = new Companion(null);

    /**
     * Static access to the binding, used by VideoPlayerCallback to drive the progress ring.
     */
    public static final AdBinding getBinding(VideoFragment instance) {
        return (AdBinding) instance.getBinding();
    }

    private final class MediaPlayerFactory extends Lambda<MediaPlayer> implements Function0<MediaPlayer> {
        public MediaPlayerFactory() {
            super(0);
        }

        @Override public MediaPlayer invoke() {
            VideoFragment fragment = VideoFragment.this;
            kotlin.reflect.KProperty[] props = VideoFragment.properties;
            // MediaPlayer.create returns a prepared player, so start() in CoinTickListener needs
            // no prepare call; it returns null if the resource cannot be loaded.
            return MediaPlayer.create(fragment.getHostActivity(), R.raw.coins);
        }
    }

    public static final class Companion {
        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
        }
    }
}
