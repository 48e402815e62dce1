/*
 * Runs the settings screen: setup shows the app version, and every tap on the four bound views is
 * handled in one single-click callback. The two agreement rows build a web view intent and share a
 * common tail that adds the link and title extras. The cache row measures and deletes the cache
 * directories, and the logout row builds a confirmation dialog whose buttons are
 * DialogClickListener instances. Cache clearing and logout return early, so only the agreement
 * rows reach the shared tail.
 */
package cn.syvavan.kuwanapp.my.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import cn.syvavan.kuwanapp.common.activity.CommonWebviewActivity;
import cn.syvavan.kuwanapp.home.MainViewModel;

import com.tendcloud.dot.DotOnclickListener;

import app.databinding.BaseSettingsBinding;
import app.jsbridge.DialogHelper;
import app.viewmodel.ext.ToastUtils;
import ui.base.BaseActivity;
import ui.base.BindingAdapters;
import app.dialog.FindViewDialog;
import app.util.FileUtils;
import app.util.OnSingleClickListener;

import java.math.BigDecimal;

import kotlin.jvm.internal.Intrinsics;

public final class SettingActivity extends BaseActivity<BaseSettingsBinding, MainViewModel>
    implements OnSingleClickListener {
  @Override
  public int getLayoutId() {
    return cn.syvavan.kuwanapp.R.layout.activity_setting;
  }

  @Override
  public void initViews() {
    applyStatusBar(false);
    TextView tvVersionName = getBinding().tvVersionName;
    Intrinsics.checkNotNullExpressionValue(tvVersionName, "mBinding.tvVersionName");
    // The label is built as 'v' followed by the version name, e.g. versionName 2.3.1 shows as
    // v2.3.1.
    StringBuilder c = new StringBuilder().append('v');
    Context context = getSelf();
    Intrinsics.checkNotNullParameter(context, "context");
    PackageManager packageManager = context.getPackageManager();
    PackageInfo packageInfo = null;
    try {
      packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
    } catch (PackageManager.NameNotFoundException e) {
      // A lookup failure is only logged; packageInfo stays null and the fallback text below is
      // shown instead.
      e.printStackTrace();
    }
    String versionName = "未知版本";
    if (packageInfo != null) {
      versionName = packageInfo.versionName;
      Intrinsics.checkNotNullExpressionValue(versionName, "packageInfo.versionName");
    }
    c.append(versionName);
    tvVersionName.setText(c.toString());
  }

  @Override
  public void initListeners() {
    // All four views route to onSingleClick, which tells them apart by comparing the clicked view
    // against each binding field.
    BindingAdapters.setOnSingleClickListener(getBinding().tvUserProtocol, this, 1L);
    BindingAdapters.setOnSingleClickListener(getBinding().tvPrivacyProtocol, this, 1L);
    BindingAdapters.setOnSingleClickListener(getBinding().rlClearCache, this, 1L);
    BindingAdapters.setOnSingleClickListener(getBinding().tvLogout, this, 1L);
  }

  @Override
  public void onSingleClick(View view) {
    Context context;
    Intent intent;
    String url;
    // These two branches only prepare context, intent and url; the extras and the launch happen
    // after the if chain.
    if (Intrinsics.areEqual(view, getBinding().tvUserProtocol)) {
      context = getSelf();
      Intrinsics.checkNotNullParameter(context, "context");
      intent = new Intent(context, CommonWebviewActivity.class);
      url = "https://app.example/agreement/k_service_policy.html";
    } else if (Intrinsics.areEqual(view, getBinding().tvPrivacyProtocol)) {
      context = getSelf();
      Intrinsics.checkNotNullParameter(context, "context");
      intent = new Intent(context, CommonWebviewActivity.class);
      url = "https://app.example/agreement/k_private_policy.html";
    } else {
      if (Intrinsics.areEqual(view, getBinding().rlClearCache)) {
        Context context2 = getSelf();
        Intrinsics.checkNotNullParameter(context2, "context");
        // The total is the internal cache size plus, only when external storage is mounted, the
        // external cache size, in bytes.
        long size = FileUtils.getFolderSize(context2.getCacheDir());
        if (Intrinsics.areEqual(Environment.getExternalStorageState(), "mounted")) {
          size += FileUtils.getFolderSize(context2.getExternalCacheDir());
        }
        // Divides by 1024 step by step to pick a unit, rounding half up to two places; e.g. 1536
        // bytes gives 1.5 KB, which is below 1024, so the text is 1.50KB.
        double d = size;
        double d2 = 1024;
        double d3 = d / d2;
        double d4 = 1;
        String size_str;
        StringBuilder c;
        String str;
        if (d3 < d4) {
          size_str = "0K";
        } else {
          double d5 = d3 / d2;
          if (d5 < d4) {
            BigDecimal bigDecimal = new BigDecimal(Double.toString(d3));
            c = new StringBuilder();
            c.append(bigDecimal.setScale(2, 4).toPlainString());
            str = "KB";
          } else {
            double d6 = d5 / d2;
            if (d6 < d4) {
              BigDecimal bigDecimal2 = new BigDecimal(Double.toString(d5));
              c = new StringBuilder();
              c.append(bigDecimal2.setScale(2, 4).toPlainString());
              str = "MB";
            } else {
              double d7 = d6 / d2;
              if (d7 < d4) {
                BigDecimal bigDecimal3 = new BigDecimal(Double.toString(d6));
                c = new StringBuilder();
                c.append(bigDecimal3.setScale(2, 4).toPlainString());
                str = "GB";
              } else {
                BigDecimal bigDecimal4 = new BigDecimal(d7);
                c = new StringBuilder();
                c.append(bigDecimal4.setScale(2, 4).toPlainString());
                str = "TB";
              }
            }
          }
          c.append(str);
          size_str = c.toString();
        }

        // A cache under 1024 bytes counts as empty: nothing is deleted and no toast is shown.
        if (Intrinsics.areEqual(size_str, "0K")) return;

        Context context3 = getSelf();
        Intrinsics.checkNotNullParameter(context3, "context");
        // Deletion mirrors the measurement: the external cache is removed only when storage is
        // mounted.
        FileUtils.deleteRecursively(context3.getCacheDir());
        if (Intrinsics.areEqual(Environment.getExternalStorageState(), "mounted")) {
          FileUtils.deleteRecursively(context3.getExternalCacheDir());
        }
        ToastUtils.showToast(this, "缓存已清理", false);
        TextView tvCache = getBinding().tvCache;
        Intrinsics.checkNotNullExpressionValue(tvCache, "mBinding.tvCache");
        // After clearing, the cache label is set to 0K directly rather than measured again.
        tvCache.setText("0K");
        return;

      }
      if (Intrinsics.areEqual(view, getBinding().tvLogout)) {
        // The confirmation dialog is inflated from the exit account layout; if the helper returns
        // null, the tap does nothing.
        FindViewDialog findViewDialog = DialogHelper.buildDialog$default(
            DialogHelper.instance, getSelf(), cn.syvavan.kuwanapp.R.layout.dialog_exit_account, null, false, false, 0, 0, 0, 252);
        if (findViewDialog != null) {
          TextView cancelBtn = (TextView) findViewDialog.findView(cn.syvavan.kuwanapp.R.id.tv_cancel);
          TextView submitBtn = (TextView) findViewDialog.findView(cn.syvavan.kuwanapp.R.id.tv_quit);

          // Action 0 goes to the cancel button and action 1 to the quit button, each passed
          // through DotOnclickListener before being set, and only if that view was found.
          if (cancelBtn != null) {
            cancelBtn.setOnClickListener(
                DotOnclickListener.getDotOnclickListener(
                    new DialogClickListener(0, findViewDialog)));
          }
          if (submitBtn != null) {
            submitBtn.setOnClickListener(
                DotOnclickListener.getDotOnclickListener(
                    new DialogClickListener(1, findViewDialog)));
          }
          findViewDialog.show();
        }
      }
      return;
    }
    // Reached only from the two agreement branches; the link and a show-title flag go to
    // CommonWebviewActivity as extras.
    intent.putExtra("extra_link", url);
    intent.putExtra("extra_show_title", true);
    context.startActivity(intent);
  }
}
