// Stand-in for the short-video SDK's host ad listener (ad SDK not served here): only the members this app calls.
package com.draralio.sdk.ylad;

/** The host extends it; every event is optional. */
public class YLAdListener {
    public void onAdShow(String adName) {
    }

    public void onAdClick(String adName) {
    }
}
