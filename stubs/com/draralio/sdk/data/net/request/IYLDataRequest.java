// Stand-in for the short-video SDK's data-request layer and its server (neither is in the tree): only the members
// this app calls. The catalogue below is the stand-in data; like and follow state is kept in memory.
package com.draralio.sdk.data.net.request;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.draralio.sdk.common.net.BaseEntity;
import com.draralio.sdk.data.entity.CpIsFollowEntity;
import com.draralio.sdk.data.entity.MediaAlbumInfo;
import com.draralio.sdk.data.entity.MediaDetail;
import com.draralio.sdk.data.entity.MediaInfo;
import com.draralio.sdk.data.entity.MediaList;
import com.draralio.sdk.data.entity.Play;
import com.draralio.sdk.data.entity.PlayUrlList;
import com.draralio.sdk.data.entity.Provider;
import com.draralio.sdk.data.entity.UgcIsLike;
import com.draralio.sdk.data.net.Path;
import com.draralio.sdk.data.net.YLCallBack;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Answers on the main looper, like a network reply. Feed pages hold {@link #PAGE_SIZE} videos: id "ugc_page_index",
 * 15 s to 35 s long; the first of page n is album episode n instead, the third stalls once, the fifth fails its first play. Album "album_1" has
 * {@link #ALBUM_SIZE} episodes ("album_1_order"), served {@link #ALBUM_PAGE} at a time either way. Ids starting
 * with "nobitrate" get an empty play-URL list; "missing" ids get error 404.
 */
public class IYLDataRequest {
    public static final IYLDataRequest REQUEST = new IYLDataRequest();
    public static final int PAGE_SIZE = 5;
    public static final int ALBUM_SIZE = 12;
    public static final int ALBUM_PAGE = 3;
    public static final String CDN = "https://cdn.video.example/";

    private final Handler handler = new Handler(Looper.getMainLooper());
    private int feedPage = 0;
    private final Map<String, Integer> likes = new HashMap<>();
    private final Map<String, Boolean> follows = new HashMap<>();
    /** Every request made, as "name id", for the rules that check what was asked. */
    public final List<String> requests = new ArrayList<>();

    public static MediaInfo video(String id) {
        int n = Math.abs(id.hashCode());
        MediaAlbumInfo album = null;
        if (id.startsWith("album_1_")) {
            album = new MediaAlbumInfo("album_1", Integer.parseInt(id.substring("album_1_".length())));
        }
        String file = id;
        if (id.startsWith("ugc_") && id.endsWith("_2")) file = id + "-stall";
        if (id.startsWith("ugc_") && id.endsWith("_4")) file = id + "-error";
        Provider provider = new Provider("cp_" + (n % 3), "作者" + (n % 3));
        MediaInfo info = new MediaInfo(id, "视频 " + id, CDN + file + ".mp4", 15000 + (n % 5) * 5000, provider, album);
        info.setImage(CDN + "cover/" + id + ".png");
        info.setLike_num(n % 100);
        return info;
    }

    private <T> void answer(final YLCallBack<T> callBack, final T data) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (callBack != null) callBack.onSuccess(data);
            }
        });
    }

    private void fail(final YLCallBack<?> callBack, final int code, final String msg) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (callBack != null) callBack.onError(code, String.valueOf(code), msg);
            }
        });
    }

    /** loadType 2 starts the feed over; any other type fetches the next page. */
    public synchronized void ugcFeed(int loadType, YLCallBack<MediaList> callBack) {
        requests.add("ugcFeed " + loadType);
        if (loadType == 2) feedPage = 0;
        int page = ++feedPage;
        List<MediaInfo> list = new ArrayList<>();
        for (int i = 0; i < PAGE_SIZE; i++) list.add(video(i == 0 ? "album_1_" + ((page - 1) % ALBUM_SIZE + 1) : "ugc_" + page + "_" + i));
        answer(callBack, new MediaList(list));
    }

    public void getRelateVideos(String videoId, YLCallBack<MediaList> callBack) {
        requests.add("relate " + videoId);
        List<MediaInfo> list = new ArrayList<>();
        for (int i = 0; i < 6; i++) list.add(video("rel_" + videoId + "_" + i));
        answer(callBack, new MediaList(list));
    }

    public void videoPlay(String videoId, int type, YLCallBack callBack) {
        requests.add("videoPlay " + videoId);
        if (videoId == null || videoId.startsWith("missing")) {
            fail(callBack, 404, CDN + videoId + ".mp4");
            return;
        }
        List<Play> bitrates = new ArrayList<>();
        if (!videoId.startsWith("nobitrate")) bitrates.add(new Play(video(videoId).getPlay_url()));
        answer(callBack, (Object) new PlayUrlList(bitrates, "log-" + videoId));
    }

    public void videoDetail(String videoId, String source, YLCallBack<MediaDetail> callBack) {
        requests.add("detail " + videoId);
        if (videoId == null || videoId.startsWith("missing")) {
            fail(callBack, 404, "视频不存在");
            return;
        }
        answer(callBack, new MediaDetail(video(videoId)));
    }

    public synchronized void isFollowCp(String cpId, YLCallBack<CpIsFollowEntity> callBack) {
        answer(callBack, new CpIsFollowEntity(Boolean.TRUE.equals(follows.get(cpId)) ? 1 : 0));
    }

    /** status is the state before the tap: 1 (followed) unfollows, 0 follows. */
    public synchronized void followCp(String cpId, int status, YLCallBack<BaseEntity> callBack) {
        requests.add("followCp " + cpId + " " + status);
        follows.put(cpId, status == 0);
        answer(callBack, new BaseEntity());
    }

    /** isLike is the state before the tap: 1 (liked) unlikes, 0 likes. */
    public synchronized void likeVideo(String videoId, int isLike, YLCallBack<BaseEntity> callBack) {
        requests.add("likeVideo " + videoId + " " + isLike);
        likes.put(videoId, isLike == 1 ? 0 : 1);
        answer(callBack, new BaseEntity());
    }

    public synchronized void isLikeVideo(String videoId, YLCallBack<UgcIsLike> callBack) {
        Integer like = likes.get(videoId);
        answer(callBack, new UgcIsLike(like == null ? 0 : like));
    }

    /** The GET requests the SDK builds by URL: album pages and the related list. */
    @SuppressWarnings("unchecked")
    public <T> void get(String url, HashMap<String, String> params, YLCallBack<T> callBack) {
        String path = Uri.parse(url).getPath();
        if (path != null && path.endsWith(Path.VIDEO_UGC_ALBUM)) {
            int order = Integer.parseInt(params.get("order_num"));
            boolean next = "1".equals(params.get("load_type"));
            requests.add("album " + params.get("album_id") + " " + order + " " + (next ? "next" : "previous"));
            List<MediaInfo> list = new ArrayList<>();
            if (next) {
                for (int o = order + 1; o <= Math.min(ALBUM_SIZE, order + ALBUM_PAGE); o++) list.add(video("album_1_" + o));
            } else {
                for (int o = Math.max(1, order - ALBUM_PAGE); o < order; o++) list.add(video("album_1_" + o));
            }
            answer(callBack, (T) new MediaList(list));
        } else if (path != null && path.endsWith(Path.VIDEO_RELATE)) {
            getRelateVideos(params.get("id"), (YLCallBack<MediaList>) callBack);
        } else {
            fail(callBack, 404, "not found: " + url);
        }
    }
}
