/*
 * Finds the foreground activity by reflecting into the framework's ActivityThread. It fetches the
 * current thread object, reads its mActivities map, and returns the activity of the first record
 * whose paused flag is false. Every failure is logged and yields null.
 */
package app.util

import android.app.Activity
import java.lang.reflect.Field
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method

object TopActivity {

    /**
     * 反射获取应用顶层Activity
     *
     * @return 应用顶层Activity, null表示没有查找到
     */
    @JvmStatic
    fun getTopActivity(): Activity? {
        // These are declared outside the first try so the second block can reuse the class and
        // instance; if the first lookup fails, the method returns null at once.
        var thread: Any? = null
        var threadClz: Class<*>? = null
        try {
            threadClz = Class.forName("android.app.ActivityThread")

            // 先获取到当前的ActivityThread对象
            val currentActivityThreadMethod: Method = threadClz.getMethod("currentActivityThread")
            thread = currentActivityThreadMethod.invoke(null)
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
        try {
            // 从activityThread中获取mActivities
            val activitiesField: Field? = threadClz?.getDeclaredField("mActivities")
            activitiesField?.setAccessible(true)
            // A null field or field value makes this non-null cast throw, and the final catch
            // turns that into a null result.
            val activities = activitiesField?.get(thread) as Map<*, *>
            for (activityRecord: Any? in activities.values) {
                if (activityRecord == null) {
                    // One null record ends the whole scan with null, even if a later record is
                    // unpaused.
                    throw NullPointerException()
                }
                val activityRecordClass: Class<*> = activityRecord.javaClass
                val pausedField: Field = activityRecordClass.getDeclaredField("paused")
                pausedField.setAccessible(true)
                if (!pausedField.getBoolean(activityRecord)) {
                    val activityField: Field = activityRecordClass.getDeclaredField("activity")
                    activityField.setAccessible(true)
                    return activityField.get(activityRecord) as Activity
                }
            }
        } catch (e: InvocationTargetException) {
            e.printStackTrace()
        } catch (e: NoSuchMethodException) {
            e.printStackTrace()
        } catch (e: NoSuchFieldException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

}
