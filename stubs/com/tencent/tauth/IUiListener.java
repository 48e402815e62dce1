// Stand-in for the QQ open SDK (not served here): only the members this app calls.
package com.tencent.tauth;

/** Result of a QQ share or login request. */
public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}
