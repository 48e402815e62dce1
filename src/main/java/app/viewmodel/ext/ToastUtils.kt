/*
 * Shows short text messages while suppressing quick repeats, and writes debug logs gated by a
 * flag. showToast records the last text and time in object-wide fields shared by every caller. It
 * then picks either a platform Toast using the toast_view layout or the third-party toast library.
 * showResToast resolves a string resource and goes through the same path.
 */
package app.viewmodel.ext

import android.os.Build
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.TextView
import android.widget.Toast

import androidx.core.app.NotificationManagerCompat

import cn.syvavan.kuwanapp.R
import cn.syvavan.kuwanapp.http.UrlConstainer

import app.util.AppHolder
import ui.base.BindingAdapters

import java.util.Locale

object ToastUtils {
    private var lastToastTime: Long = 0
    private var lastToastMessage: String = ""

    /**
     * The receiver is not used; a missing resource id makes getString throw, and the catch
     * swallows that.
     */
    @JvmStatic
    fun Any.showResToast(res: Int) {
        try {
            showToast(AppHolder.appContext.getString(res))
        } catch (e: Exception) {
            // Failures while showing a toast are ignored
        }
    }


    @JvmStatic
    fun Any.showToast(msg: String?, isLong: Boolean = false) {
        if (!msg.isNullOrBlank()) {
            // The same text is not shown again within 2 seconds
            if (lastToastMessage == msg && System.currentTimeMillis() - lastToastTime < 2000) {
                return
            }
            // A skipped repeat leaves these fields untouched, so the window counts from the last
            // shown toast. For example, the same text at 1000 ms and 2500 ms is dropped the second
            // time, but shows again at 3100 ms.
            lastToastTime = System.currentTimeMillis()
            lastToastMessage = msg

            var useSystemToast = true
            // On API 28 and below, the platform toast is used only when the app's notifications
            // are enabled or the device maker matches the hard-coded string; newer versions always
            // use it.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
                useSystemToast = NotificationManagerCompat.from(AppHolder.appContext)
                    .areNotificationsEnabled() || "xiaomi" == Build.MANUFACTURER.lowercase(
                    Locale.ROOT
                )
            }

            if (useSystemToast) {
                try {
                    val view: TextView = LayoutInflater.from(AppHolder.appContext)
                        .inflate(R.layout.toast_view, null) as TextView
                    view.text = msg

                    val toast = Toast(AppHolder.appContext)
                    toast.duration = if (isLong) {
                        Toast.LENGTH_LONG
                    } else {
                        Toast.LENGTH_SHORT
                    }
                    toast.view = view
                    // Raises the toast 50 dp from the bottom, matching ToastViewCreator.
                    toast.setGravity(
                        Gravity.BOTTOM, 0, BindingAdapters.dpToPx(50f).toInt()
                    )
                    toast.show()
                } catch (e: Exception) {
                    // Failures while showing a toast are ignored
                }
            } else {
                if (msg.isNotEmpty()) {
                    // Hands the text to the toast library, which shows it after a short delay;
                    // only the newest text within the 200 ms window is delivered.
                    com.hjq.toast.ToastUtils.show(msg)
                }
            }
        }
    }


    /**
     * Both log helpers write nothing when SHOW_LOG is off or the text is null; they differ only in
     * log level and tag.
     */
    @JvmStatic
    fun logVerbose(log: String?) {
        if (UrlConstainer.SHOW_LOG && log != null) {
            Log.v("LogCom", log)
        }
    }

    @JvmStatic
    fun logInfo(log: String?) {
        if (UrlConstainer.SHOW_LOG && log != null) {
            Log.i("LogProcess", log)
        }
    }

}
