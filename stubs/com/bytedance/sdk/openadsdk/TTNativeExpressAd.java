// Stand-in for the Pangle (CSJ) ad SDK (not served here): only the members this app calls.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.view.View;

/**
 * One loaded express ad whose view is a blank View of the slot's accepted size. render() reports the view rendered, and shown
 * once the view is on screen (at once if it already is, else when it is attached); showInteractionExpressAd (interstitial) reports
 * it shown and then dismissed.
 */
public class TTNativeExpressAd {
    private final AdSlot adSlot;
    private final View adView;
    private ExpressAdInteractionListener interactionListener;

    TTNativeExpressAd(Context context, AdSlot adSlot) {
        this.adSlot = adSlot;
        this.adView = new View(context);
        // Rendered at the accepted size (dp), as an express ad is; a height of 0 asks for an adaptive height (here half the width).
        float density = context.getResources().getDisplayMetrics().density;
        int width = Math.round(adSlot.expressViewAcceptedWidth * density);
        if (width > 0) {
            int height = adSlot.expressViewAcceptedHeight > 0 ? Math.round(adSlot.expressViewAcceptedHeight * density) : width / 2;
            adView.setLayoutParams(new android.view.ViewGroup.LayoutParams(width, height));
        }
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.interactionListener = listener;
    }

    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
    }

    public void render() {
        ExpressAdInteractionListener listener = interactionListener;
        if (listener == null) {
            return;
        }
        listener.onRenderSuccess(adView, 0, 0);
        if (adView.isAttachedToWindow()) {
            listener.onAdShow(adView, 0);
            return;
        }
        adView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                v.removeOnAttachStateChangeListener(this);
                if (interactionListener != null) {
                    interactionListener.onAdShow(v, 0);
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }

    public void showInteractionExpressAd(Activity activity) {
        ExpressAdInteractionListener listener = interactionListener;
        if (listener == null) {
            return;
        }
        listener.onAdShow(adView, 0);
        if (listener instanceof AdInteractionListener) {
            ((AdInteractionListener) listener).onAdDismiss();
        }
    }

    public void destroy() {
        interactionListener = null;
    }

    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }

    public interface AdInteractionListener extends ExpressAdInteractionListener {
        void onAdDismiss();
    }
}
