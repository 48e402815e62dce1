// Stand-in for the LoadSir library (not served here): only the members this app calls.
package com.kingja.loadsir.core;

import android.content.Context;
import android.widget.FrameLayout;

/** The frame that takes the target's place and holds its content and the state view. */
public class LoadLayout extends FrameLayout {
    LoadLayout(Context context) {
        super(context);
    }
}
