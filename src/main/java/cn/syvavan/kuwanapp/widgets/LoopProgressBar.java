/*
 * Draws a looping circular progress ring. A full 360-degree track is drawn in startColor, and over
 * it an arc of currentSweep degrees in endColor, both starting at 270 degrees (the top). The
 * constructor reads radius, stroke, colors and period from styled attributes, then fixes arcRect
 * and both paints. setCurrentAngle clamps the target and starts a repeating animator from 0 to it,
 * with ProgressAnimatorListener as its update listener. Attaching or detaching the view starts or
 * cancels that animator, and pause and resume act only on it.
 */
package cn.syvavan.kuwanapp.widgets;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import androidx.annotation.Nullable;

import app.kuwan.main.Styleable;
import app.ui.tab.ProgressAnimatorListener;

public class LoopProgressBar extends View {
    public Integer duration;  //周期
    public float radius; //半径
    public float strokeWidth; //笔宽度
    public int startColor; //圆弧开始颜色
    public int endColor;  //圆弧结束颜色

    /**
     * This field initializer runs after the View super constructor, so getContext() in dpToPx is
     * already set.
     */
    public final int padding = dpToPx(5); //圈内边距
    public RectF arcRect;  //圆弧矩形
    public Paint startPaint;  //未完成进度画笔
    public Paint endPaint; //已完成进度画笔
    public PaintFlagsDrawFilter drawFilter; //抗锯齿
    public ValueAnimator animator; //属性动画
    //开始角度
    public float startAngle = 270.0f;
    //结束角度
    public float sweepAngle = 360.0f;
    //当前扫过的角度
    public float currentSweep = sweepAngle;

    /**
     * Clamps the angle to 0..sweepAngle, so 400 becomes 360 and -10 becomes 0. Any existing
     * animator is cancelled before a new one replaces it.
     */
    public void setCurrentAngle(float angle) {
        if (angle > sweepAngle) {
            angle = sweepAngle;
        }
        if (angle < 0) {
            angle = 0;
        }
        currentSweep = angle;
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofFloat(0, currentSweep);
        animator.setDuration(duration);
        animator.setRepeatMode(-1);//循环模式
        animator.setRepeatCount(ValueAnimator.INFINITE); //循环次数
        animator.setTarget(currentSweep);
        animator.addUpdateListener(new ProgressAnimatorListener(this));  //设置值
        animator.start();
    }


    public LoopProgressBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);

        // Attributes are read by index: 0 start color, 1 duration, 2 radius, 3 end color, 4 stroke
        // width. The defaults are 28dp, 2dp, 1000 ms, white and green.
        TypedArray ta = context.obtainStyledAttributes(attrs, Styleable.LoopProgressBar);
        radius = ta.getDimension(2, dpToPx(28));
        strokeWidth = ta.getDimension(4, dpToPx(2)) ;
        duration = ta.getInteger(1, 1000);
        startColor = ta.getColor(0, Color.WHITE);
        endColor = ta.getColor(3, Color.GREEN);
        ta.recycle();

        // 圆弧矩形绘制
        arcRect = new RectF();
        // Insetting by padding plus half the stroke keeps the centred stroke inside the view. At
        // density 2, padding is 10, stroke 4 and radius 56, so left and top are 12 and right and
        // bottom are 10+4+112+2 = 128.
        arcRect.left = arcRect.top = padding + strokeWidth / 2.0f;  //左边内边距
        arcRect.bottom = arcRect.right = padding + strokeWidth + radius * 2 + strokeWidth / 2.0f;  //右边内边距

        // 未完成进度画笔
        startPaint = new Paint();
        startPaint.setAntiAlias(true);
        startPaint.setStyle(Paint.Style.STROKE);
        startPaint.setStrokeWidth(strokeWidth);
        startPaint.setColor(startColor);
        startPaint.setStrokeCap(Paint.Cap.ROUND);//设置笔刷两端为圆形

        // 已完成进度画笔
        endPaint = new Paint();
        endPaint.setAntiAlias(true);
        endPaint.setStyle(Paint.Style.STROKE);
        endPaint.setStrokeCap(Paint.Cap.ROUND);
        endPaint.setStrokeWidth(strokeWidth);
        endPaint.setColor(endColor);

        drawFilter = new PaintFlagsDrawFilter(0, Paint.FILTER_BITMAP_FLAG | Paint.ANTI_ALIAS_FLAG); //抗锯齿

    }

    /**
     * Example: density 2.75 and 5dp give 0.5 + 13.75 = 14.25, which truncates to 14.
     */
    public final int dpToPx(float dp) {
        float density = getContext().getResources().getDisplayMetrics().density;
        // rounds half away from zero
        return (int) ((dp >= 0.0f ? 1 : -1) * 0.5f + density * dp);
    }

    /**
     * 绘制
     *
     * @param canvas
     */
    @Override
    public void onDraw(Canvas canvas) {
        canvas.setDrawFilter(drawFilter); //抗锯齿
        canvas.drawArc(arcRect, startAngle, sweepAngle, false, startPaint); //绘制全部弧-开始颜色
        canvas.drawArc(arcRect, startAngle, currentSweep, false, endPaint); //绘制当前进度-结束颜色
        // Calling invalidate from onDraw queues the next frame every time, so the ring redraws
        // continuously while it is shown.
        invalidate();

    }

    public void pause() {
        if (animator != null && animator.isRunning()) {
            animator.pause();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // isStarted is false for an animator that was cancelled on detach, so reattaching the view
        // restarts it.
        if (animator != null && !animator.isStarted()) {
            animator.start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (animator != null) {
            animator.cancel();
        }
        super.onDetachedFromWindow();
    }

    public void resume() {
        if (animator != null) {
            Log.d("startProgress",animator.isRunning()+"---"+animator.isRunning()+"---"+animator.isPaused());
        }
        // Only a paused animator is resumed; one cancelled on detach stays stopped until the view
        // is attached again.
        if (animator != null && animator.isPaused()) {
            animator.resume();
        }
    }

    /**
     * 测量
     *
     * @param widthMeasureSpec
     * @param heightMeasureSpec
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // The measure specs are ignored, and both sides equal 2 × radius + 2 × padding + 2 ×
        // stroke, for example 112 + 20 + 8 = 140 px at density 2.
        setMeasuredDimension((int) (radius * 2 + padding * 2 + strokeWidth * 2), (int) (radius * 2 + padding * 2 + strokeWidth * 2));
    }


}
