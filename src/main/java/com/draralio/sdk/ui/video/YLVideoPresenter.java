/*
 * Connects YLVideoFragment to YLVideoModel for one video page. initIntentData reads the MediaInfo
 * and a show_comment flag from the fragment's arguments. initData then builds the ad engines,
 * tells the fragment they are ready, and calls loadVideo, which binds the video and starts the
 * model's detail, like-state and related loads. Model callbacks come back through methods such as
 * refreshVideo and refreshProvider, most of which wrap the fragment call in doUITask. Clicks are
 * routed to provider detail, comments, like, share or follow, and most of these report a user
 * event through ReporterEngine.
 */
package com.draralio.sdk.ui.video;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.draralio.sdk.common.event.YLEventEngine;
import com.draralio.sdk.common.ui.mvp.YLPresenter;
import com.draralio.sdk.data.entity.MediaInfo;
import com.draralio.sdk.data.entity.Provider;
import com.draralio.sdk.data.user.YLUser;
import com.draralio.sdk.reprotlib.ReporterEngine;
import com.draralio.sdk.reprotlib.body.UserEvent;
import com.draralio.sdk.ui.R;
import com.draralio.sdk.ui.event.CpListRefreshEvent;
import com.draralio.sdk.ui.event.FollowStateEvent;
import com.draralio.sdk.ui.comment.dialog.CommentDialog;
import com.draralio.sdk.ui.configs.FeedConfig;
import com.draralio.sdk.ui.configs.PlayerConfig;
import com.draralio.sdk.ui.cp.CpDetailActivity;
import com.draralio.sdk.ui.little.event.VideoChangeEvent;
import com.draralio.sdk.uibase.ui.widget.LoadingView;
import com.draralio.sdk.ylad.constant.YLAdConstants.AdName;
import com.draralio.sdk.ylad.engine.IYLAdEngine;
import com.draralio.sdk.ylad.manager.YLAdManager;
import com.draralio.sdk.ylad.service.AdConfigService;

import java.io.Serializable;
import java.util.List;

public class YLVideoPresenter extends YLPresenter<YLVideoFragment, YLVideoModel> {

    /**
     * 从参数中读取视频信息以及是否直接展示评论
     */
    @Override

