// Stand-in for the short-video SDK's feed presenter (its core is not in the tree): only the members this app calls.
package com.draralio.sdk.ui.little;

import androidx.fragment.app.FragmentActivity;

import com.draralio.sdk.common.ui.mvp.YLPresenter;
import com.draralio.sdk.data.entity.MediaInfo;

import java.util.ArrayList;
import java.util.List;

/** Holds the feed's media list; tells the fragment what was inserted. */
public class YLLittleVideoPresenter extends YLPresenter<YLLittleVideoFragment, YLLittleVideoModel> {
    private final List<MediaInfo> mediaList = new ArrayList<>();
    public boolean hasPrevious;
    public boolean hasNext = true;

    public FragmentActivity getActivity() {
        return ui == null || ui.get() == null ? null : ui.get().getActivity();
    }

    public List<MediaInfo> getMediaList() {
        return mediaList;
    }

    /** Fetches the play URLs of the new items ahead of their turn. */
    public void prepareMediaList(List<MediaInfo> list) {
        final YLLittleVideoFragment fragment = ui == null ? null : ui.get();
        if (fragment == null || list == null) return;
        for (MediaInfo info : list) fragment.prePlay(info);
    }

    public void notifyDataInserted(final boolean refresh, final int start, final int count) {
        doUITask(new Runnable() {
            @Override
            public void run() {
                ui.get().onDataInserted(refresh, start, count);
            }
        });
    }

    public void updateAlbumState(boolean hasPrevious, boolean hasNext) {
        this.hasPrevious = hasPrevious;
        this.hasNext = hasNext;
    }

    public void updateMedia(final MediaInfo mediaInfo) {
        doUITask(new Runnable() {
            @Override
            public void run() {
                ui.get().onMediaChanged(mediaInfo);
            }
        });
    }
}
