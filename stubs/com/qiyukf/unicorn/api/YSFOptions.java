// Stand-in for the Qiyu customer-service SDK (not served here): only the members this app calls.
package com.qiyukf.unicorn.api;

public class YSFOptions {
    public UICustomization uiCustomization;
    public StatusBarNotificationConfig statusBarNotificationConfig;
}
