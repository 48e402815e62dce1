package app.game;

import android.app.Activity;
import android.content.Context;

/**
 * Gives a bridge plugin the activity and context of the page it serves.
 */
public interface ActivityProvider {
    Activity getActivity();

    Context getContext();
}
