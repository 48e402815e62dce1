/*
 * Screen showing user info, a top icon menu, an image banner and a bottom config menu. On start,
 * when not hidden, loadData requests user info and the config through UserViewModel. observeData
 * watches both states and hands results via parseState to UserInfoHandler and MyConfigHandler. The
 * three lists and their adapters are lazy, and each adapter is built over the same list instance,
 * so MyConfigHandler refills the lists in place and then calls notifyDataSetChanged. Clicks on
 * menu items and banners open their URLs through NavigationHelper, and the person-info, withdraw
 * and title views start activities.
 */
package f.b.a.mine;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.MineFragmentBinding;
import app.my.adapter.BannerImageAdapter;
import app.my.adapter.BottomMenuAdapter;
import app.my.adapter.TopMenuAdapter;
import app.adapter.OnItemClickListener2;
import app.jsbridge.NavigationHelper;
import app.flags.AppFlags;
import ui.base.BaseFragment;
import ui.base.BindingAdapters;
import app.util.OnSingleClickListener;

import cn.syvavan.kuwanapp.R;
import cn.syvavan.kuwanapp.bean.response.RespMyConfigBean;
import cn.syvavan.kuwanapp.bean.response.RespUserInfoBean;
import cn.syvavan.kuwanapp.http.status.ResultState;
import cn.syvavan.kuwanapp.my.activity.PersonInfoActivity;
import cn.syvavan.kuwanapp.my.activity.WithdrawActivity;
import cn.syvavan.kuwanapp.my.activity.WithdrawRecordActivity;
import cn.syvavan.kuwanapp.user.UserViewModel;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

/**
 * 我的
 */
public final class MyFragment extends BaseFragment<MineFragmentBinding, UserViewModel> implements OnSingleClickListener {
    /**
     * The first call builds the adapter over the icons list, and later calls return that same
     * adapter.
     */
    public final TopMenuAdapter getTopMenuAdapter() {
        return (TopMenuAdapter) topMenuAdapter.getValue();
    }

    public final BottomMenuAdapter getConfigAdapter() {
        return (BottomMenuAdapter) configAdapter.getValue();
    }

    public static final int DEFAULT_TYPE = 0;
    /**
     * Each Lazy creates its value on first getValue and keeps it for the fragment's life, so all
     * callers share one list or adapter.
     */
    public final Lazy icons;
    public final Lazy bannerAdapter;
    public final Lazy configAdapter;
    public final Lazy topMenuAdapter;
    public final Lazy configs;
    public final Lazy banners;

    /**
     * Static accessors that the handler classes use; repeated calls return the same list instance.
     */
    public static final List getIcons(MyFragment myFragment) {
        return (List) myFragment.icons.getValue();
    }

    public static final List getConfigs(MyFragment myFragment) {
        return (List) myFragment.configs.getValue();
    }

    public static final List getBanners(MyFragment myFragment) {
        return (List) myFragment.banners.getValue();
    }

