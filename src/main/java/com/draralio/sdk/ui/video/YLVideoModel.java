/*
 * Holds the video being shown and its related-video list, and fetches its detail, like state,
 * provider follow state and related videos, handing each result to the presenter's refresh
 * methods. loadDetail copies server fields onto the held mediaInfo and then loads the provider's
 * follow state, since the provider is only complete after the detail returns. toggleFollow flips
 * the follow state locally first, stores the provider in MemoryCache and calls the server only for
 * logged-in users, flipping back on error. followPending blocks a second toggle until that
 * callback returns. For logged-out users, follow state is read back from MemoryCache.
 */
package com.draralio.sdk.ui.video;

import android.text.TextUtils;

import com.draralio.sdk.common.net.BaseEntity;
import com.draralio.sdk.common.ui.mvp.YLModel;
import com.draralio.sdk.data.entity.CpIsFollowEntity;
import com.draralio.sdk.data.entity.MediaDetail;
import com.draralio.sdk.data.entity.MediaInfo;
import com.draralio.sdk.data.entity.MediaList;
import com.draralio.sdk.data.entity.Provider;
import com.draralio.sdk.data.entity.UgcIsLike;
import com.draralio.sdk.data.net.Path;
import com.draralio.sdk.data.net.Urls;
import com.draralio.sdk.data.net.YLCallBack;
import com.draralio.sdk.data.net.request.IYLDataRequest;
import com.draralio.sdk.data.user.YLUser;
import com.draralio.sdk.data.util.MemoryCache;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class YLVideoModel extends YLModel<YLVideoPresenter> {

    /**
     * The video on screen. loadDetail's callback writes into this object, not into its argument,
     * and loadLikeState compares its argument against it.
     */
    private MediaInfo mediaInfo;

    /**
     * The presenter receives this same instance. loadRelated refills it in place, so any reference
     * the presenter keeps stays current.
     */
    private List relateList = new ArrayList();

    /**
     * Set by toggleFollow before the request and cleared in both callbacks. It is also cleared at
     * once when no request is sent.
     */
    public boolean followPending = false;

    public MediaInfo getMediaInfo() {
        return mediaInfo;
    }

    public void setMediaInfo(MediaInfo info) {
        mediaInfo = info;
    }

    /**
     * Logged out, the state comes from the provider cached by toggleFollow. Logged in, the
     * server's first cp entry decides: islike 1 means followed. A non-ok reply or an empty list
     * leaves the provider and the UI unchanged, and errors are ignored.
     */
    public void loadFollowState(final Provider provider) {
        if (provider == null || TextUtils.isEmpty(provider.getId())) {
            return;
        }
        if (!YLUser.getInstance().isLogin()) {
            provider.setFollowd(MemoryCache.getInstance().isFollowd(provider.getId()));
            presenter.refreshProvider(provider);
        } else {
            IYLDataRequest.REQUEST.isFollowCp(provider.getId(), new YLCallBack<CpIsFollowEntity>() {
                @Override
                public void onSuccess(CpIsFollowEntity data) {
                    if (data.isOk()) {
                        if (data.getData().cp.size() > 0) {
                            provider.setFollowd(data.getData().cp.get(0).islike == 1);
                            presenter.refreshProvider(provider);
                        }
                    }
                }

                @Override
                public void onError(int code, String error, String message) {

                }
            });
        }
    }

    /**
     * Recreates the list if it is null, so callers never receive null.
     */
    public List getRelateList() {
        if (relateList == null) {
            relateList = new ArrayList();
        }
        return relateList;
    }

    /**
     * The argument only supplies video_id and source. The reply is applied to the mediaInfo field,
     * so the two are expected to be the same object, as they are when called from the presenter's
     * loadVideo.
     */
    public void loadDetail(final MediaInfo info) {
        if (info == null) {
            return;
        }
        IYLDataRequest.REQUEST.videoDetail(info.getVideo_id(), info.getSource(), new YLCallBack<MediaDetail>() {
            @Override
            public void onSuccess(MediaDetail mediaDetail) {
                // All fields are copied before refreshVideo so the view redraws with the new
                // title, image, time and share link. Follow state is loaded afterwards because it
                // needs the provider set here.
                mediaInfo.setProvider(mediaDetail.getProvider());
                mediaInfo.setTitle(mediaDetail.getTitle());
                mediaInfo.setImage(mediaDetail.getImage());
                mediaInfo.setCreate_time(mediaDetail.getCreate_time()); // 视频刷新更新时间
                mediaInfo.setShare_url(mediaDetail.getShare_url());

                presenter.refreshVideo(mediaInfo);
                // 加载用户关注状态
                loadFollowState(mediaInfo.getProvider());
            }

            @Override
            public void onError(int code, String error, String message) {
                presenter.onErrorMessage(message);
            }
        });
    }

    /**
     * The state is flipped optimistically and undone only on a server error. Example: provider
     * followed, so status = 1; the local state becomes unfollowed, the UI refreshes, and followCp
     * is sent with 1. If the request fails, the provider is flipped back to followed and redrawn.
     */
    public void toggleFollow() {
        if (mediaInfo == null || TextUtils.isEmpty(mediaInfo.getProvider().getId())) {
            return;
        }
        if (followPending) {
            return;
        }
        followPending = true;
        final Provider provider = mediaInfo.getProvider();
        // 同步置服务器状态
        int status = provider.isFollowd() ? 1 : 0; // 关注 && 非关注
        provider.setFollowd(!provider.isFollowd());

        presenter.refreshProvider(provider);

        // Cached for both login states, which is how loadFollowState shows a logged-out user's
        // choice.
        MemoryCache.getInstance().put(provider.getId(), provider);

        if (YLUser.getInstance().isLogin()) {
            IYLDataRequest.REQUEST.followCp(provider.getId(), status, new YLCallBack<BaseEntity>() {
                @Override
                public void onSuccess(BaseEntity data) {
                    followPending = false;
                    // 关注成功的回调
                    presenter.onFollowed(provider);
                }

                @Override
                public void onError(int code, String error, String message) {
                    followPending = false;
                    // Restores the pre-toggle state shown to the user. The presenter is not told
                    // of the failure beyond the redraw.
                    provider.setFollowd(!provider.isFollowd());
                    presenter.refreshProvider(provider);
                }
            });
        } else {
            // 未登录时没有请求，直接结束
            followPending = false;
        }
    }

    /**
     * The related list is fetched from the static relate URL, with the video id sent as "id".
     */
    public void loadRelated(MediaInfo info) {
        if (info == null) {
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("id", info.getVideo_id());
        requestData(Urls.getStaticUrl(Path.VIDEO_RELATE), params, new YLCallBack<MediaList>() {
            @Override
            public void onSuccess(MediaList data) {
                // 相关视频有数据
                if (data != null && data.getData() != null && !data.getData().isEmpty()) {
                    // 加载相关视频成功
                    if (!relateList.isEmpty()) {
                        // Replaces the previous results instead of appending, so reloading does
                        // not duplicate entries.
                        relateList.clear();
                    }
                    relateList.addAll(data.getData());
                    // The presenter inserts related-list ads into the list before the list view is
                    // refreshed.
                    presenter.onRelatedLoaded(relateList);
                    presenter.refreshRelated();
                } else {
                    // 暂无相关视频
                    presenter.showNoData();
                }
            }

            @Override
            public void onError(int code, String error, String message) {
                // 加载相关视频出错信息
                presenter.showNoNet(message);
            }
        });
    }

    /**
     * Sends the info's current isLike. The presenter calls this before flipping its local like
     * state, so the value sent is the pre-toggle state. Logged-out users send nothing, and the
     * result is ignored.
     */
    public void likeVideo(final MediaInfo info) {
        if (!YLUser.getInstance().isLogin()) {
            return;
        }
        IYLDataRequest.REQUEST.likeVideo(info.getVideo_id(), info.getIsLike(), new YLCallBack<BaseEntity>() {
            @Override
            public void onSuccess(BaseEntity data) {

            }

            @Override
            public void onError(int code, String error, String message) {

            }
        });
    }

    /**
     * The reply is applied only if info is still the current mediaInfo, because the user may
     * switch videos while the request is in flight. Only the first video entry's islike is used.
     */
    public void loadLikeState(final MediaInfo info) {
        if (info == null || !YLUser.getInstance().isLogin()) {
            return;
        }
        IYLDataRequest.REQUEST.isLikeVideo(info.getVideo_id(), new YLCallBack<UgcIsLike>() {
            @Override
            public void onSuccess(UgcIsLike data) {
                if (!data.getData().video.isEmpty()) {
                    // 确认仍是当前视频
                    if (info.equals(YLVideoModel.this.mediaInfo)) {
                        info.setIsLike(data.getData().video.get(0).islike);
                        presenter.refreshVideo(info);
                    }
                }
            }

            @Override
            public void onError(int code, String error, String message) {

            }
        });
    }
}
