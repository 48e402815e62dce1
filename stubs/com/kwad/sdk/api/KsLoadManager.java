// Stand-in for the Kuaishou ad SDK's loader (not served here): only the members this app calls. Delivers a plain
// splash ad at once.
package com.kwad.sdk.api;

public class KsLoadManager {

    public interface SplashScreenAdListener {
        void onError(int code, String msg);

        void onRequestResult(int adNumber);

        void onSplashScreenAdLoad(KsSplashScreenAd ad);
    }

    public void loadSplashScreenAd(KsScene scene, SplashScreenAdListener listener) {
        listener.onRequestResult(1);
        listener.onSplashScreenAdLoad(new KsSplashScreenAd(scene.posId));
    }
}
