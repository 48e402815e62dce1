// Stand-in for the short-video SDK's video entity (its core is not in the tree): only the members this app calls.
package com.draralio.sdk.data.entity;

import java.io.Serializable;

public class MediaInfo implements Serializable {
    private String video_id;
    private String source;
    private String title;
    private String image;
    private String create_time;
    private String share_url;
    private String play_url;
    private int duration;
    private int isLike;
    private int like_num;
    private Provider provider;
    private MediaAlbumInfo albumInfo;

    public MediaInfo() {
    }

    public MediaInfo(String videoId, String title, String playUrl, int duration, Provider provider, MediaAlbumInfo albumInfo) {
        this.video_id = videoId;
        this.source = "ugc";
        this.title = title;
        this.play_url = playUrl;
        this.duration = duration;
        this.provider = provider;
        this.albumInfo = albumInfo;
    }

    public String getVideo_id() { return video_id; }
    public String getSource() { return source; }
    public MediaAlbumInfo getAlbumInfo() { return albumInfo; }
    public Provider getProvider() { return provider; }
    public void setProvider(Provider provider) { this.provider = provider; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getImage() { return image; }
    public void setImage(String image) { this.image = image; }
    public void setCreate_time(String createTime) { this.create_time = createTime; }
    public void setShare_url(String shareUrl) { this.share_url = shareUrl; }
    public String getPlay_url() { return play_url; }
    public int getDuration() { return duration; }
    public int getIsLike() { return isLike; }
    public void setIsLike(int isLike) { this.isLike = isLike; }
    public boolean isLike() { return isLike == 1; }
    public int getLike_num() { return like_num; }
    public void setLike_num(int likeNum) { this.like_num = likeNum; }

    @Override
    public boolean equals(Object o) {
        return o instanceof MediaInfo && video_id != null && video_id.equals(((MediaInfo) o).video_id);
    }

    @Override
    public int hashCode() {
        return video_id == null ? 0 : video_id.hashCode();
    }
}
