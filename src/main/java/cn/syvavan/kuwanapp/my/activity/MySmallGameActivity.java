/*
 * Lists the small games the user has played and asks for video rewards tied to them. initViews
 * sets the refresh listener and attaches the adapter, then asks LzLittleGame for the played-game
 * list, with GameListCallback receiving the result. observeData listens on LiveEventBus for
 * VideoRewardEvent and, for events from this list, calls videoReward on a WelfareViewModel. The
 * resulting rewardState changes go through parseState to GameRewardHandler. That WelfareViewModel
 * is separate from the UserViewModel type parameter and comes from a ViewModelLazy whose store and
 * factory are both read from this activity.
 */
package cn.syvavan.kuwanapp.my.activity;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelLazy;

import ui.base.BaseActivity;
import ui.base.BindingAdapters;
import app.databinding.GameListBaseBinding;
import f.b.a.event.VideoRewardEvent;
import app.my.adapter.SmallGameAdapter;
import app.my.listener.GameListCallback;
import app.my.listener.GameListRefreshListener;
import app.my.listener.GameRewardHandler;
import cn.syvavan.kuwanapp.R;
import cn.syvavan.kuwanapp.http.status.ResultState;
import cn.syvavan.kuwanapp.user.UserViewModel;
import cn.syvavan.kuwanapp.welfare.WelfareViewModel;

import com.lz.aiwan.littlegame.utils.LzLittleGame;

import java.util.List;

import com.jeremyliao.liveeventbus.LiveEventBus;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * 我的小游戏列表
 */
public final class MySmallGameActivity extends BaseActivity<GameListBaseBinding, UserViewModel> {
    public static final int INITIAL_PAGE = 0;

    /**
     * Created on first access through access$getGameList$p, which the adapter factory calls, so
     * the list exists before the adapter.
     */
    public final Lazy gameList$delegate;
    /**
     * First read in initViews, when the adapter is attached to gameList.
     */
    public final Lazy gameAdapter$delegate;
    /**
     * ViewModelLazy resolves the WelfareViewModel on its first getValue and returns the cached
     * instance after that.
     */
    public final Lazy welfareViewModel$delegate;

    public MySmallGameActivity() {
        super();
        welfareViewModel$delegate = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(WelfareViewModel.class), new ViewModelStoreGetter(this), new DefaultViewModelFactoryGetter(this));
        gameList$delegate = LazyKt.lazy(GameListFactory.INSTANCE);
        // 延迟创建适配器，数据源为游戏列表
        final class GameAdapterFactory extends Lambda<SmallGameAdapter> implements Function0<SmallGameAdapter> {
            GameAdapterFactory() {
                super(0);
            }

            @Override
            public SmallGameAdapter invoke() {
                return new SmallGameAdapter(access$getGameList$p(MySmallGameActivity.this));
            }
        }
        this.gameAdapter$delegate = LazyKt.lazy(new GameAdapterFactory());
    }

    /**
     * Static accessor the local GameAdapterFactory uses to reach the lazily created game list.
     */
    public static final List access$getGameList$p(MySmallGameActivity mySmallGameActivity) {
        return (List) mySmallGameActivity.gameList$delegate.getValue();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_small_game;
    }

    @Override
    public void initViews() {
        applyStatusBar(false);
        ((GameListBaseBinding) getBinding()).refreshLayout.setOnRefreshListener(new GameListRefreshListener(this));
        ((GameListBaseBinding) getBinding()).gameList.setAdapter((SmallGameAdapter) this.gameAdapter$delegate.getValue());
        // Requested after the adapter is attached to gameList; the result goes to
        // GameListCallback, which is built with this activity.
        LzLittleGame.getInstance().getPlayedGameListData(getSelf(), new GameListCallback(this));
    }

    @Override
    public void observeData() {
        super.observeData();
        // Keyed by the VideoRewardEvent class name, so any event posted under that key with that
        // type reaches this observer while the activity is its lifecycle owner.
        LiveEventBus.get(VideoRewardEvent.class.getName(), VideoRewardEvent.class).observe(this, new Observer<VideoRewardEvent>() {
            @Override
            public void onChanged(VideoRewardEvent videoRewardEvent) {
                String source = videoRewardEvent.source;
                // Only events whose source equals "source_small_game_list" start a reward request;
                // events from other sources are ignored.
                if (source.equals("source_small_game_list")) {
                    // The same instance observed below, because ViewModelLazy returns its cached
                    // value after the first read.
                    WelfareViewModel welfareViewModel = (WelfareViewModel) MySmallGameActivity.this.welfareViewModel$delegate.getValue();
                    welfareViewModel.videoReward(videoRewardEvent.money, videoRewardEvent.businessType, videoRewardEvent.gameName);
                }
            }
        });
        ((WelfareViewModel) welfareViewModel$delegate.getValue()).rewardState.observe(this, new Observer<ResultState>() {
            @Override
            public void onChanged(ResultState resultState) {
                BaseActivity baseActivity = MySmallGameActivity.this;
                Intrinsics.checkNotNullExpressionValue(resultState, "it");
                BindingAdapters.parseState(baseActivity, resultState, new GameRewardHandler(MySmallGameActivity.this), null);
            }
        });
    }
}
