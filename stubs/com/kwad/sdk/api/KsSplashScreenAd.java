// Stand-in for the Kuaishou ad SDK's splash ad (not served here): only the members this app calls. A plain ad that
// reports shown when attached and show-end (completed) after SHOW_MS; a tap reports a click, "跳过" a skip.
package com.kwad.sdk.api;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

public class KsSplashScreenAd {
    public static final long SHOW_MS = 3000;
    private final long posId;

    public interface SplashScreenAdInteractionListener {
        void onAdClicked();

        void onAdShowEnd();

        void onAdShowError(int code, String msg);

        void onAdShowStart();

        void onSkippedAd();
    }

    KsSplashScreenAd(long posId) {
        this.posId = posId;
    }

    /**
     * Builds a fixed placeholder (a tinted box with the position id and a skip label) in place of
     * ad content fetched by the Kuaishou SDK, and never calls onAdShowError.
     */
    public View getView(Context context, final SplashScreenAdInteractionListener listener) {
        FrameLayout root = new FrameLayout(context);
        root.setBackgroundColor(Color.parseColor("#FFE0B2"));
        TextView ad = new TextView(context);
        ad.setText("广告 " + posId);
        ad.setTextColor(Color.BLACK);
        ad.setGravity(Gravity.CENTER);
        root.addView(ad, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        TextView skip = new TextView(context);
        skip.setText("跳过");
        skip.setTextColor(Color.BLACK);
        root.addView(skip, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.TOP));
        final Handler handler = new Handler(Looper.getMainLooper());
        final boolean[] ended = {false};
        final Runnable end = new Runnable() {
            @Override
            public void run() {
                if (!ended[0]) {
                    ended[0] = true;
                    listener.onAdShowEnd();
                }
            }
        };
        ad.setOnClickListener(v -> listener.onAdClicked());
        skip.setOnClickListener(v -> {
            if (!ended[0]) {
                ended[0] = true;
                handler.removeCallbacks(end);
                listener.onSkippedAd();
            }
        });
        root.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                listener.onAdShowStart();
                // Show end is always reported after the fixed SHOW_MS here, however long a real ad
                // would run.
                handler.postDelayed(end, SHOW_MS);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                handler.removeCallbacks(end);
            }
        });
        return root;
    }

    public Fragment getFragment(SplashScreenAdInteractionListener listener) {
        return new AdFragment(this, listener);
    }

    public static class AdFragment extends Fragment {
        private KsSplashScreenAd ad;
        private SplashScreenAdInteractionListener listener;

        public AdFragment() {
        }

        AdFragment(KsSplashScreenAd ad, SplashScreenAdInteractionListener listener) {
            this.ad = ad;
            this.listener = listener;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            if (ad == null) return new FrameLayout(inflater.getContext());
            return ad.getView(inflater.getContext(), listener);
        }
    }
}
