/*
 * Share-result listener that ignores cancel, error and completion alike, so no share outcome
 * reaches the app.
 */
package app.wechat;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

public final class NoopShareListener implements IUiListener {
    @Override public void onCancel() { /* do nothing */ }

    @Override public void onError(UiError error) {

    }

    @Override public void onComplete(Object result) {}
}
