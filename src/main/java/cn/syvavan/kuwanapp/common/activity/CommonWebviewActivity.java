/*
 * Shows a link in a web view, with the title bar shown or hidden according to a flag.
 * Launcher.start puts the URL and the show-title flag into intent extras. The constructor sets up
 * lazy readers for those extras. loadPage reads them through the lazies to set the title view's
 * visibility, then passes the URL to WebViewHelper.loadUrlWithPackageName. The extras are read on
 * first access inside loadPage, not while the constructor runs.
 */
package cn.syvavan.kuwanapp.common.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.lifecycle.ViewModelLazy;

import cn.syvavan.kuwanapp.common.viewmodels.CommonViewModel;
import cn.syvavan.kuwanapp.widgets.LollipopFixedBridgeWebView;
import app.webview.BaseWebViewActivity;
import app.databinding.BaseWebviewBinding;
import app.ui.toast.WebViewHelper;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * 通用展示跳转的链接
 */
public final class CommonWebviewActivity extends BaseWebViewActivity<CommonViewModel> {

    /**
     * Callers open this screen through Companion.start instead of building the intent themselves.
     */
    public static final Launcher Companion = new Launcher(null);
    public final Lazy url;
    public final Lazy showTitle;

    @Override
    public void loadPage() {
        View titleView = ((BaseWebviewBinding) getBinding()).titleView;
        Intrinsics.checkNotNullExpressionValue(titleView, "mBinding.titleView");
        // Uses GONE rather than INVISIBLE, so a hidden title takes no layout space.
        titleView.setVisibility(((Boolean) showTitle.getValue()) ? View.VISIBLE : View.GONE);
        WebViewHelper webViewHelper = WebViewHelper.instance;
        LollipopFixedBridgeWebView webView = ((BaseWebviewBinding) getBinding()).webView;
        Intrinsics.checkNotNullExpressionValue(webView, "mBinding.webView");
        String mUrl = (String) url.getValue();
        Intrinsics.checkNotNullExpressionValue(mUrl,"mUrl");
        webViewHelper.loadUrlWithPackageName(webView, mUrl);
    }

    public CommonWebviewActivity() {
        DefaultViewModelFactoryProvider fac = new DefaultViewModelFactoryProvider(this);
        new ViewModelLazy<>(
            Reflection.getOrCreateKotlinClass(CommonViewModel.class),
            new ViewModelStoreProvider(this),
            fac
        );
        final class ExtraLinkProvider extends Lambda<String> implements Function0<String> {
            ExtraLinkProvider() {
                super(0);
            }

            public String invoke() {
                String stringExtra = CommonWebviewActivity.this.getIntent().getStringExtra("extra_link");
                // A missing extra becomes an empty string, so the non-null check in loadPage never
                // fails on an absent link.
                return stringExtra != null ? stringExtra : "";
            }
        }
        url = LazyKt.lazy(new ExtraLinkProvider());
        final class ShowTitleProvider extends Lambda<Boolean> implements Function0<Boolean> {
            ShowTitleProvider() {
                super(0);
            }

            public Boolean invoke() {
                // Without the extra the flag is false, so the title stays hidden unless a caller
                // asks for it.
                return CommonWebviewActivity.this.getIntent().getBooleanExtra("extra_show_title", false);
            }
        }
        showTitle = LazyKt.lazy(new ShowTitleProvider());
    }

    public static final class Launcher {
        public Launcher(DefaultConstructorMarker marker) {
        }

        public final void start(Context context, String mUrl, boolean showTitle) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intent intent = new Intent(context, CommonWebviewActivity.class);
            // A null URL is stored as an empty string, which matches the fallback used when the
            // extra is read back.
            intent.putExtra("extra_link", mUrl == null ? "" : mUrl);
            intent.putExtra("extra_show_title", showTitle);
            context.startActivity(intent);
        }
    }
}
