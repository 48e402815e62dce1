/*
 * Base for a bottom bar whose view is made by a subclass and, when the host is a RelativeLayout,
 * pinned 36dp tall to the host's bottom. Taps on that view go to whatever listener setListener
 * last stored. Once bound to a RecyclerView, this view shifts with each scroll and fades as it
 * moves, and animateAlpha can fade it on demand.
 */
package com.draralio.sdk.ui.little.widget;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tendcloud.dot.DotOnclickListener;
import com.draralio.sdk.common.util.FSScreen;

public abstract class BottomBarView extends FrameLayout {

    public View barView;
    public View.OnClickListener clickListener;
    public RecyclerView recyclerView;

    public BottomBarView(@NonNull Context context, ViewGroup group) {
        super(context);
        attach(context, group);
    }

    private void attach(Context context, ViewGroup group) {
        // createView runs from the superclass constructor, so subclass fields are not yet
        // initialized when it is called.
        barView = createView(context, group);

        // Any other kind of host gets no child added here.
        if (group instanceof RelativeLayout) {
            RelativeLayout.LayoutParams barParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, FSScreen.dip2px(36));
            barParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            group.addView(barView, barParams);
        }
        barView.setOnClickListener(DotOnclickListener.getDotOnclickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onClick(v);
                }
            }
        }));

    }

    public abstract View createView(Context context, ViewGroup group);


    public void animateAlpha(float from, float to, long duration) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(this, "Alpha", from, to);
        animator.setDuration(duration);
        animator.start();
    }

    public void bindRecyclerView(RecyclerView recycle) {
        this.recyclerView = recycle;
        if (recycle != null) {
            recycle.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    // Translation accumulates the opposite of each scroll step and alpha follows
                    // it: with a 2000px screen, scrolling down 500px in total gives translation
                    // -500 and alpha 0.75; neither value is clamped.
                    BottomBarView.this.setTranslationY(BottomBarView.this.getTranslationY() - dy);
                    int screenHeight = FSScreen.getScreenHeight();
                    BottomBarView.this.setAlpha((screenHeight + BottomBarView.this.getTranslationY()) / (float) screenHeight);
                }
            });
        }
    }

    public void setListener(View.OnClickListener listener) {
        this.clickListener = listener;
    }
}
