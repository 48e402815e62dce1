/*
 * SDK ad listener that overrides no YLAdListener callback and keeps no state.
 */
package app.video;

import com.draralio.sdk.ylad.YLAdListener;

public final class NoopAdListener extends YLAdListener {
    public NoopAdListener(VideoFragment fragment) {
    }
}
