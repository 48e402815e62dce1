package app.kuwan.main;

import cn.syvavan.kuwanapp.R;

/**
 * Styleable attribute arrays read by TitleView and LoopProgressBar.
 */
public final class Styleable {
    /**
     * 1 left icon, 2 right icon, 3 right text, 4 right text colour, 5 right text size, 6 title
     * colour, 7 title, 8 title size.
     */
    public static final int[] TitleView = R.styleable.TitleView;

    /** 0 ring colour, 1 duration in ms, 2 radius, 3 arc colour, 4 stroke width. */
    public static final int[] LoopProgressBar = R.styleable.LoopProgressBar;

    private Styleable() {
    }
}
