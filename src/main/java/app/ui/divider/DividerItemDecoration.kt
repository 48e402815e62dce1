/*
 * Draws a solid divider after each visible item of a linear RecyclerView and reserves room for it.
 * getItemOffsets adds dividerSize pixels below each item in vertical lists, or to its right in
 * horizontal ones. onDraw then paints into exactly that gap: first the theme's list divider
 * drawable, then a filled rectangle in the given color over the same bounds. The orientation is
 * fixed at construction.
 */
package app.ui.divider

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class DividerItemDecoration: RecyclerView.ItemDecoration {
    companion object {
        /**
         * Single-attribute array read through obtainStyledAttributes, so index 0 in the
         * constructor is the theme's list divider.
         */
        private val attrs = intArrayOf(android.R.attr.listDivider)
    }

    private var divider: Drawable? = null
    private var dividerPaint: Paint? = null
    private val orientation: Int
    private var dividerSize = 2

    /**
     * Rejects any orientation other than the two LinearLayoutManager constants with
     * IllegalArgumentException; size is the divider thickness in pixels and color fills the
     * rectangle.
     */
    constructor(context: Context, orientation: Int, size: Int, color: Int) {
        if (orientation != LinearLayoutManager.VERTICAL && orientation != LinearLayoutManager.HORIZONTAL)
            throw IllegalArgumentException("请输入正确的参数！")
        this.orientation = orientation
        dividerSize = size

        val typedArray = context.obtainStyledAttributes(attrs)
        divider = typedArray.getDrawable(0)
        // The drawable is taken out before recycle, since the TypedArray must not be read
        // afterwards.
        typedArray.recycle()
        val dividerPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        dividerPaint.color = color
        dividerPaint.style = Paint.Style.FILL
        this.dividerPaint = dividerPaint
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(c, parent, state)
        if (orientation == LinearLayoutManager.VERTICAL) {
            val left = parent.paddingLeft
            val right = parent.measuredWidth - parent.paddingRight
            val childSize = parent.childCount
            for (i in 0 until childSize) {
                val child: View = parent.getChildAt(i)
                val layoutParams = child.layoutParams as RecyclerView.LayoutParams
                // The line starts just past the child's bottom margin; for example, bottom 300,
                // margin 8 and size 4 give top 308 and bottom 312, which lies inside the offset
                // from getItemOffsets.
                val top = child.bottom + layoutParams.bottomMargin
                val bottom = top + dividerSize
                divider?.let {
                    it.setBounds(left, top, right, bottom)
                    it.draw(c)
                }
                dividerPaint?.let { c.drawRect(left.toFloat(), top.toFloat(), right.toFloat(), bottom.toFloat(), it) }
            }
        } else {
            val top = parent.paddingTop
            val bottom = parent.measuredHeight - parent.paddingBottom
            val childSize = parent.childCount
            for (i in 0 until childSize) {
                val child: View = parent.getChildAt(i)
                val layoutParams = child.layoutParams as RecyclerView.LayoutParams
                // Mirrors the vertical case along the x axis, spanning the padded height of the
                // list.
                val left = child.right + layoutParams.rightMargin
                val right = left + dividerSize
                divider?.let {
                    it.setBounds(left, top, right, bottom)
                    it.draw(c)
                }
                dividerPaint?.let { c.drawRect(left.toFloat(), top.toFloat(), right.toFloat(), bottom.toFloat(), it) }
            }
        }
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        if (orientation == LinearLayoutManager.VERTICAL) {
            // Only the bottom edge gets space, so every item, the last one included, is followed
            // by a gap of dividerSize.
            outRect.set(0, 0, 0, dividerSize)
        } else {
            outRect.set(0, 0, dividerSize, 0)
        }
    }
}
