package app.wechat;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.tauth.Tencent;

/**
 * The WeChat and QQ entry objects, created once in AppApplication.onCreate and shared by the
 * login, share and withdraw screens.
 */
public final class WxApiHolder {
    public static IWXAPI wxApi;
    public static Tencent tencent;

    private WxApiHolder() {
    }
}
