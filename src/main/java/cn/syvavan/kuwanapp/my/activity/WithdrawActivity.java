/*
 * Drives the withdraw screen: it lists reward options and payout methods, checks the user's gold
 * against the chosen option and submits a withdrawal. Home data is requested on every onStart into
 * withdrawHomeState, and observeData routes that state and the other view model states through
 * parseState to handler objects that reach this activity. Reward options start as a lazily created
 * empty list shared with the reward adapter, while the method list holds two fixed entries; the
 * two selected index fields point into these lists. Account auth events from the event bus are
 * forwarded to the view model's wxAuth call.
 */
package cn.syvavan.kuwanapp.my.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import cn.syvavan.kuwanapp.bean.other.WithdrawMethodBean;
import cn.syvavan.kuwanapp.bean.response.RespWithdrawHomeBean;
import cn.syvavan.kuwanapp.http.status.ResultState;
import cn.syvavan.kuwanapp.user.UserViewModel;

import app.databinding.WithdrawHomeBinding;
import f.b.a.event.AccountAuthEvent;
import app.my.adapter.WithdrawMethodAdapter;
import app.my.adapter.WithdrawOptionAdapter;
import app.my.listener.AlipayBindHandler;
import app.my.listener.AlipayResultHandler;
import app.my.listener.RefreshAction;
import app.my.listener.WithdrawHomeHandler;
import app.my.listener.WithdrawMethodSelector;
import app.my.listener.WithdrawSuccessHandler;
import app.jsbridge.AuthResult;
import app.viewmodel.ext.ToastUtils;
import app.ui.divider.DividerItemDecoration;
import ui.base.BaseActivity;
import ui.base.BindingAdapters;
import app.util.OnSingleClickListener;
import unnamed.ItemClickHandler;

import java.util.ArrayList;
import java.util.List;

import com.jeremyliao.liveeventbus.LiveEventBus;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

/**
 * @title withdraw UI
 */
