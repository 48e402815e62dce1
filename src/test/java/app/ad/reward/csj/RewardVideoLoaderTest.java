/*
 * Drives RewardVideoLoader under the StartApp Robolectric runner, lets the main looper run out,
 * then checks the exact sequence of listener events.
 */
package app.ad.reward.csj;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

import app.ad.reward.noop.NoopRewardListener;
import start.StartApp;

// A reward ad, shown over a screen, reaches the listener it is given: loaded and shown, then rewarded and closed.
@RunWith(StartApp.Runner.class)
public class RewardVideoLoaderTest {
    @Test
    public void aLoadedAdIsShownRewardedAndClosed() {
        List<String> seen = new ArrayList<>();
        // setup() takes the activity through its full start lifecycle. Each override records one
        // event, including errors, so a failure would show up in seen and break the equality.
        new RewardVideoLoader().loadAd(Robolectric.buildActivity(Activity.class).setup().get(), 0, "945", false, "inner1", null, 0, new NoopRewardListener() {
            @Override public void onAdShown(String id) { seen.add("shown " + id); }
            @Override public void onRewarded(String id) { seen.add("rewarded " + id); }
            @Override public void onAdClosed(String id) { seen.add("closed " + id); }
            @Override public void onError(String code, String message) { seen.add("error " + message); }
        });
        // Runs every task queued on the main looper, so events posted there reach seen before the
        // assertion.
        shadowOf(Looper.getMainLooper()).idle();
        // List equality checks order and count, so extra or reordered events fail.
        assertEquals(List.of("shown inner1", "rewarded inner1", "closed inner1"), seen);
    }
}
