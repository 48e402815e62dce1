package app.ui.toast;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.dialog.FindViewDialog;
import app.util.OnSingleClickListener;
import app.viewmodel.ext.ToastUtils;

import cn.syvavan.kuwanapp.bean.other.VersionBean;

import com.king.app.updater.service.DownloadService;

import java.io.File;

public final class UpdateClickListener implements OnSingleClickListener {
    public final FindViewDialog updateDialog;
    public final LinearLayout progressContainer;
    public final ViewGroup contentContainer;
    public final LinearLayout completeContainer ;
    public final ProgressBar progressBar;
    public final TextView progressText;
    public final UpdateState downloadState;
    public final VersionBean versionInfo;
    public final Activity activity;

    public UpdateClickListener(FindViewDialog updateDialog, LinearLayout progressContainer, ViewGroup contentContainer, LinearLayout completeContainer, ProgressBar progressBar, TextView progressText, UpdateState downloadState, VersionBean versionInfo, Activity activity) {
        this.updateDialog = updateDialog;
        this.progressContainer = progressContainer;
        this.contentContainer = contentContainer;
        this.completeContainer = completeContainer;
        this.progressBar = progressBar;
        this.progressText = progressText;
        this.downloadState = downloadState;
        this.versionInfo = versionInfo;
        this.activity = activity;
    }

    @Override
    public void onSingleClick(View view) {
        if (this.progressContainer != null) {
            progressContainer.setVisibility(View.GONE);
        }
        if (this.contentContainer != null) {
            contentContainer.setVisibility(View.VISIBLE);
        }
        if (this.completeContainer != null) {
            completeContainer.setVisibility(View.GONE);
        }
        p.j.a.a.c config = new p.j.a.a.c();
        config.f = false;
        config.e = "imoney.apk";
        config.c = versionInfo.getUrl();
        UpdateState holder = downloadState;
        p.j.a.a.b updater = new p.j.a.a.b(this.activity, config);
        // lazily created shared instance
        if (p.j.a.a.e.c.c == null) {
            synchronized (p.j.a.a.e.a.class) {
                if (p.j.a.a.e.c.c == null) {
                    p.j.a.a.e.c.c = new p.j.a.a.e.c();
                }
            }
        }
        updater.d = p.j.a.a.e.c.c;
        updater.c = new p.j.a.a.d.a() {

            @Override
            public void b(long progress, long total, boolean isChange) {
                if (isChange) {
                    float percent = progress * 1.0F / total * 100.0F;
                    if (Float.isNaN(percent)) {
                        throw new IllegalArgumentException("Cannot round NaN value.");
                    }
                    int roundedPercent = Math.round(percent);
                    if (progressBar != null) {
                        progressBar.setProgress(roundedPercent);
                    }
                    if (progressText != null) {
                        progressText.setText(String.valueOf(roundedPercent) + '%');
                        return;
                    }
                }
            }

            @Override
            public void e(File apkFile) {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(apkFile, "file");
                downloadState.apkFile = apkFile;
                if (progressContainer != null) {
                    progressContainer.setVisibility(View.GONE);
                }
                if (contentContainer != null) {
                    contentContainer.setVisibility(View.VISIBLE);
                }
                if (progressBar != null) {
                    progressBar.setProgress(100);
                }
                if (progressText != null) {
                    progressText.setVisibility(View.GONE);
                }
                if (completeContainer != null) {
                    completeContainer.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void a(Exception down_ex) {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(down_ex, "e");
                String errorMsg = "下载失败：" + down_ex.getMessage();
                ToastUtils.logVerbose(errorMsg);
                ToastUtils.showToast(this, "การปรับปรุงล้มเหลว，" + down_ex.getMessage(), false);
                updateDialog.dismiss();
            }

            @Override
            public void c(String url) {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(url, "url");
                if (progressBar != null) {
                    progressBar.setProgress(0);
                }

            }

            @Override
            public void d(boolean isDownload) {
                if (isDownload) {
                    ToastUtils.showToast(this, "已经在下载中,请勿重复下载。", false);
                }

            }

            @Override
            public void onCancel() {
                updateDialog.dismiss();
            }
        };
        holder.downloadConfig = updater;
        updater = downloadState.downloadConfig;
        if (updater != null) {
            p.j.a.a.c updateConfig = updater.b;
            if (updateConfig == null || TextUtils.isEmpty(updateConfig.c)) {
                throw new NullPointerException("Url = null");
            }
            // request storage and phone permissions when started from an Activity
            if (updater.a instanceof Activity && !TextUtils.isEmpty(updater.b.d)) {
                Activity hostActivity = (Activity) updater.a;
                int readStorage = ContextCompat.checkSelfPermission(hostActivity,
                        "android.permission.READ_EXTERNAL_STORAGE");
                int writeStorage = ContextCompat.checkSelfPermission(hostActivity,
                        "android.permission.WRITE_EXTERNAL_STORAGE");
                int readPhoneState = ContextCompat.checkSelfPermission(hostActivity, "android.permission.READ_PHONE_STATE");
                if (readStorage != 0 || writeStorage != 0 || readPhoneState != 0) {
                    ActivityCompat.requestPermissions(hostActivity, p.j.a.a.f.b.a, 102);
                }
            }
            if (updater.b.f) {
                Context updaterContext = updater.a;
                boolean notificationsEnabled = false;
                if (Build.VERSION.SDK_INT < 26
                        || ((NotificationManager) updaterContext.getSystemService("notification")).getImportance() != 0) {
                    AppOpsManager appOps = (AppOpsManager) updaterContext.getSystemService("appops");
                    ApplicationInfo applicationInfo = updaterContext.getApplicationInfo();
                    String packageName = updaterContext.getApplicationContext().getPackageName();
                    int uid = applicationInfo.uid;
                    // checks the notification app-op through reflection
                    try {
                        Class<?> appOpsClass = Class.forName(AppOpsManager.class.getName());
                        if (((Integer) appOpsClass.getMethod("checkOpNoThrow", int.class, int.class, String.class)
                                .invoke(appOps,
                                        (Integer) appOpsClass.getDeclaredField("OP_POST_NOTIFICATION").get(Integer.class),
                                        uid, packageName)) == 0) {
                            notificationsEnabled = true;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (!notificationsEnabled) {
                    Log.w("AppUpdater", "Notification permission not enabled.");
                }
            }
            Intent intent = new Intent(updater.a, DownloadService.class);
            if (updater.c == null && updater.d == null) {
                intent.putExtra("app_update_config", updater.b);
                updater.a.startService(intent);
            } else {
                updater.e = new p.j.a.a.a(updater);
                updater.a.getApplicationContext().bindService(intent, updater.e, 1);
            }
        }

    }
}
