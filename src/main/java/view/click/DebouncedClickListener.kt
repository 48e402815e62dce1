/*
 * Runs onClick only if the view's tag holds no time yet or more than intervalMillis × 1000 ms have
 * passed, then stores the current time in the tag.
 */
package view.click

import android.view.View

import io.reactivex.rxjava3.functions.Consumer

class DebouncedClickListener<T >(private val view: View, private val intervalMillis: Long,
                                 private val onClick: (View) -> Unit) : Consumer<Unit>{
    override fun accept(t: Unit) {
        if (view.tag == null || System.currentTimeMillis() - view.tag as Long > intervalMillis * 1000L) {
            onClick(view)
            view.tag = System.currentTimeMillis()
        }
    }
}
