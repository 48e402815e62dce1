// Stand-in for the Qiyu customer-service SDK (not served here): only the members this app calls.
package com.qiyukf.unicorn.api;

/** Settings of the new-message notification; the defaults are used. */
public class StatusBarNotificationConfig {
}
