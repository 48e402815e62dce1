/*
 * Drives a CountDownTextView. Each tick disables the view and shows the whole seconds left
 * followed by prefix. Finishing re-enables it and shows suffix, in suffixColor unless that color
 * is black.
 */
package app.timer;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.CountDownTimer;

import cn.obsarix.comlib.views.CountDownTextView;

public final class TextCountDownTimer extends CountDownTimer {
    public final CountDownTextView textView;

    @Override
    public void onFinish() {
        textView.setEnabled(true);
        // Black counts as no suffix color, so the text keeps the prefixColor from the ticks.
        if (!(textView.suffixColor == Color.BLACK)) {
            textView.setTextColor(textView.suffixColor);
        }

        textView.setText(textView.suffix);
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onTick(long millisUntilFinished) {
        // The enabled state marks the first tick, so prefixColor is set only once per countdown.
        if (textView.isEnabled()) {
            textView.setEnabled(false);
            textView.setTextColor(textView.prefixColor);
        }

        // Integer division truncates: 4999 ms left shows 4 followed by prefix.
        textView.setText((millisUntilFinished / 1000) + textView.prefix);
    }

    public TextCountDownTimer(CountDownTextView textView, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.textView = textView;
    }
}
