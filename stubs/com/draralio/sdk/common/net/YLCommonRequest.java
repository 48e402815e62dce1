// Stand-in for the short-video SDK's generic GET request (its core is not in the tree): only the members this app calls.
package com.draralio.sdk.common.net;

import com.draralio.sdk.data.net.YLCallBack;
import com.draralio.sdk.data.net.request.IYLDataRequest;

import java.util.HashMap;

/** Answers from the stand-in data layer by the URL's path. */
public final class YLCommonRequest {
    public static final YLCommonRequest request = new YLCommonRequest();

    public <T> void requestGet(String url, HashMap<String, String> params, YLCallBack<T> callBack) {
        IYLDataRequest.REQUEST.get(url, params, callBack);
    }
}
