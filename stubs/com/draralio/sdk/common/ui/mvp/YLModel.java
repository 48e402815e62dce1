// Stand-in for the short-video SDK's MVP model base (its core is not in the tree): only the members this app calls.
package com.draralio.sdk.common.ui.mvp;

import com.draralio.sdk.common.net.YLCommonRequest;
import com.draralio.sdk.data.net.YLCallBack;

import java.util.HashMap;

public class YLModel<P extends YLPresenter> {
    public P presenter;

    @SuppressWarnings("unchecked")
    public void setPresenter(YLPresenter presenter) {
        this.presenter = (P) presenter;
    }

    public <T> void requestData(String url, HashMap<String, String> params, YLCallBack<T> callBack) {
        YLCommonRequest.request.requestGet(url, params, callBack);
    }
}
