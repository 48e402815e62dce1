/*
 * Hosts a web page in a fragment. The URL comes from the "extra_url" argument, the web view is set
 * up once in initViews and loaded right after, and the load service shows success when the
 * helper's callback fires. A PlaceholderEvent posted on the event bus reloads the page for as long
 * as the fragment's lifecycle keeps the observer active.
 */
package app.home.fragments;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import app.databinding.WebViewBinding2;
import f.b.a.event.PlaceholderEvent;
import app.ui.toast.IgnoreStringLambda;
import app.ui.toast.WebViewHelper;
import com.jeremyliao.liveeventbus.LiveEventBus;

import cn.syvavan.kuwanapp.R;
import cn.syvavan.kuwanapp.home.MainViewModel;
import cn.syvavan.kuwanapp.widgets.LollipopFixedBridgeWebView;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import ui.base.BaseFragment;

public final class WelfareFragment extends BaseFragment<WebViewBinding2, MainViewModel> {
    public static final int DEFAULT_INDEX = 0;
    /**
     * The URL is read from the arguments on first use only; changes to the arguments after that
     * are not seen.
     */
    public final Lazy url$delegate = LazyKt.lazy(new UrlArgumentProvider(this));

    @Override
    public int getLayoutId() {
        return R.layout.fragment_welfare;
    }

    @Override
    public void initViews() {
        WebViewHelper webViewHelper = WebViewHelper.instance;
        FragmentActivity fragmentActivity = getHostActivity();
        LollipopFixedBridgeWebView lollipopFixedBridgeWebView = getBinding().webView;
        // The web view is set up before the first load. The load-finished callback shows the page.
        webViewHelper.setupWebView(fragmentActivity, lollipopFixedBridgeWebView, new RefreshCallback(this), IgnoreStringLambda.instance);
        loadUrl();
    }

    @Override
    public void observeData() {
        super.observeData();
        // The event's payload is ignored: any post under this class name triggers a reload. The
        // observer is tied to this fragment's lifecycle.
        LiveEventBus.get(PlaceholderEvent.class.getName(), PlaceholderEvent.class).observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                WelfareFragment.this.getBinding().webView.reload();
            }
        });
    }

    public void loadUrl() {
        WebViewHelper webViewHelper = WebViewHelper.instance;
        LollipopFixedBridgeWebView lollipopFixedBridgeWebView = getBinding().webView;
        // The first call resolves the URL from the arguments. A missing or null value yields an
        // empty string, which is still passed to the helper.
        String url = (String) this.url$delegate.getValue();
        webViewHelper.loadUrlWithPackageName(lollipopFixedBridgeWebView, url);
    }

    static final class RefreshCallback extends Lambda<Unit> implements Function0<Unit> {
        private final WelfareFragment fragment;

        RefreshCallback(WelfareFragment fragment) {
            super(0);
            this.fragment = fragment;
        }

        @Override
        public Unit invoke() {
            // Shows the success state on the load service; this is the only place in this fragment
            // that does so.
            this.fragment.getLoadService().showSuccess();
            return Unit.INSTANCE;
        }
    }

    static final class UrlArgumentProvider extends Lambda<String> implements Function0<String> {
        private final WelfareFragment fragment;

        UrlArgumentProvider(WelfareFragment fragment) {
            super(0);
            this.fragment = fragment;
        }

        @Override
        public String invoke() {
            Bundle arguments = this.fragment.getArguments();
            if (arguments != null) {
                String string = arguments.getString("extra_url");
                if (string != null) {
                    return string;
                }
            }
            return "";
        }
    }
}
