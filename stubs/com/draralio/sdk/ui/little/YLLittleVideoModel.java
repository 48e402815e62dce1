// Stand-in for the short-video SDK's feed model base (its core is not in the tree): only the members this app calls.
package com.draralio.sdk.ui.little;

import com.draralio.sdk.common.ui.mvp.YLModel;
import com.draralio.sdk.data.entity.MediaInfo;
import com.draralio.sdk.data.entity.MediaList;
import com.draralio.sdk.data.net.YLCallBack;

public abstract class YLLittleVideoModel extends YLModel<YLLittleVideoPresenter> {
    public LittlePageConfig config;
    public MediaInfo currentMedia;

    /** loadType: 2 first page (or refresh), 0 the page after, 1 the page before. */
    public abstract void loadData(int loadType, YLCallBack<MediaList> callBack, LittlePageConfig config);

    public void applyConfig(LittlePageConfig config) {
        this.config = config;
    }

    public void onMediaSelected(int loadType, MediaInfo mediaInfo) {
        currentMedia = mediaInfo;
    }
}
