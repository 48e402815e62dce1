package app.viewmodel.ext

import android.os.Build
import android.os.Handler
import android.os.Message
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

import p.e.a.a.n.e

/**
 * A single shared object, so the last message and time apply across every caller of showToast.
 */
object ToastUtils {
    private var lastToastTime: Long = 0
    private var lastToastMessage: String = ""

    fun Any.showResToast(res: Int) {
        try {
            showToast(AppHolder.context.getString(res))
        } catch (e: Exception) {
            // Failures while showing a toast are ignored
        }
    }


    fun Any.showToast(msg: String?, isLong: Boolean = false) {
        if (!msg.isNullOrBlank()) {
            // The same text is not shown again within 2 seconds
            if (lastToastMessage == msg && System.currentTimeMillis() - lastToastTime < 2000) {
                return
            }
            // The time and text are recorded before showing, so a show that fails still suppresses
            // the same text for 2 seconds.
            lastToastTime = System.currentTimeMillis()
            lastToastMessage = msg

            var useSystemToast = true
            // On API 28 and below the custom system toast is used only if notifications are
            // enabled or the maker is xiaomi; Locale.ROOT keeps lowercase from changing under the
            // device locale.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
                useSystemToast = NotificationManagerCompat.from(AppHolder.context)
                    .areNotificationsEnabled() || "xiaomi" == Build.MANUFACTURER.lowercase(
                    Locale.ROOT
                )
            }

            if (useSystemToast) {
                try {
                    val view: TextView = LayoutInflater.from(AppHolder.context)
                        .inflate(R.layout.toast_view, null) as TextView
                    view.text = msg

                    val toast = Toast(AppHolder.context)
                    toast.duration = if (isLong) {
                        Toast.LENGTH_LONG
                    } else {
                        Toast.LENGTH_SHORT
                    }
                    toast.view = view
                    // Anchored to the bottom, raised by 50dp, the same placement ToastViewCreator
                    // uses.
                    toast.setGravity(
                        Gravity.BOTTOM, 0, BindingAdapters.dpToPx(50f).toInt()
                    )
                    toast.show()
                } catch (e: Exception) {
                    // Failures while showing a toast are ignored
                }
            } else {
                if (msg.isNotEmpty()) {
                    // Hands the text to the toast handler with a short delay
                    val handler: Handler = e.i
                    // Clearing pending what=1 messages means only the newest text within the 200
                    // ms window is delivered.
                    handler.removeMessages(1)
                    val message = Message.obtain()
                    message.what = 1
                    message.obj = msg
                    handler.sendMessageDelayed(message, 200L)
                }
            }
        }
    }


    /**
     * Prints only when UrlConstainer.SHOW_LOG is set; null text is dropped.
     */
    fun logVerbose(log: String?) {
        if (UrlConstainer.SHOW_LOG && log != null) {
            Log.v("LogCom", log)
        }
    }

    fun logInfo(log: String?) {
        if (UrlConstainer.SHOW_LOG && log != null) {
            Log.i("LogProcess", log)
        }
    }

}
