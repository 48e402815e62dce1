/*
 * Tracks activities in a shared static list that other code must add to and remove from. finishAll
 * calls finish on each listed activity and then empties the list, and exitApp does that before
 * ending the process.
 */
package app.util

import android.annotation.SuppressLint
import android.app.Activity
import android.app.ActivityManager
import android.content.Context

import kotlin.system.exitProcess

@SuppressLint("StaticFieldLeak")
class ActivityStack{
    /**
     * Activity自管理模块
     * 保存当前所有的Activity
     */
    companion object {
        /**
         * 栈管理所有的activity
         */
        @JvmField
        val activities: MutableList<Activity> = ArrayList()

        /**
         * 结束所有Activity
         */
        @JvmStatic
        fun finishAll() {
            val iterator: MutableIterator<Activity> = activities.iterator()
            while (iterator.hasNext()) {
                iterator.next().finish()
            }
            activities.clear()
        }

        /**
         * 传入当前应用的ctx,并杀死进程
         *
         * @param context 上下文
         */
        @JvmStatic
        fun exitApp(context: Context) {
            try {
                finishAll()
                val activityManager = context
                    .getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                // exitProcess(0) stops the process, so nothing after it runs; the catch only sees
                // errors thrown by finishAll or the service lookup.
                exitProcess(0)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
