// Stand-in for the Qiyu customer-service SDK (not served here): only the members this app calls.
package com.qiyukf.unicorn.api;

/** Look of the chat screen. */
public class UICustomization {
    public boolean isShowTitleAvatar;
    public boolean titleCenter;
}
