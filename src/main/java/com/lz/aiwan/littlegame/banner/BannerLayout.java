/*
 * Shows adapter items as full-width pages in a horizontal RecyclerView, which a PagerSnapHelper
 * snaps one page at a time, with a row of dots laid over the bottom edge. A main-thread Handler
 * runs a task that reposts itself and advances currentIndex, while the scroll listener writes back
 * the page a swipe settles on, so timed moves and swipes share one index. The count comes from
 * initAdapter or setBannerCount, not from the adapter; until one of them is called, bannerCount is
 * 0 and there are no dots and no timer.
 */
package com.lz.aiwan.littlegame.banner;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A paged horizontal banner: one page per adapter item, dots at the bottom when the indicator is
 * shown, and a move to the next page every 3 s while auto-playing (paused while touched).
 */
public class BannerLayout extends FrameLayout {
    private static final long INTERVAL = 3000;

    private final RecyclerView recyclerView;
    private final LinearLayoutManager layoutManager;
    private final LinearLayout indicator;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private RecyclerView.Adapter adapter;
    private int bannerCount;
    private int currentIndex;
    private boolean showIndicator = true;
    private boolean autoPlaying = true;
    private boolean touching;

    /**
     * Reposts itself after every run, even one that skips the move, so a single post keeps the
     * cycle going until restartAutoPlay or onDetachedFromWindow removes it. With 3 items and
     * currentIndex 2, the next index is (2+1)%3 = 0, which scrolls back to the first page.
     */
    private final Runnable autoPlayTask = new Runnable() {
        @Override
        public void run() {
            if (autoPlaying && !touching && bannerCount > 1) {
                currentIndex = (currentIndex + 1) % bannerCount;
                recyclerView.smoothScrollToPosition(currentIndex);
                updateIndicator();
            }
            handler.postDelayed(this, INTERVAL);
        }
    };

    public BannerLayout(Context context) {
        this(context, null);
    }

    public BannerLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BannerLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        recyclerView = new RecyclerView(context);
        layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        new PagerSnapHelper().attachToRecyclerView(recyclerView);
        // When a swipe or a timed scroll settles, syncs currentIndex to the fully visible page so
        // the dots and the next timed move start there. A result below 0 means no page is fully on
        // screen and is ignored.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView rv, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int position = layoutManager.findFirstCompletelyVisibleItemPosition();
                    if (position >= 0) {
                        currentIndex = position;
                        updateIndicator();
                    }
                }
            }
        });
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicator = new LinearLayout(context);
        indicator.setOrientation(LinearLayout.HORIZONTAL);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        lp.bottomMargin = dp(8);
        addView(indicator, lp);
    }

    public RecyclerView.Adapter getAdatper() {
        return adapter;
    }

    /**
     * The given count, not the adapter's size, drives the dots and the wrap-around. The index is
     * reset first so a new list starts on the first dot.
     */
    public void initAdapter(RecyclerView.Adapter adapter, int count) {
        this.adapter = adapter;
        recyclerView.setAdapter(adapter);
        currentIndex = 0;
        setBannerCount(count);
    }

    public void setBannerCount(int count) {
        bannerCount = count;
        // Keeps the index in range when the count shrinks: index 4 with a new count of 3 goes back
        // to 0.
        if (currentIndex >= count) {
            currentIndex = 0;
        }
        updateIndicator();
        restartAutoPlay();
    }

    public void setShowIndicator(boolean show) {
        showIndicator = show;
        updateIndicator();
    }

    public void setAutoPlaying(boolean autoPlaying) {
        this.autoPlaying = autoPlaying;
        restartAutoPlay();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            touching = true;
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            touching = false;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        restartAutoPlay();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the main-thread Handler from scrolling a view that is off screen;
        // onAttachedToWindow posts the task again.
        handler.removeCallbacks(autoPlayTask);
        super.onDetachedFromWindow();
    }

    private void restartAutoPlay() {
        // Removing first keeps one chain of the task; another post without it would start a second
        // self-reposting chain and double the pace.
        handler.removeCallbacks(autoPlayTask);
        if (autoPlaying && bannerCount > 1) {
            handler.postDelayed(autoPlayTask, INTERVAL);
        }
    }

    private void updateIndicator() {
        // Rebuilds every dot on each call: white for the current page, translucent white for the
        // rest.
        indicator.removeAllViews();
        if (!showIndicator || bannerCount <= 1) {
            indicator.setVisibility(View.GONE);
            return;
        }
        indicator.setVisibility(View.VISIBLE);
        for (int i = 0; i < bannerCount; i++) {
            View dot = new View(getContext());
            GradientDrawable shape = new GradientDrawable();
            shape.setShape(GradientDrawable.OVAL);
            shape.setColor(i == currentIndex ? Color.WHITE : 0x88FFFFFF);
            dot.setBackground(shape);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dp(6), dp(6));
            lp.leftMargin = dp(3);
            lp.rightMargin = dp(3);
            indicator.addView(dot, lp);
        }
    }

    private int dp(int value) {
        // Rounds to the nearest pixel: 6 dp at density 2.75 gives 16.5 + 0.5 = 17.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
