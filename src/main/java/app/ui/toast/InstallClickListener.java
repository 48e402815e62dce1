/*
 * Starts installing the APK that a finished download left in the shared UpdateState. On a click it
 * reads holder.apkFile. A null file, meaning the download is not done, or a file that no longer
 * exists makes the click do nothing. Otherwise it builds a VIEW intent with the package-archive
 * MIME type and starts it from the activity, handing the file to the system installer.
 */
package app.ui.toast;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;

import androidx.core.content.FileProvider;

import app.util.OnSingleClickListener;

import cn.syvavan.kuwanapp.bean.other.VersionBean;

import java.io.File;

public final class InstallClickListener implements OnSingleClickListener {
    public final UpdateState holder;
    public final Activity activity;

    public InstallClickListener(UpdateState holder,VersionBean version,Activity activity){
        super();
        this.holder=holder;
        this.activity=activity;
    }

    @Override
    public void onSingleClick(View view) {
        // The file is read from the shared holder at click time, not at construction, so the
        // listener can be created before the download ends.
        UpdateState holder = this.holder;
        if (holder.apkFile != null) {
            Boolean fileExist=null;
            if (holder.apkFile!=null){
                fileExist= holder.apkFile.exists();
            }
            else {
                fileExist=null;
            }
            if (fileExist==null) {
                kotlin.jvm.internal.Intrinsics.throwNpe();
                throw null;
            }
            else {
                if (fileExist) {
                    File file = holder.apkFile;
                    // This must match the authority the FileProvider is declared with, or
                    // getUriForFile throws IllegalArgumentException; for package com.example.app
                    // it is "com.example.app.fileprovider".
                    String authority = activity.getPackageName() + ".fileprovider";
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "context");
                    Intent intent = new Intent("android.intent.action.VIEW");
                    // NEW_TASK lets the installer activity start as its own task.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.addCategory("android.intent.category.DEFAULT");
                    Uri data;
                    if (Build.VERSION.SDK_INT >= 24) {
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        if (authority == null) {
                            kotlin.jvm.internal.Intrinsics.throwNpe();
                            throw null;
                        }
                        else {
                            if (file == null) {
                                kotlin.jvm.internal.Intrinsics.throwNpe();
                                throw null;
                            }
                            else {
                                data = FileProvider.getUriForFile(activity, authority, file);
                                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(data, "FileProvider.getUriForFi…t!!, authority!!, file!!)");
                            }
                        }
                    } else {
                        data = Uri.fromFile(file);
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(data, "Uri.fromFile(file)");
                    }
                    intent.setDataAndType(data, "application/vnd.android.package-archive");
                    activity.startActivity(intent);
                }
            }
        }

    }
}
