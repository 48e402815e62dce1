/*
 * Feeds the little-video pager with episodes of an album, extending the list forward or backward
 * from the episodes already shown. loadData turns a page request into an album request anchored on
 * the first or last media held by an activity-scoped AlbumPlayViewModel. The response goes to that
 * view model, and this class, registered as its callback, inserts the returned episodes into the
 * presenter's list and refreshes the album state. bindPresenter must run before any loading, since
 * it creates the view model from the presenter's activity.
 */
package com.draralio.sdk.ui.little.model;

import androidx.lifecycle.ViewModelProvider;

import com.draralio.sdk.common.net.YLCommonRequest;
import com.draralio.sdk.common.ui.mvp.YLPresenter;
import com.draralio.sdk.data.entity.MediaAlbumInfo;
import com.draralio.sdk.data.entity.MediaInfo;
import com.draralio.sdk.data.entity.MediaList;
import com.draralio.sdk.data.net.Path;
import com.draralio.sdk.data.net.Urls;
import com.draralio.sdk.data.net.YLCallBack;
import com.draralio.sdk.ui.album.AlbumPlayViewModel;
import com.draralio.sdk.ui.album.AlbumPlayCallback;
import com.draralio.sdk.ui.little.LittlePageConfig;
import com.draralio.sdk.ui.little.YLLittleVideoModel;
import com.draralio.sdk.ui.little.YLLittleVideoPresenter;

import java.util.HashMap;
import java.util.List;

public class YLLittleAlbumPlayModel extends YLLittleVideoModel implements AlbumPlayCallback {

    /**
     * Obtained through ViewModelProvider for the presenter's activity, so it is shared with other
     * users of that activity; it stays null when the presenter has no activity, and then
     * loadPrevious and loadNext do nothing.
     */
    private AlbumPlayViewModel albumViewModel;


    public YLLittleAlbumPlayModel() {
    }

    private void initViewModel() {
        if (presenter.getActivity() == null) {
            return;
        }
        albumViewModel = new ViewModelProvider(presenter.getActivity(), ViewModelProvider.AndroidViewModelFactory.getInstance(presenter.getActivity().getApplication())).get(AlbumPlayViewModel.class);
        albumViewModel.setCallback(this);
    }


    @Override
    public void onMediaSelected(int loadType, MediaInfo newMediaInfo) {
        super.onMediaSelected(loadType, newMediaInfo);
        // Keeps the view model's current media in step with the page being shown.
        if (albumViewModel != null) {
            albumViewModel.setCurrentMedia(newMediaInfo);
        }
    }


    @Override
    public void loadData(final int loadType, YLCallBack<MediaList> callBack, LittlePageConfig littlePageConfig) {
        // No result is passed to callBack here: loadType 0 asks for episodes after the last one
        // (request load_type 1, appended), loadType 1 asks for episodes before the first (request
        // load_type 0, prepended), and any other type fails at once with code 0.
        if (loadType == 0) {
            loadNext();
        } else if (loadType == 1) {
            loadPrevious();
        } else {
            callBack.onError(0, "0", "");
        }
    }

    @Override
    public void onAlbumDataLoaded(int loadType, List<MediaInfo> dataList, int fromIndex, int toIndex) {
        if (dataList != null && (!dataList.isEmpty())) {
            if (loadType == 0) {
                // earlier episodes go in front of the current list
                presenter.prepareMediaList(dataList);
                presenter.getMediaList().addAll(0, dataList);
                presenter.notifyDataInserted(false, 0, dataList.size());
            } else if (loadType == 1) {
                // Taken before addAll so it points at the first appended item: with 5 items and 3
                // new ones, items 5 to 7 are reported as inserted.
                int insert = presenter.getMediaList().size();
                presenter.prepareMediaList(dataList);
                presenter.getMediaList().addAll(dataList);
                presenter.notifyDataInserted(false, insert, dataList.size());
            }
        }

        // Runs even when nothing came back, so the previous and next flags are refreshed either
        // way.
        presenter.updateAlbumState(albumViewModel.hasPrevious, albumViewModel.hasNext);
    }


    @Override
    public void onMediaChanged(MediaInfo mediaInfo) {
        presenter.updateMedia(mediaInfo);
    }


    /**
     * The presenter is stored before initViewModel because that method reads the presenter's
     * activity.
     */
    public void bindPresenter(YLLittleVideoPresenter presenter) {
        super.setPresenter(presenter);
        initViewModel();
    }

    @Override
    public void setPresenter(YLPresenter presenter) {
        // The presenter is cast, so passing one that is not a YLLittleVideoPresenter throws
        // ClassCastException.
        bindPresenter((YLLittleVideoPresenter) presenter);
    }

    private void loadAlbum(MediaInfo mediaInfo, final int loadType) {
        if (mediaInfo == null || mediaInfo.getAlbumInfo() == null) {
            return;
        }
        MediaAlbumInfo albumInfo = mediaInfo.getAlbumInfo();
        requestAlbum(albumInfo.getAlbum_id(), albumInfo.getOrder_num(), loadType);
    }

    private void requestAlbum(String albumId, int position, final int loadType) {
        HashMap<String, String> param = new HashMap<>();
        param.put("album_id", albumId);
        param.put("order_num", String.valueOf(position));
        param.put("load_type", String.valueOf(loadType));
        YLCommonRequest.request.requestGet(Urls.getCommonUrl(Path.VIDEO_UGC_ALBUM), param, new YLCallBack<MediaList>() {
            @Override
            public void onSuccess(MediaList data) {
                // A null body or list shows a toast and leaves the view model untouched; on error
                // only the server's message is shown.
                if (data == null || data.getData() == null) {
                    presenter.showToast("数据解析异常");
                    return;
                }
                albumViewModel.onAlbumLoaded(loadType, data.getData());
            }

            @Override
            public void onError(int code, String msg, String errorMsg) {
                presenter.showToast(errorMsg);
            }

        });
    }


    public void loadPrevious() {
        if (albumViewModel != null) {
            loadAlbum(albumViewModel.getFirstMedia(), 0);
        }
    }

    public void loadNext() {
        if (albumViewModel != null) {
            loadAlbum(albumViewModel.getLastMedia(), 1);
        }
    }

}