    public void initIntentData() {
        super.initIntentData();
        doUITask(new Runnable() {
            @Override
            public void run() {
                Bundle arguments = ui.get().getArguments();
                if (arguments != null) {
                    // Only a MediaInfo under "data" is taken. Any other value leaves the model's
                    // mediaInfo as it was, which is null if it was never set.
                    Serializable serializable = arguments.getSerializable("data");
                    if (serializable instanceof MediaInfo) {
                        YLVideoPresenter.this.setMediaInfo((MediaInfo) serializable);
                    }
                    // Read even when "data" is absent. initData uses it later to decide whether to
                    // open comments right away.
                    YLVideoPresenter.this.showCommentOnStart = arguments.getBoolean("show_comment");
                }
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        doUITask(new Runnable() {
            @Override
            public void run() {
                // adManager is kept apart for ads inserted into the related list. playerAdManager
                // is bound to the player container and creates the page's engines.
                adManager = YLAdManager.with(ui.get());
                playerAdManager = YLAdManager.with(ui.get());
                ViewGroup wrapper = ui.get().rootView.findViewById(R.id.feed_player_container_inner);
                playerAdManager = playerAdManager.playerContainer(wrapper);

                // These four engines are always created and start requesting at once into
                // containers the fragment supplies.
                collectionAdEngine = playerAdManager.getEngine(AdName.COLL, "");
                collectionAdEngine.request(ui.get().getCollAdContainer());

                bannerAdEngine = playerAdManager.getEngine(AdName.BANNER, "");
                bannerAdEngine.request(ui.get().getBannerAdContainer());

                expressBannerAdEngine = playerAdManager.getEngine(AdName.EXPRESS_BANNER, "");
                expressBannerAdEngine.request(ui.get().getExpressBannerAdContainer());

                interstitialAdEngine = playerAdManager.getEngine(AdName.PLAYER_INTERSTITIAL, "");
                interstitialAdEngine.request(ui.get().getInterstitialAdContainer());

                // 前后广告加载
                AdConfigService service = AdConfigService.service;
                // Pre-roll, post-roll and pause engines exist only when AdConfigService has a
                // config for that ad name. Otherwise their fields stay null and the getters below
                // return null.
                if (service.getAdConfig(AdName.PRE_PLAYER.value) != null) {
                    preRollAdEngine = playerAdManager.getEngine(AdName.PRE_PLAYER, "");
                }
                if (service.getAdConfig(AdName.POST_PLAYER.value) != null) {
                    postRollAdEngine = playerAdManager.getEngine(AdName.POST_PLAYER, "");
                }
                if (service.getAdConfig(AdName.PAUSE_PLAYER.value) != null) {
                    pauseAdEngine = playerAdManager.getEngine(AdName.PAUSE_PLAYER, "");
                }
                // Called before loadVideo so the fragment can use the engines when it binds the
                // video.
                ui.get().onAdEnginesReady();
                loadVideo();
                // Inside this branch the argument is always false. That skips the host comment
                // callbacks and opens the comment dialog directly.
                if (showCommentOnStart) {
                    showComments(!showCommentOnStart);
                }
            }
        });
    }

    private IYLAdEngine collectionAdEngine;
    private IYLAdEngine bannerAdEngine;
    private IYLAdEngine expressBannerAdEngine;
    private IYLAdEngine interstitialAdEngine;

    private IYLAdEngine preRollAdEngine;
    private IYLAdEngine postRollAdEngine;
    private IYLAdEngine pauseAdEngine;

    private YLAdManager adManager;

    private YLAdManager playerAdManager;

    /**
     * Only the collection, banner and express banner engines are reset and requested again. The
     * null checks cover calls made before initData has created them.
     */
    public void reloadAds() {
        if (collectionAdEngine != null) {
            collectionAdEngine.reset();
            collectionAdEngine.request(ui.get().getCollAdContainer());
        }
        if (bannerAdEngine != null) {
            bannerAdEngine.reset();
            bannerAdEngine.request(ui.get().getBannerAdContainer());
        }
        if (expressBannerAdEngine != null) {
            expressBannerAdEngine.reset();
            expressBannerAdEngine.request(ui.get().getExpressBannerAdContainer());
        }
    }

    /**
     * 作者&&评论&&点赞&&分享&&关注
     *
     * @param view
     */
    public void onClick(final View view, int position) {
        // The view id selects the action, and ids that match none of these do nothing.
        doUITask(new Runnable() {
            @Override
            public void run() {
                if (view.getId() == R.id.ui_video_cp_h) {
                    openCpDetail();
                } else if (view.getId() == R.id.layout_comment) {
                    showComments(true);
                } else if (view.getId() == R.id.layout_praise) {
                    toggleLike();
                } else if (view.getId() == R.id.layout_share) {
                    share(view);
                } else if (view.getId() == R.id.bt_video_follow) {
                    toggleFollow();
                }
            }
        });
    }

    public void setMediaInfo(MediaInfo info) {
        model.setMediaInfo(info);
    }

    /**
     * Reached only from the model's success callback, so the events announce state the server has
     * accepted.
     */
    public void onFollowed(Provider provider) {
        // The events carry the new state, an unfollow's too; the toast is for a follow.
        if (provider.isFollowd()) {
            showToast("关注成功");
        }

        YLEventEngine.getDefault().post(new FollowStateEvent(provider));
        YLEventEngine.getDefault().post(new CpListRefreshEvent());
    }

    public void onErrorMessage(String msg) {
    }

    /**
     * Resets adManager and inserts RELATE ads into the same list the model filled. Nothing happens
     * if initData has not yet created adManager.
     */
    public void onRelatedLoaded(final List list) {
        doUITask(new Runnable() {
            @Override
            public void run() {
                if (adManager != null) {
                    adManager.reset();
                    adManager.insertEngineByName(AdName.RELATE, list);
                }
            }
        });
    }


    public MediaInfo getMediaInfo() {
        return model.getMediaInfo();
    }

    public void refreshVideo(final MediaInfo info) {
        doUITask(new Runnable() {
            @Override
            public void run() {
                ui.get().updateVideoInfo(info);
            }
        });
    }

    public void refreshProvider(final Provider provider) {
        doUITask(new Runnable() {
            @Override
            public void run() {
                ui.get().updateProvider(provider);
            }
        });
    }

    public void refreshRelated() {
        doUITask(new Runnable() {
            @Override
            public void run() {
                ui.get().refreshRelateList();
            }
        });
    }

    public void showNoNet(String msg) {
        doUITask(new Runnable() {
            @Override
            public void run() {
                ui.get().showLoadingView(LoadingView.Type.NONET);
            }
        });
    }

    /**
     * Unlike the other view updates here, this calls the fragment directly rather than through
     * doUITask.
     */
    public void showNoData() {
        ui.get().showLoadingView(LoadingView.Type.NODATA);
    }

    /**
     * The view is bound first with what is already known, then three independent requests start.
     * All three receive the same MediaInfo object, which loadDetail and loadLikeState update in
     * place.
     */
    public void loadVideo() {
        ui.get().bindVideo(model.getMediaInfo());

        model.loadDetail(model.getMediaInfo());
        model.loadLikeState(model.getMediaInfo());
        model.loadRelated(model.getMediaInfo());
    }

    public List getRelateList() {
        return model.getRelateList();
    }

    /**
     * Set in initIntentData and read in initData.
     */
    public boolean showCommentOnStart;

    private void openCpDetail() {
        if (getMediaInfo() != null) {
            // Opens the detail screen for the current video's provider, then reports CLICK_CP with
            // 0 as the last value.
            CpDetailActivity.start(ui.get().getActivity(), getMediaInfo().getProvider(), 1);
            ReporterEngine.instance().reportUserEvent(UserEvent.CLICK_CP, getMediaInfo().getProvider().getId(), getMediaInfo().getVideo_id(), 0);
        }
    }

    private void share(View view) {
        if (PlayerConfig.getInstance().getShareCallback() != null) {
            // The host share callback gets the current MediaInfo and may receive null if none is
            // set. The click is reported only when a video is present.
            PlayerConfig.getInstance().getShareCallback().onShare(view.getContext(), getMediaInfo());
        }
        if (getMediaInfo() != null) {
            ReporterEngine.instance().reportUserEvent(UserEvent.CLICK_SHARE, getMediaInfo().getProvider().getId(), getMediaInfo().getVideo_id(), 0);
        }
    }

    private void toggleFollow() {
        // The click is reported after the model call whether or not the toggle went ahead; the
        // model ignores repeat taps while a request is pending.
        model.toggleFollow();
        if (getMediaInfo() != null) {
            ReporterEngine.instance().reportUserEvent(UserEvent.CLICK_FOLLOW, getMediaInfo().getProvider().getId(), getMediaInfo().getVideo_id(), 1);
        }
    }

    /**
     * Order: the host like callback gets the desired new state, the server request carries the
     * pre-toggle isLike, and then the count and flag flip locally for every user. Example: isLike
     * 0 and like_num 10 give onLike(id, true), a request sent with 0, then like_num 11, isLike 1,
     * and a report with 1 % 2 = 1. VideoChangeEvent passes the new state to other listeners.
     */
    private void toggleLike() {
        if (getMediaInfo() == null) {
            return;
        }
        if (FeedConfig.getInstance().getLikeCallback() != null) {
            FeedConfig.getInstance().getLikeCallback().onLike(getMediaInfo().getVideo_id(), !getMediaInfo().isLike());
        }
        if (YLUser.getInstance().isLogin()) {
            model.likeVideo(getMediaInfo());
        }
        if (getMediaInfo().isLike()) {
            getMediaInfo().setLike_num(getMediaInfo().getLike_num() - 1);
            getMediaInfo().setIsLike(0);
        } else {
            getMediaInfo().setLike_num(getMediaInfo().getLike_num() + 1);
            getMediaInfo().setIsLike(1);
        }
        refreshVideo(getMediaInfo());
        YLEventEngine.getDefault().post(new VideoChangeEvent(getMediaInfo()));
        if (getMediaInfo() != null) {
            ReporterEngine.instance().reportUserEvent(UserEvent.CLICK_LIKE, getMediaInfo().getProvider().getId(), getMediaInfo().getVideo_id(), getMediaInfo().getIsLike() % 2);
        }
    }

    /**
     * With allowListener true, the host is first told of the click. If onCommentShow returns true,
     * the host shows comments itself and no dialog opens. Otherwise the dialog needs both a
     * fragment manager and a current video, and the click is reported before it opens.
     */
    private void showComments(boolean allowListener) {
        if (allowListener) {
            if (FeedConfig.getInstance().getCommentCallback() != null && getMediaInfo() != null) {
                FeedConfig.getInstance().getCommentCallback().onCommentClick(getMediaInfo().getVideo_id());
            }
            if (FeedConfig.getInstance().getCommentCallback() != null && getMediaInfo() != null && FeedConfig.getInstance().getCommentCallback().onCommentShow(getMediaInfo().getVideo_id())) {
                return;
            }
        }
        if (ui.get().getFragmentManager() == null || getMediaInfo() == null) {
            return;
        }
        ReporterEngine.instance().reportUserEvent(UserEvent.CLICK_COMMENT, getMediaInfo().getProvider().getId(), getMediaInfo().getVideo_id(), 0);
        new CommentDialog(ui.get().getActivity(), ui.get().getFragmentManager(), getMediaInfo().getVideo_id(),
                PlayerConfig.getInstance().getCommentType(), 0).show();
    }

    /**
     * True only when a video is set and it carries album info.
     */
    public boolean hasAlbum() {
        return model.getMediaInfo() != null && model.getMediaInfo().getAlbumInfo() != null;
    }

    /**
     * Null when no pre-roll config exists, because initData skips creating the engine.
     */
    public IYLAdEngine getPreRollAdEngine() {
        return preRollAdEngine;
    }

    public IYLAdEngine getPostRollAdEngine() {
        return postRollAdEngine;
    }

    public IYLAdEngine getPauseAdEngine() {
        return pauseAdEngine;
    }
}
