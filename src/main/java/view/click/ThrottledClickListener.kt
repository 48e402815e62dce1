/*
 * Calls listener.onSingleClick under the same view-tag time gate. With intervalMillis 2, a click
 * at most 2000 ms after the last accepted one is ignored.
 */
package view.click

import android.view.View

import app.util.OnSingleClickListener

import io.reactivex.rxjava3.functions.Consumer

class ThrottledClickListener<T >(private val view: View, private val intervalMillis: Long,private val listener: OnSingleClickListener?) : Consumer<Unit>{
    override fun accept(t: Unit) {
        if (view.tag == null || System.currentTimeMillis() - view.tag as Long > intervalMillis * 1000L) {
            listener?.onSingleClick(view)
            view.tag = System.currentTimeMillis()
        }
    }

}