public final class WithdrawActivity extends BaseActivity<WithdrawHomeBinding, UserViewModel>
    implements OnSingleClickListener {

  /**
   * Both selections start at index 0, meaning the first reward option and the first entry of the
   * fixed method list.
   */
  public static final int DEFAULT_INDEX = 0;

  public int selectedRewardIndex = DEFAULT_INDEX;
  public int selectedMethodIndex = DEFAULT_INDEX;

  public AuthResult alipayAuthResult;

  /**
   * Each Lazy builds its value on first access; the reward adapter is constructed with the same
   * list object that getRewardOptionals returns.
   */
  public final Lazy rewardOptionals = LazyKt.lazy(EmptyRewardListFactory.INSTANCE);
  public final List<RespWithdrawHomeBean.RewardOptional> getRewardOptionals() {
    return (List) rewardOptionals.getValue();
  }

  public final Lazy rewardAdapter = LazyKt.lazy(new RewardAdapterFactory(this));


  /**
   * Fixed list: index 0 is the Alipay entry of type 1 and index 1 the WeChat entry of type 2.
   */
  public final Lazy methods = LazyKt.lazy(WithdrawMethodsFactory.instance);
  public final List<WithdrawMethodBean> getMethods() {
    return (List) methods.getValue();
  }
  public final WithdrawMethodAdapter getMethodAdapter() {
    return ((WithdrawMethodAdapter) methodAdapter.getValue());
  }
  public final WithdrawOptionAdapter getRewardAdapter() {
    return ((WithdrawOptionAdapter) rewardAdapter.getValue());
  }

  public String alipayBindStatus = "";

  @Override
  public int getLayoutId() {
    return cn.syvavan.kuwanapp.R.layout.activity_withdraw;
  }


  @Override
  public void onStart() {
    super.onStart();
    // Requesting in onStart rather than once during setup fetches the home data again whenever the
    // screen comes back into view.
    requestHome();
  }

  /**
   * 发送请求 - 获取页面数据
   */
  public void requestHome() {
    UserViewModel viewModel = getViewModel();
    // The result lands in withdrawHomeState, which observeData hands to WithdrawHomeHandler.
    BindingAdapters.request(
        viewModel,
        (Function1<Continuation<Object>, Object>) continuation -> BindingAdapters.getApiService(viewModel).withdrawHome(continuation),
        viewModel.withdrawHomeState, true, false);
  }


  /**
   * @description 初始化 Views
   */
  @Override
  public void initViews() {
    applyStatusBar(false);

    RecyclerView rvReward = getBinding().rvReward;
    rvReward.setAdapter(getRewardAdapter());

    // The 11 dp spacing is converted to pixels and truncated to an int.
    int decorationWidth = (int) BindingAdapters.dpToPx(11.0F);
    DividerItemDecoration decoration = new DividerItemDecoration(getSelf(), 1, decorationWidth, Color.TRANSPARENT);
    rvReward.addItemDecoration(decoration);

    // The reward and method lists get ItemClickHandler instances built with 0 and 1 respectively,
    // both bound to this activity.
    getRewardAdapter().onItemClickListener = new ItemClickHandler(0, this);

    RecyclerView rvMethod = getBinding().rvMethod;
    rvMethod.setAdapter(getMethodAdapter());
    DividerItemDecoration divider =
        new DividerItemDecoration(getSelf(), 1, 1, Color.parseColor("#F4F4F4"));
    rvMethod.addItemDecoration(divider);

    getMethodAdapter().onItemClickListener = new ItemClickHandler(1, this);
    getMethodAdapter().listener = new WithdrawMethodSelector(this);
  }

  /**
   * @description 初始化 Listeners
   */
  @Override
  public void initListeners() {
    BindingAdapters.setOnSingleClickListener(getBinding().tvWithdraw, this, 1L);
    BindingAdapters.setOnSingleClickListener(getBinding().tvCoinDetail, this, 1L);
  }

  @Override
  public void onSingleClick(View view) {
    if (Intrinsics.areEqual(view, getBinding().tvWithdraw)) {
      Long gold;
      String goldText;
      // Gold falls back to 0 when there is no home data, no gold text, or text that is not a whole
      // number; e.g. null or 12a both give 0.
      RespWithdrawHomeBean withdrawHome = getBinding().withdrawHome;
      long goldNum;
      if (withdrawHome != null && (goldText = withdrawHome.getGoldNum()) != null
          && (gold = StringsKt.toLongOrNull(goldText)) != null) {
        goldNum = gold;
      } else {
        goldNum = 0;
      }
      // Until the home data fills the reward list, a toast is shown instead of reading an option.
      if (selectedRewardIndex >= getRewardOptionals().size()) {
        ToastUtils.showToast(this, "暂无可提现选项！", false);
        return;
      }
      RespWithdrawHomeBean.RewardOptional rewardOptional = getRewardOptionals().get(selectedRewardIndex);
      // selectedMethodIndex has to stay within the two-entry method list, or get throws.
      WithdrawMethodBean currentMethod = getMethods().get(selectedMethodIndex);
      String msg = null;
      // The option's gold cost is compared with the user's gold; e.g. with 500 gold and an option
      // costing 1000, the insufficient-gold toast is shown and nothing is sent.
      if (goldNum < Long.parseLong(rewardOptional.getGoldNum())) {
        msg = "您的金币不足！";
      } else {
        if (currentMethod.isBind()) {
          UserViewModel viewModel = getViewModel();
          // For a bound method the withdrawal is sent with the option's amount and the method type
          // as a string, e.g. 1 for Alipay, and the result goes to withdrawSubmitState.
          BindingAdapters.requestResult(
              viewModel,
              (Function1<Continuation<Object>, Object>) continuation -> BindingAdapters.getApiService(viewModel).withdraw(
                  rewardOptional.getAmount(), String.valueOf(currentMethod.getType()), continuation),
              viewModel.withdrawSubmitState, true, false);
          return;
        }
        // An unbound method produces a toast that names it, e.g. 请先绑定支付宝!.
        msg = "请先绑定" + currentMethod.getTypeName() + '!';
      }
      ToastUtils.showToast(this, msg, false);
    } else if (Intrinsics.areEqual(view, getBinding().tvCoinDetail)) {
      Context context = getSelf();
      Intrinsics.checkNotNullParameter(context, "context");
      // Opens the record screen directly, the same way WithdrawRecordActivity.start does.
      context.startActivity(new Intent(context, WithdrawRecordActivity.class));
    }
  }

  /**
   * @description 注册数据观察
   */
  @Override
  public void observeData() {
    super.observeData();

    // Each observer passes itself to its handler, and the handler reaches the activity through the
    // holder class's activity field.
    getViewModel().withdrawHomeState.observe(this, new WithdrawHomeObserver() {
      @Override public void onChanged(Object o) {
        BindingAdapters.parseState(WithdrawActivity.this, (ResultState) o, new WithdrawHomeHandler(this), null);
      }
    });

    getViewModel().withdrawSubmitState.observe(this, new WithdrawCallback() {
      @Override public void onChanged(Object o) {
        BindingAdapters.parseState(WithdrawActivity.this, (ResultState) o, new WithdrawSuccessHandler(this), null);
      }
    });

    LiveEventBus.get(AccountAuthEvent.class.getName(), AccountAuthEvent.class).observe(this, new Observer() {
      @Override public void onChanged(Object o) {
        AccountAuthEvent result = (AccountAuthEvent) o;
        String code = result.code;
        // A missing auth code is sent as an empty string, together with the fixed value 2.
        WithdrawActivity.this.getViewModel().wxAuth(code == null ? "" : code, "2");
      }
    });

    // Results of wxAuth arrive here and are given to RefreshAction.
    getViewModel().wxAuthState.observe(this, new RefreshCallback() {
      @Override public void onChanged(Object o) {
        BindingAdapters.parseState(
            WithdrawActivity.this, (ResultState) o, new RefreshAction(this), null);
      }
    });

    // The two Alipay states use separate handlers: this one takes the bind-info result and the
    // next one the bind result.
    getViewModel().bindAlipayInfoState.observe(this, new AlipayBindCallback() {
      @Override public void onChanged(Object o) {
        BindingAdapters.parseState(
            WithdrawActivity.this, (ResultState) o, new AlipayBindHandler(this), null);
      }
    });

    getViewModel().bindAlipayState.observe(this, new AlipayResultCallback() {
      @Override public void onChanged(Object o) {
        BindingAdapters.parseState(
            WithdrawActivity.this, (ResultState) o, new AlipayResultHandler(this), null);
      }
    });
  }

  /**
   * Factory for the reward adapter Lazy; it calls getRewardOptionals while building the adapter,
   * so the option list always exists before the adapter does.
   */
  private static final class RewardAdapterFactory
      extends Lambda<WithdrawOptionAdapter> implements Function0<WithdrawOptionAdapter> {

    RewardAdapterFactory(WithdrawActivity activity) {
      super(0);
      this.activity = activity;
    }

    private final WithdrawActivity activity;

    @Override
    public WithdrawOptionAdapter invoke() {
      return new WithdrawOptionAdapter(activity.getRewardOptionals());
    }
  }

  /**
   * Supplies a new empty ArrayList, so the reward options are empty until something fills them.
   */
  private static final class EmptyRewardListFactory
      extends Lambda<List<RespWithdrawHomeBean.RewardOptional>> implements Function0<List<RespWithdrawHomeBean.RewardOptional>> {
    private static final EmptyRewardListFactory INSTANCE = new EmptyRewardListFactory();

    EmptyRewardListFactory() {
      super(0);
    }

    @Override
    public List<RespWithdrawHomeBean.RewardOptional> invoke() {
      return new ArrayList<RespWithdrawHomeBean.RewardOptional>();
    }
  }

  /**
   * Declared after the other fields but still initialised during construction; being lazy, its
   * factory builds the adapter over getMethods only on first use.
   */
  public final Lazy methodAdapter = LazyKt.lazy(new MethodAdapterFactory(this));
  private static final class MethodAdapterFactory
      extends Lambda<WithdrawMethodAdapter> implements Function0<WithdrawMethodAdapter> {
    MethodAdapterFactory(WithdrawActivity activity) {
      super(0);
      this.activity = activity;
    }
    private final WithdrawActivity activity;
    @Override
    public WithdrawMethodAdapter invoke() {
      return new WithdrawMethodAdapter(activity.getMethods());
    }
  }

  /**
   * Builds the two-entry method list with listOf, once per activity through the methods Lazy.
   */
  private static final class WithdrawMethodsFactory
      extends Lambda<List<WithdrawMethodBean>> implements Function0<List<WithdrawMethodBean>> {
    private static final WithdrawMethodsFactory instance = new WithdrawMethodsFactory();

    WithdrawMethodsFactory() {
      super(0);
    }
    @Override
    public List<WithdrawMethodBean> invoke() {
      return CollectionsKt.listOf(
          new WithdrawMethodBean[]{
              new WithdrawMethodBean(1, "支付宝", cn.syvavan.kuwanapp.R.drawable.ic_alipay, true, true, false, ""),
              new WithdrawMethodBean(2, "微信零钱", cn.syvavan.kuwanapp.R.drawable.ic_wxpay, false, false, true, ""),
          });
    }
  }

  /** Observer holder types the handlers take: each gives its handler this activity. */
  public abstract class WithdrawHomeObserver implements Observer {
    /**
     * Captures the enclosing activity when the anonymous observer is created, which is how this in
     * each onChanged leads back to the activity.
     */
    public final WithdrawActivity activity = WithdrawActivity.this;
  }

  public abstract class WithdrawCallback implements Observer {
    public final WithdrawActivity activity = WithdrawActivity.this;
  }

  public abstract class RefreshCallback implements Observer {
    public final WithdrawActivity activity = WithdrawActivity.this;
  }

  public abstract class AlipayBindCallback implements Observer {
    public final WithdrawActivity activity = WithdrawActivity.this;
  }

  public abstract class AlipayResultCallback implements Observer {
    public final WithdrawActivity activity = WithdrawActivity.this;
  }
}
