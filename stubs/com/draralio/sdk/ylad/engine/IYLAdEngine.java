// Stand-in for the short-video SDK's ad slot engine (ad SDK not served here): only the members this app calls.
package com.draralio.sdk.ylad.engine;

import android.view.ViewGroup;

public interface IYLAdEngine {
    void request(ViewGroup container);

    void reset();
}
