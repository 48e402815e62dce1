// Stand-in for the short-video SDK's album callback (its core is not in the tree): only the members this app calls.
package com.draralio.sdk.ui.album;

import com.draralio.sdk.data.entity.MediaInfo;

import java.util.List;

public interface AlbumPlayCallback {
    void onAlbumDataLoaded(int loadType, List<MediaInfo> dataList, int fromIndex, int toIndex);

    void onMediaChanged(MediaInfo mediaInfo);
}
