/*
 * Shared download result: the finished APK file and the AppUpdater that produced it.
 */
package app.ui.toast;

import com.king.app.updater.AppUpdater;

import java.io.File;

public final class UpdateState{
    public File apkFile;
    public AppUpdater updater;
}
