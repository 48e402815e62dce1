/*
 * Downloads an app update when the user confirms in the update dialog, and shows its progress
 * there. A click switches the dialog from its button area to its loading area, configures an
 * AppUpdater for the version's URL and starts it. The callbacks update the progress bar and
 * percent text, and store the finished file in the shared UpdateState for InstallClickListener to
 * install. They dismiss the dialog on error or cancel.
 */
package app.ui.toast;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;


import app.dialog.FindViewDialog;
import app.util.OnSingleClickListener;
import app.viewmodel.ext.ToastUtils;

import cn.syvavan.kuwanapp.bean.other.VersionBean;

import com.king.app.updater.AppUpdater;
import com.king.app.updater.UpdateConfig;
import com.king.app.updater.callback.UpdateCallback;
import com.king.app.updater.http.HttpManager;

import java.io.File;

public final class UpdateClickListener implements OnSingleClickListener {
    public final FindViewDialog updateDialog;
    public final LinearLayout operateContainer;
    public final ViewGroup loadingContainer;
    public final LinearLayout completeContainer ;
    public final ProgressBar progressBar;
    public final TextView progressText;
    /**
     * Shared with InstallClickListener, which reads apkFile after onFinish writes it here.
     */
    public final UpdateState downloadState;
    public final VersionBean versionInfo;
    public final Activity activity;

    public UpdateClickListener(FindViewDialog updateDialog, LinearLayout operateContainer, ViewGroup loadingContainer, LinearLayout completeContainer, ProgressBar progressBar, TextView progressText, UpdateState downloadState, VersionBean versionInfo, Activity activity) {
        this.updateDialog = updateDialog;
        this.operateContainer = operateContainer;
        this.loadingContainer = loadingContainer;
        this.completeContainer = completeContainer;
        this.progressBar = progressBar;
        this.progressText = progressText;
        this.downloadState = downloadState;
        this.versionInfo = versionInfo;
        this.activity = activity;
    }

    @Override
    public void onSingleClick(View view) {
        // Each view may be null, so every visibility change is guarded; the operate, loading and
        // complete areas act as three states of the dialog.
        if (this.operateContainer != null) {
            operateContainer.setVisibility(View.GONE);
        }
        if (this.loadingContainer != null) {
            loadingContainer.setVisibility(View.VISIBLE);
        }
        if (this.completeContainer != null) {
            completeContainer.setVisibility(View.GONE);
        }
        UpdateConfig config = new UpdateConfig();
        // With the notification off, progress is shown only in the dialog's own bar and text.
        config.setShowNotification(false);
        // The file name is fixed, so every download is saved under the same name.
        config.setApkName("imoney.apk");
        config.setUrl(versionInfo.getUrl());
        AppUpdater updater = new AppUpdater(this.activity, config);
        // the shared HTTP client of the updater
        updater.setHttpManager(HttpManager.getInstance());
        updater.setUpdateCallback(new UpdateCallback() {

            @Override
            public void onProgress(long progress, long total, boolean isChange) {
                // Only changed progress values redraw the views.
                if (isChange) {
                    // This is the percent of bytes done, rounded: 512 of 2048 bytes gives 0.25 ×
                    // 100 = 25, shown as "25%". A zero total with zero progress gives NaN, and the
                    // next check throws.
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
            public void onFinish(File apkFile) {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(apkFile, "file");
                // The file is stored before the views change, so the install button finds it as
                // soon as the complete area appears.
                downloadState.apkFile = apkFile;
                if (operateContainer != null) {
                    operateContainer.setVisibility(View.GONE);
                }
                if (loadingContainer != null) {
                    // The loading area stays visible with a full bar while the percent text is
                    // hidden and the complete area is shown.
                    loadingContainer.setVisibility(View.VISIBLE);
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
            public void onError(Exception down_ex) {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(down_ex, "e");
                String errorMsg = "下载失败：" + down_ex.getMessage();
                ToastUtils.logVerbose(errorMsg);
                // The toast text differs from the logged message; both carry the exception
                // message.
                ToastUtils.showToast(this, "การปรับปรุงล้มเหลว，" + down_ex.getMessage(), false);
                // An error ends the flow by closing the dialog, so trying again needs the dialog
                // shown again.
                updateDialog.dismiss();
            }

            @Override
            public void onStart(String url) {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(url, "url");
                if (progressBar != null) {
                    progressBar.setProgress(0);
                }

            }

            @Override
            public void onDownloading(boolean isDownload) {
                // Shown when the updater reports a download already running, such as after a
                // second click.
                if (isDownload) {
                    ToastUtils.showToast(this, "已经在下载中,请勿重复下载。", false);
                }

            }

            @Override
            public void onCancel() {
                updateDialog.dismiss();
            }
        });
        // The updater is kept in the shared state before start() is called.
        downloadState.updater = updater;
        if (updater != null) {
            updater.start();
        }

    }
}
