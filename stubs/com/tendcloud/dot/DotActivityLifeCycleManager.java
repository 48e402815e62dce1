// Stand-in for the TalkingData page tracking (not served here): only the members this app calls. Records nothing.
package com.tendcloud.dot;

import android.app.Activity;
import android.os.Bundle;

public final class DotActivityLifeCycleManager {
    private static final DotActivityLifeCycleManager INSTANCE = new DotActivityLifeCycleManager();

    public static DotActivityLifeCycleManager getInstance() {
        return INSTANCE;
    }

    public void dispatchActivityCreated(Activity activity, Bundle savedInstanceState) {
    }
}
