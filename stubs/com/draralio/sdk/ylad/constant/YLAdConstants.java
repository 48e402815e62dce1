// Stand-in for the short-video SDK's ad slot names (ad SDK not served here): only the members this app calls.
package com.draralio.sdk.ylad.constant;

public final class YLAdConstants {
    public enum AdName {
        COLL("coll"), BANNER("banner"), EXPRESS_BANNER("express_banner"), PLAYER_INTERSTITIAL("player_interstitial"),
        PRE_PLAYER("pre_player"), POST_PLAYER("post_player"), PAUSE_PLAYER("pause_player"), RELATE("relate");

        public final String value;

        AdName(String value) {
            this.value = value;
        }
    }
}
