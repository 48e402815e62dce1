/*
 * Share-result listener whose cancel, error and completion callbacks all return without acting,
 * discarding every result.
 */
package app.wechat;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

public final class NoopShareCallback implements IUiListener {
    @Override public void onCancel() {}

    @Override public void onError(UiError error) {}

    @Override public void onComplete(Object result) {}
}
