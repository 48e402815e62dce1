/*
 * Supplies the toast library's style: a TextView inflated from toast_view, anchored at the bottom
 * and raised 50 dp, the same placement ToastUtils uses for platform toasts. The x offset and
 * margins keep the interface defaults.
 */
package app.ui.toast

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import cn.syvavan.kuwanapp.R

import com.hjq.toast.config.IToastStyle
import ui.base.BindingAdapters

class ToastViewCreator : IToastStyle<View> {
    override fun createView(c: Context): View {
        // The cast fails with ClassCastException if the layout's root view is not a TextView.
        val textView = LayoutInflater.from(c).inflate(
            R.layout.toast_view, null
        ) as TextView
        textView.id = android.R.id.message
        textView.gravity = Gravity.BOTTOM
        return textView
    }

    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun getXOffset(): Int {
        return super.getXOffset()
    }

    override fun getYOffset(): Int {
        return BindingAdapters.dpToPx(50f).toInt()
    }

    override fun getHorizontalMargin(): Float {
        return super.getHorizontalMargin()
    }

    override fun getVerticalMargin(): Float {
        return super.getVerticalMargin()
    }
}
