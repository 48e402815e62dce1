// Stand-in for the short-video SDK's request callback (its core is not in the tree): only the members this app calls.
package com.draralio.sdk.data.net;

import com.draralio.sdk.common.net.BaseEntity;

public abstract class YLCallBack<T> {
    public abstract void onSuccess(T data);

    public void onSuccess(BaseEntity entity) {
    }

    public abstract void onError(int code, String msg, String errorMsg);
}
