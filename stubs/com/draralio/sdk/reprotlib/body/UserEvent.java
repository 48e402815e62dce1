// Stand-in for the short-video SDK's analytics event names (not served here): only the members this app calls.
package com.draralio.sdk.reprotlib.body;

public enum UserEvent {
    REC_PLAY, CLICK_CP, CLICK_SHARE, CLICK_FOLLOW, CLICK_LIKE, CLICK_COMMENT
}
