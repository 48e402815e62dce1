/*
 * Reacts to reward-ad callbacks. Closing the ad posts a VideoRewardEvent on the event bus, an
 * error shows its message as a toast, and video completion does nothing beyond the null check.
 */
package app.jsbridge;

import app.ad.reward.noop.NoopRewardListener;
import com.jeremyliao.liveeventbus.LiveEventBus;
import f.b.a.event.VideoRewardEvent;
import app.viewmodel.ext.ToastUtils;

public final class InnerCodeListener extends NoopRewardListener {
    @Override
    public void onAdClosed(String str) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "innerCodeId");
        // The channel is keyed by the event class name, so subscribers must fetch it with the same
        // name and type to receive the event.
        LiveEventBus.get(VideoRewardEvent.class.getName(), VideoRewardEvent.class).post(new VideoRewardEvent("source_home", "2", null, null, 12));
    }

    @Override
    public void onError(String str, String str2) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "innerCodeId");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str2, "msgError");
        // The error text arrives as the second argument and is shown unchanged.
        ToastUtils.showToast(this, str2, false);
    }

    @Override
    public void onVideoComplete(String str) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "innerCodeId");
    }
}
