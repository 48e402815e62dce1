/*
 * Tells a tap from a drag by comparing where the finger went down with where it came up, and opens
 * the item's link only for a tap.
 */
package app.game;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import org.json.JSONObject;

import common.util.AppUtils;

/**
 * A tap on a banner image (down and up without a drag) runs the item's CLICK action; drags are
 * left to the banner's pager.
 */
public class BannerTouchListener implements View.OnTouchListener {
    public final BannerAdapter2 adapter;
    public final JSONObject data;
    private float downX;
    private float downY;

    public BannerTouchListener(BannerAdapter2 adapter, JSONObject data) {
        this.adapter = adapter;
        this.data = data;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                // Returning true on ACTION_DOWN is what lets this view receive the matching
                // ACTION_UP; returning false here would mean no tap is ever seen.
                return true;
            case MotionEvent.ACTION_UP:
                int slop = ViewConfiguration.get(view.getContext()).getScaledTouchSlop();
                // Both axes must stay under the slop. Say the slop is 24 px: moving 10 px across
                // and 5 px down counts as a tap, while 30 px across does not.
                if (Math.abs(event.getX() - downX) < slop && Math.abs(event.getY() - downY) < slop) {
                    view.performClick();
                    // A missing CLICK key gives the empty string, which is then passed on as the
                    // link.
                    StatusBarUtil.handleSchemeUrl(adapter.context, AppUtils.optString(data, "CLICK", ""));
                }
                return true;
            default:
                return true;
        }
    }
}
