// Stand-in for the short-video SDK's feed kinds (its core is not in the tree): only the members this app calls.
package com.draralio.sdk.ui.little;

public enum YLLittleType {
    LITTLE, ALBUM, RELATE
}
