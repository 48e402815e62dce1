package ui.base;

import cn.syvavan.kuwanapp.R;

/**
 * Styleable attribute arrays read by the app's own views.
 */
public final class AttrIds {
    /**
     * CountDownTextView: 0 prefix colour, 1 prefix text, 2 suffix colour, 3 suffix text, 4 tick
     * seconds, 5 total seconds.
     */
    public static final int[] CountDownTextView = R.styleable.CountDownTextView;

    private AttrIds() {
    }
}
