/*
 * Copies each value a ValueAnimator produces into the progress bar's currentSweep field, leaving
 * the bar itself to use it.
 */
package app.ui.tab;

import android.animation.ValueAnimator;

import cn.syvavan.kuwanapp.widgets.LoopProgressBar;

public class ProgressAnimatorListener implements ValueAnimator.AnimatorUpdateListener {

    public final LoopProgressBar progressBar;

    public ProgressAnimatorListener(LoopProgressBar progressBar) {
        this.progressBar = progressBar;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The cast needs an animator that yields Float values, such as one made with
        // ValueAnimator.ofFloat; any other value type throws ClassCastException.
        progressBar.currentSweep = (Float) animation.getAnimatedValue();
    }
}
