/*
 * Shows one VideoFragment in fl_container and finishes when imgClose is tapped. The
 * FragmentSwitcher holding the support fragment manager and container id is built lazily, on its
 * first use in initViews. Each time this activity is destroyed, it posts a PlaceholderEvent on
 * LiveEventBus under that class's name for any subscribers of that key.
 */
package cn.syvavan.kuwanapp.welfare;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import ui.base.BaseActivity;
import app.util.FragmentSwitcher;
import app.databinding.DialogImageBinding;
import f.b.a.event.PlaceholderEvent;
import app.video.VideoFragment;

import cn.syvavan.kuwanapp.R;
import cn.syvavan.kuwanapp.home.MainViewModel;

import com.tendcloud.dot.DotOnclickListener;

import com.jeremyliao.liveeventbus.LiveEventBus;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * 视频页面
 */
public final class VideoActivity extends BaseActivity<DialogImageBinding, MainViewModel> {
    public static final int defaultIndex = 0;
    public final Lazy fragmentHolder$delegate = LazyKt.lazy(new FragmentSwitcherFactory());

    @Override
    public int getLayoutId() {
        return R.layout.activity_video;
    }

    @Override
    public void initViews() {
        FragmentSwitcher switcher = (FragmentSwitcher) this.fragmentHolder$delegate.getValue();
        VideoFragment fragment = new VideoFragment();
        FragmentTransaction transaction = switcher.fragmentManager.beginTransaction();
        // replace removes whatever fragment already sits in the container. commitAllowingStateLoss
        // lets the commit go through even after the state has been saved, at the cost of possibly
        // losing it on restore.
        transaction.replace(switcher.containerId, fragment).commitAllowingStateLoss();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This runs after super.onDestroy on every destruction of this instance, including one
        // caused by a configuration change.
        LiveEventBus.get(PlaceholderEvent.class.getName(), PlaceholderEvent.class).post(new PlaceholderEvent());
    }

    @Override
    public void initListeners() {
        ((DialogImageBinding) this.getBinding()).imgClose.setOnClickListener(DotOnclickListener.getDotOnclickListener(v -> VideoActivity.this.finish()));
    }

    private final class FragmentSwitcherFactory extends Lambda<FragmentSwitcher> implements Function0<FragmentSwitcher> {
        @Override
        public FragmentSwitcher invoke() {
            FragmentManager supportFragmentManager = VideoActivity.this.getSupportFragmentManager();
            return new FragmentSwitcher(supportFragmentManager, R.id.fl_container);
        }

        FragmentSwitcherFactory() {
            super(0);
        }
    }
}
