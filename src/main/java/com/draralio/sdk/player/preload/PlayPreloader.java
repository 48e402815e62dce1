/*
 * Fetches play addresses for a video before playback and hands the first bitrate to an
 * OnPreloadCallBack. The singleton from getInstance calls IYLDataRequest.REQUEST.videoPlay. On
 * success the first Play is stamped with its host, resolved CDN IP, log id and fetch time. A
 * failed request or an empty result reaches onPreloadError instead.
 */
package com.draralio.sdk.player.preload;

import android.text.TextUtils;

import com.draralio.sdk.common.net.BaseEntity;
import com.draralio.sdk.common.util.BaseApp;
import com.draralio.sdk.data.entity.Play;
import com.draralio.sdk.data.entity.PlayUrlList;
import com.draralio.sdk.data.net.OkHttpDns;
import com.draralio.sdk.data.net.YLCallBack;
import com.draralio.sdk.data.net.request.IYLDataRequest;
import com.draralio.sdk.player.ylplayer.OnPreloadCallBack;

public class PlayPreloader {

    private static PlayPreloader instance;
    private static String TAG = "YL_PAYER_PRELOAD";
    private static String lastUrl = "";

    private PlayPreloader() {

    }

    /**
     * Double-checked creation: the outer test skips the lock once the instance exists, and the
     * inner one stops two racing threads from both constructing.
     */
    public static PlayPreloader getInstance() {
        if (instance == null) {
            synchronized (PlayPreloader.class) {
                if (instance == null) {
                    instance = new PlayPreloader();
                }
            }
        }
        return instance;
    }

    public void preload(String videoID, int type, OnPreloadCallBack callBack) {
        // A null callback skips the request entirely.
        if (callBack == null) {
            return;
        }
        IYLDataRequest.REQUEST.videoPlay(videoID, type, new YLCallBack() {

            // Both success overloads cast to PlayUrlList, so any other payload type throws
            // ClassCastException.
            @Override
            public void onSuccess(Object entity) {
                handlePlayUrls((PlayUrlList) entity);
            }

            @Override
            public void onSuccess(BaseEntity entity) {
                handlePlayUrls((PlayUrlList) entity);
            }

            public void handlePlayUrls(PlayUrlList playUrls) {
                // Only the first bitrate is used. A null or empty list triggers
                // onPreloadError.
                if (playUrls != null && playUrls.getBitrates() != null && !playUrls.getBitrates().isEmpty()) {
                    Play play = playUrls.getBitrates().get(0);
                    String host = OkHttpDns.getInstance(BaseApp.get()).getHost(play.getUri());
                    play.setRealUri(play.getUri());
                    play.setHost(host);
                    String ipbyHost = OkHttpDns.getInstance(BaseApp.get()).getIpbyHost(host);
                    // cdnIp is set only when the DNS lookup returns a non-empty address.
                    if (!TextUtils.isEmpty(ipbyHost)) {
                        play.setCdnIp(ipbyHost);
                    }
                    play.setLogid(playUrls.getLogid());
                    play.lastTime = System.currentTimeMillis();
                    callBack.onPreloadSuccess(playUrls.getBitrates().get(0));
                } else {
                    callBack.onPreloadError("");
                }
            }

            @Override
            public void onError(int errorCode, String msg, String url) {
                // A request failure reports the request url, while an empty or missing bitrate
                // list reports an empty string.
                callBack.onPreloadError(url);
            }

        });
    }
}
