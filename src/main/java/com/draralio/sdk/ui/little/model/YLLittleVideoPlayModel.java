/*
 * Loads the UGC feed for the little-video pager through IYLDataRequest, allowing one request at a
 * time. A call made while a request is running, with no config, or with a config set to use only
 * external data returns without touching the callback. Otherwise the loading flag is cleared on
 * both success and error before the result is forwarded to a non-null callback.
 */
package com.draralio.sdk.ui.little.model;

import com.draralio.sdk.data.entity.MediaList;
import com.draralio.sdk.data.net.YLCallBack;
import com.draralio.sdk.data.net.request.IYLDataRequest;
import com.draralio.sdk.ui.little.LittlePageConfig;
import com.draralio.sdk.ui.little.YLLittleVideoModel;

public class YLLittleVideoPlayModel extends YLLittleVideoModel {

    private boolean loading = false;

    public YLLittleVideoPlayModel() {
        super();
    }

    @Override
    public void loadData(final int loadType, final YLCallBack<MediaList> callback, LittlePageConfig config) {
        if (loading) {
            return;
        }
        if (config == null || config.onlyUseExternalData) {
            return;
        }
        loading = true;
        // Type 2 applies the page config before the request is made.
        if (loadType == 2) {
            applyConfig(config);
        }
        IYLDataRequest.REQUEST.ugcFeed(loadType, new YLCallBack<MediaList>() {
            @Override
            public void onSuccess(MediaList data) {
                loading = false;
                if (callback != null) {
                    callback.onSuccess(data);
                }
            }

            @Override
            public void onError(int code, String msg, String errorMsg) {
                loading = false;
                if (callback != null) {
                    callback.onError(code, msg, errorMsg);
                }
            }
        });

    }
}