    /**
     * Only registers the initializers; no list or adapter exists until first accessed, and
     * touching an adapter first also creates its list.
     */
    public MyFragment() {
        icons = LazyKt.lazy(IconListFactory.INSTANCE);
        configs = LazyKt.lazy(ConfigListFactory.INSTANCE);
        banners = LazyKt.lazy(BannerListFactory.INSTANCE);
        topMenuAdapter = LazyKt.lazy(new Function0<TopMenuAdapter>() {

            @Override
            public TopMenuAdapter invoke() {
                return new TopMenuAdapter(getIcons(MyFragment.this));
            }
        });
        configAdapter = LazyKt.lazy(new Function0<BottomMenuAdapter>() {
            @Override
            public BottomMenuAdapter invoke() {
                return new BottomMenuAdapter(getConfigs(MyFragment.this));
            }
        });
        bannerAdapter = LazyKt.lazy(new Function0<BannerImageAdapter>() {
            @Override
            public BannerImageAdapter invoke() {
                return new BannerImageAdapter(getBanners(MyFragment.this));
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my;
    }

    /**
     * Attaches the top menu, banner and bottom menu to their adapters. Before start() is called,
     * the banner is given this fragment through addBannerLifecycleObserver, accepts swipes, uses
     * bannerAdapter and sends clicks to BannerClickListener.
     */
    @Override
    public void initViews() {
        RecyclerView recyclerView = ((MineFragmentBinding) getBinding()).rvTopMenu;
        Intrinsics.checkExpressionValueIsNotNull(recyclerView, "mBinding.rvTopMenu");
        recyclerView.setAdapter(getTopMenuAdapter());
        getTopMenuAdapter().onItemClickListener = new OnItemClickListener2() {
            @Override
            public void onItemClick(int position) {
                // Items that are not Icons are ignored; an Icon opens its URL in the host
                // activity.
                Object data = getTopMenuAdapter().getItem(position);
                if (data instanceof RespMyConfigBean.Icon) {
                    NavigationHelper.INSTANCE.openUrl(getHostActivity(), ((RespMyConfigBean.Icon) data).getUrl());
                }
            }
        };
        ((MineFragmentBinding) getBinding()).banner.addBannerLifecycleObserver(this).setUserInputEnabled(true).setAdapter((BannerImageAdapter) bannerAdapter.getValue()).setOnBannerListener(new BannerClickListener<>(this)).start();
        RecyclerView recyclerView2 = ((MineFragmentBinding) getBinding()).rvBottomMenu;
        Intrinsics.checkExpressionValueIsNotNull(recyclerView2, "mBinding.rvBottomMenu");
        recyclerView2.setAdapter(getConfigAdapter());
        getConfigAdapter().onItemClickListener = new OnItemClickListener2() {
            public void onItemClick(int position) {
                // Same pattern as the top menu: only Config items open their URL.
                Object data = getConfigAdapter().getItem(position);
                if (data instanceof RespMyConfigBean.Config) {
                    NavigationHelper.INSTANCE.openUrl(getHostActivity(), ((RespMyConfigBean.Config) data).getUrl());
                }
            }
        };
    }

    /**
     * All three views report to onSingleClick on this fragment, which tells them apart by
     * identity.
     */
    @Override
    public void initListeners() {
        ConstraintLayout constraintLayout = ((MineFragmentBinding) getBinding()).cllPersonInfo;
        Intrinsics.checkExpressionValueIsNotNull(constraintLayout, "mBinding.cllPersonInfo");
        BindingAdapters.setOnSingleClickListener(constraintLayout, this, 1L);
        TextView textView = ((MineFragmentBinding) getBinding()).tvWithdraw;
        Intrinsics.checkExpressionValueIsNotNull(textView, "mBinding.tvWithdraw");
        BindingAdapters.setOnSingleClickListener(textView, this, 1L);
        TextView textView2 = ((MineFragmentBinding) getBinding()).tvTopTitle;
        Intrinsics.checkExpressionValueIsNotNull(textView2, "mBinding.tvTopTitle");
        BindingAdapters.setOnSingleClickListener(textView2, this, 1L);

    }

    /**
     * Matches the clicked view against the binding's views: person info opens PersonInfoActivity,
     * withdraw opens WithdrawActivity, the top title opens WithdrawRecordActivity, and any other
     * view does nothing.
     */
    @Override
    public void onSingleClick(View view) {
        if (Intrinsics.areEqual(view, ((MineFragmentBinding) getBinding()).cllPersonInfo)) {
            Context context = getHostActivity();
            Intrinsics.checkParameterIsNotNull(context, "context");
            context.startActivity(new Intent(context, PersonInfoActivity.class));
        } else if (Intrinsics.areEqual(view, ((MineFragmentBinding) getBinding()).tvWithdraw)) {
            Context context = getHostActivity();
            Intrinsics.checkParameterIsNotNull(context, "context");
            context.startActivity(new Intent(context, WithdrawActivity.class));
        } else if (Intrinsics.areEqual(view, ((MineFragmentBinding) getBinding()).tvTopTitle)) {
            WithdrawRecordActivity.start(getHostActivity());
        }
    }

    /**
     * Reloads every time the fragment starts while visible, so returning to the screen refreshes
     * both user info and config; a hidden fragment skips the request.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (!isHidden()) {
            loadData();
        }
    }

    /**
     * Observers are registered with this fragment as lifecycle owner, so LiveData delivers only
     * while it is active and drops them when it is destroyed.
     */
    @Override
    public void observeData() {
        super.observeData();
        ((UserViewModel) getViewModel()).userInfoState.observe(this, new UserInfoObserver());
        TextView textView = ((MineFragmentBinding) getBinding()).tvWithdraw;
        Intrinsics.checkExpressionValueIsNotNull(textView, "mBinding.tvWithdraw");
        // The withdraw entry shows only when AppFlags.enabled is false; with the flag true it is
        // GONE.
        textView.setVisibility(!AppFlags.enabled ? View.VISIBLE : View.GONE);
        ((UserViewModel) getViewModel()).myConfigState.observe(this, new ConfigObserver());
    }

    /**
     * Feeds each user-info state to parseState with UserInfoHandler as the handler and null as the
     * last argument.
     */
    final class UserInfoObserver implements Observer<ResultState<? extends RespUserInfoBean>> {
        @Override
        public void onChanged(ResultState<? extends RespUserInfoBean> resultState) {
            Intrinsics.checkExpressionValueIsNotNull(resultState, "it");
            BindingAdapters.parseState(MyFragment.this, resultState, new UserInfoHandler(this), null);
        }

        /**
         * Lets UserInfoHandler reach the outer fragment and its binding.
         */
        MyFragment getFragment() {
            return MyFragment.this;
        }
    }

    /**
     * Same routing for config states, with MyConfigHandler as the handler.
     */
    final class ConfigObserver implements Observer<ResultState<? extends RespMyConfigBean>> {
        @Override
        public void onChanged(ResultState<? extends RespMyConfigBean> resultState) {
            Intrinsics.checkExpressionValueIsNotNull(resultState, "it");
            BindingAdapters.parseState(MyFragment.this, resultState, new MyConfigHandler(this), null);
        }

        MyFragment getFragment() {
            return MyFragment.this;
        }
    }

    /**
     * Starts both requests without waiting: user info goes through the view model, and the config
     * goes through the API service with its result tied to myConfigState, which ConfigObserver
     * watches.
     */
    public void loadData() {
        getViewModel().userInfo("1");
        BindingAdapters.request(getViewModel(), (Function1<Continuation<Object>, Object>) continuation -> BindingAdapters.getApiService(getViewModel()).myConfig(continuation), getViewModel().myConfigState, true, false);
    }
}
