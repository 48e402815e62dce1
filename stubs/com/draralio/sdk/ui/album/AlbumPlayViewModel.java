// Stand-in for the short-video SDK's album state (its core is not in the tree): only the members this app calls.
package com.draralio.sdk.ui.album;

import androidx.lifecycle.ViewModel;

import com.draralio.sdk.data.entity.MediaInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The album episodes loaded so far, in order. loadType 0 = earlier episodes (put in front), 1 = later ones
 * (appended). An empty page ends that direction; episode 1 has nothing before it.
 */
public class AlbumPlayViewModel extends ViewModel {
    public boolean hasPrevious = true;
    public boolean hasNext = true;
    private final List<MediaInfo> episodes = new ArrayList<>();
    private AlbumPlayCallback callback;

    public void setCallback(AlbumPlayCallback callback) {
        this.callback = callback;
    }

    public void setCurrentMedia(MediaInfo media) {
        if (media == null) return;
        if (!episodes.contains(media)) {
            episodes.clear();
            episodes.add(media);
            hasPrevious = media.getAlbumInfo() != null && media.getAlbumInfo().getOrder_num() > 1;
            hasNext = media.getAlbumInfo() != null;
        }
        if (callback != null) callback.onMediaChanged(media);
    }

    public void onAlbumLoaded(int loadType, List<MediaInfo> list) {
        int from;
        if (loadType == 0) {
            from = 0;
            episodes.addAll(0, list);
            hasPrevious = !list.isEmpty() && list.get(0).getAlbumInfo() != null && list.get(0).getAlbumInfo().getOrder_num() > 1;
        } else {
            from = episodes.size();
            episodes.addAll(list);
            if (list.isEmpty()) hasNext = false;
        }
        if (callback != null) callback.onAlbumDataLoaded(loadType, list, from, from + list.size());
    }

    public MediaInfo getFirstMedia() {
        return episodes.isEmpty() ? null : episodes.get(0);
    }

    public MediaInfo getLastMedia() {
        return episodes.isEmpty() ? null : episodes.get(episodes.size() - 1);
    }
}
