/*
 * Base screen for pages that show web content in the shared web page layout. initViews hands the
 * binding's web view to WebViewHelper with two callbacks: one switches the load service to its
 * success state, the other copies page titles into tvTitle. It then calls the subclass's loadPage.
 * Back navigation walks the web history before closing, and the activity's pause, resume and
 * destroy steps are passed on to the web view.
 */
package app.webview;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import cn.syvavan.kuwanapp.R;
import cn.syvavan.kuwanapp.widgets.LollipopFixedBridgeWebView;

import com.kingja.loadsir.callback.SuccessCallback;
import com.kingja.loadsir.core.LoadService;
import com.tendcloud.dot.DotOnclickListener;

import app.databinding.BaseWebviewBinding;
import app.ui.toast.WebViewHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import ui.base.BaseActivity;
import ui.base.BaseViewModel;

/**
 * @Description:公用WebView基类
 */
public  abstract class BaseWebViewActivity<T extends BaseViewModel> extends BaseActivity<BaseWebviewBinding, T> {

    public static  final  int INITIAL_VALUE=  0;
    /**
     * 加载页面
     */
    public abstract void loadPage();

    /**
     * 返回：网页能后退则后退，否则关闭页面
     */
    @Override
    public  void finishPage () {
        // Going back through the web history first means the back key closes the screen only when
        // there is no earlier page.
        if (getBinding().webView.canGoBack()) {
           getBinding().webView.goBack();
        } else {
            this.finish();
        }

    }

    @Override
    public void onBackPressed() {
        finishPage();
    }

    @Override
    public  void  onDestroy() {
        super.onDestroy();

          // Shuts the web view down in order: pause it, drop its child views, stop any load, then
          // destroy it.
          getBinding().webView.onPause();
          getBinding().webView.removeAllViews();
          getBinding().webView.stopLoading();
          getBinding(). webView.destroy();
    }

    @Override
    public  void onPause() {
        super.onPause();
         getBinding().webView .onPause();
    }

    @Override
    public  void onResume() {
        super.onResume();
         getBinding().webView.onResume();
    }

    @Override
    public void initViews() {
        applyStatusBar(false);
        WebViewHelper webViewHelper = WebViewHelper.instance;
        AppCompatActivity self = this.getSelf();
        LollipopFixedBridgeWebView webView = getBinding().webView;
        // WebViewHelper uses these callbacks to switch the load service to success and to update
        // the title as pages load.
        webViewHelper.setupWebView(self, webView, new LoadServiceCallback(), new TitleUpdateCallback());

         // Runs last, after the web view is set up, so the subclass loads into a configured view.
         this.loadPage();
    }

    /**
     * 初始化事件监听
     */
    @Override
    public void initListeners() {
            (getBinding().ivBack).setOnClickListener( DotOnclickListener.getDotOnclickListener(new View.OnClickListener(){
                @Override
                public final void onClick(View view) {
                    // Closes the screen directly, without stepping back through the web history as
                    // the back key does.
                    finish();
                }

            }));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_base_webview;
    }

    // 页面加载完成后切换到成功状态
    final class LoadServiceCallback extends Lambda<Unit> implements Function0<Unit> {
        @Override
        public Unit invoke() {
            LoadService<?> service = BaseWebViewActivity.this.getLoadService();
            service.showCallback(SuccessCallback.class);
            return Unit.INSTANCE;
        }

        LoadServiceCallback() {
            super(0);
        }
    }

    // 用网页标题更新标题栏
    final class TitleUpdateCallback extends Lambda<Unit> implements Function1<String, Unit> {
        @Override
        public Unit invoke( String it) {
            TextView tvTitle = getBinding().tvTitle;
            tvTitle.setText(it);
            return Unit.INSTANCE;
        }

        TitleUpdateCallback() {
            super(1);
        }
    }
}
