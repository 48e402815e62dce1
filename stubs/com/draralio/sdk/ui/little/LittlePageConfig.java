// Stand-in for the short-video SDK's feed page settings (its core is not in the tree): only the members this app calls.
package com.draralio.sdk.ui.little;

import com.draralio.sdk.data.entity.MediaInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** A page given its own media list plays only that list (onlyUseExternalData). */
public class LittlePageConfig implements Serializable {
    public YLLittleType littleType = YLLittleType.LITTLE;
    public boolean adEnable = true;
    public ArrayList<MediaInfo> mediaList;
    public boolean onlyUseExternalData;

    public LittlePageConfig setLittleType(YLLittleType type) {
        littleType = type;
        return this;
    }

    public LittlePageConfig setAdEnable(boolean enable) {
        adEnable = enable;
        return this;
    }

    public LittlePageConfig setMediaList(List<MediaInfo> list) {
        mediaList = list == null ? null : new ArrayList<>(list);
        onlyUseExternalData = list != null && !list.isEmpty();
        return this;
    }
}
