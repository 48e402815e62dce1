// Stand-in for the short-video SDK's author-list refresh event (its core is not in the tree): only the members this app calls.
package com.draralio.sdk.ui.event;

public class CpListRefreshEvent {
}
