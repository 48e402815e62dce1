/*
 * Shows a countdown. Its length, tick interval, prefix and suffix text and their colors come from
 * XML attributes, and a TextCountDownTimer is built over the view. The view watches the hosting
 * activity's lifecycle so that the timer is cancelled and dropped on destroy. The timer is created
 * but not started here.
 */
package cn.obsarix.comlib.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.activity.ComponentActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import ui.base.AttrIds;
import app.timer.TextCountDownTimer;
import kotlin.jvm.internal.Intrinsics;

public final class CountDownTextView extends AppCompatTextView implements LifecycleObserver {
    public long totalMillis = 60 * 1000L;
    public long tickMillis = 1000L;
    public String prefix = "";
    public String suffix = "s";
    public int prefixColor;
    public int suffixColor;
    public CountDownTimer timer;

    public CountDownTextView(Context context, AttributeSet attr) {
        // 第三个参数defStyleAttr为0，表示不从主题中取默认样式
        super(context, attr, 0);
        Intrinsics.checkNotNullParameter(context, "context");
        // 取出 CountDownTextView 的样式属性，从而取出相应的值来
        TypedArray typedArray = context.obtainStyledAttributes(attr, AttrIds.CountDownTextView);
        // Durations are given in seconds: the default 60 becomes 60,000 ms, and 1 becomes a 1,000
        // ms tick; multiplying by 1000L keeps the math in long.
        this.totalMillis = typedArray.getInt(5, 60) * 1000L;
        this.tickMillis = typedArray.getInt(4, 1) * 1000L;
        String prefix = typedArray.getString(1);
        // Missing or empty strings keep the defaults "" and "s".
        if (!TextUtils.isEmpty(prefix))
            this.prefix = prefix;
        String suffix = typedArray.getString(3);
        if (!TextUtils.isEmpty(suffix))
            this.suffix = suffix;
        this.prefixColor = typedArray.getColor(0, Color.BLACK);
        this.suffixColor = typedArray.getColor(2, Color.BLACK);
        // Recycling comes after every read, because a TypedArray can't be used once recycled.
        typedArray.recycle();
        // A view inflated with any other kind of context is not registered here, so its timer
        // isn't cancelled on destroy.
        if (context instanceof ComponentActivity) {
            // 添加页面生命周期观察者
            ((ComponentActivity) context).getLifecycle().addObserver(this);
        }
        // The timer takes the millisecond values computed above, so the attributes must be read
        // first.
        this.timer = new TextCountDownTimer(this, this.totalMillis, this.tickMillis);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private final void pageDestroy() {
        if (this.timer != null)
            this.timer.cancel();
        // The field is cleared after cancelling, so code that uses it later must check for null.
        this.timer = null;
    }
}
