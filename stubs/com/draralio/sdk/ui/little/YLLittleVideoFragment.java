// Stand-in for the short-video SDK's YLLittleVideoFragment (its core is not in the tree and no
// registry serves it): only the members this app calls; no video is loaded or played.
package com.draralio.sdk.ui.little;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

/**
 * The SDK's short-video feed page; here an empty page.
 */
public class YLLittleVideoFragment extends Fragment {

    public static YLLittleVideoFragment newInstance() {
        return new YLLittleVideoFragment();
    }

    /** Warms the SDK's first videos; here nothing to warm. */
    public static void preloadVideo() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new FrameLayout(inflater.getContext());
    }
}
