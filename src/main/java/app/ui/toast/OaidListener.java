/*
 * Fetches device advertising identifiers through the MDID SDK and hands them to an IdsCallback.
 * initOaid registers this object as the SDK's listener and reports some SDK return codes by toast
 * or log. The SDK then calls OnSupport, which forwards OAID, VAID and AAID with the support flag.
 * If reading them throws, it reports false and three empty strings instead.
 */
package app.ui.toast;

import android.content.Context;

import app.viewmodel.ext.ToastUtils;

import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;

/**
 * OAID、VAID、AAID监听获取类
 */
public final class OaidListener implements IIdentifierListener {
    public final IdsCallback callback;
    /**
     * Sticky across callbacks: it is set once a supplier reports support and never cleared.
     */
    public boolean supported;
    public OaidListener(IdsCallback callback) {
        super();
        this.callback = callback;
    }

    @Override
    public void OnSupport(boolean support, IdSupplier supplier) {
        // Any exception while reading the IDs, including a null ID failing the not-null checks,
        // ends in a single failure callback.
        try {
            if (supplier == null) {
                ToastUtils.logVerbose("onSupport: supplier is null");
                return;
            } else if (this.callback == null) {
                ToastUtils.logVerbose("onSupport: callbackListener is null");
                return;
            } else {
                // after a supported result, later unsupported results are ignored
                if (supplier.isSupported()) {
                    supported = true;
                } else if (supported) {
                    return;
                }

                String oaid = supplier.getOAID();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(oaid, "supplier.oaid");
                String vaid = supplier.getVAID();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(vaid, "supplier.vaid");
                String aaid = supplier.getAAID();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(aaid, "supplier.aaid");
                // The first argument is the SDK's support parameter, not the supplier's
                // isSupported result.
                this.callback.onIdsReceived(support, oaid, vaid, aaid);

            }
        } catch (Exception e) {
            if (this.callback != null) {
                this.callback.onIdsReceived(false, "", "", "");
            }
        }

    }

    public void initOaid(Context context) {
        // Only the return code is handled here; the identifiers arrive later through OnSupport on
        // this listener.
        int ret = MdidSdkHelper.InitSdk(context, true, this);
        // Codes 1008611 to 1008615 each get a message. 1008611 gets only a toast, 1008614 only a
        // log line with a different text, and the other three get both. Any other code is silent.
        if (ret == 1008612) {
            ToastUtils.showToast(this, ret+" 不支持的设备", false);
            ToastUtils.logVerbose(ret+" 不支持的设备");
        } else if (ret == 1008613) {
            ToastUtils.showToast(this, ret+" 不支持的设备", false);
            ToastUtils.logVerbose(ret+" 不支持的设备");
        } else if (ret == 1008611) {
            ToastUtils.showToast(this, ret+" 不支持的设备", false);
        } else if (ret == 1008614) {
            ToastUtils.logVerbose(ret+" 获取设备信息失败，请稍后重试");
        } else if (ret == 1008615) {
            ToastUtils.showToast(this, ret+" 不支持的设备", false);
            ToastUtils.logVerbose(ret+" 不支持的设备");
        }

    }

    public interface IdsCallback {
        void onIdsReceived(boolean success, String oaid, String vaid, String aaid);
    }

}
