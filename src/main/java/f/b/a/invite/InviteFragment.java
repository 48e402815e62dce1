/*
 * Fragment that shows a web page whose URL comes from its arguments. initViews configures the
 * bound web view through WebViewHelper, with a callback that switches the load state to success,
 * and then calls loadUrl to open the URL.
 */
package f.b.a.invite;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import app.databinding.WebViewBaseBinding;
import app.ui.toast.IgnoreStringLambda;
import app.ui.toast.WebViewHelper;
import ui.base.BaseFragment;

import cn.syvavan.kuwanapp.R;
import cn.syvavan.kuwanapp.home.MainViewModel;
import cn.syvavan.kuwanapp.widgets.LollipopFixedBridgeWebView;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import kotlin.LazyKt;

public final class InviteFragment extends BaseFragment<WebViewBaseBinding, MainViewModel> {
    /**
     * Reads "extra_url" from the arguments on first access only and caches it; with no arguments
     * or no such key the URL is an empty string.
     */
    public final Lazy mUrl = LazyKt.lazy(new Function0<String>() {
        @Override
        public String invoke() {
            Bundle it = getArguments();
            if (it != null) {
                String string = it.getString("extra_url");
                if (string != null) {
                    return string;
                }
            }
            return "";
        }
    });

    @Override
    public int getLayoutId() {
        return R.layout.fragment_invite;
    }

    @Override
    public void initViews() {
        WebViewHelper webViewHelper = WebViewHelper.instance;
        FragmentActivity hostActivity = getHostActivity();
        LollipopFixedBridgeWebView lollipopFixedBridgeWebView = getBinding().webView;
        // Throws if the binding has no webView, before the helper is handed a null view.
        Intrinsics.checkExpressionValueIsNotNull(lollipopFixedBridgeWebView, "mBinding.webView");
        // A finished load shows the page (the success state).
        webViewHelper.setupWebView(hostActivity, lollipopFixedBridgeWebView, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                getLoadService().showSuccess();
                return Unit.INSTANCE;
            }
        }, IgnoreStringLambda.instance);
        // Loading comes after the setup call, so the first page already has the load-finished
        // callback set.
        loadUrl();
    }

    /**
     * Can be called again to reload, but always with the cached URL, since mUrl is computed once
     * per fragment instance.
     */
    public void loadUrl() {
        WebViewHelper webViewHelper = WebViewHelper.instance;
        LollipopFixedBridgeWebView lollipopFixedBridgeWebView = getBinding().webView;
        Intrinsics.checkExpressionValueIsNotNull(lollipopFixedBridgeWebView, "mBinding.webView");
        String url = (String) this.mUrl.getValue();
        // The lazy value is never null, so this check only guards the cast.
        Intrinsics.checkExpressionValueIsNotNull(url, "mUrl");
        webViewHelper.loadUrlWithPackageName(lollipopFixedBridgeWebView, url);
    }
}
