package com.lz.aiwan.littlegame.bean;

/**
 * One game of the mini-game center's lists: id, name, icons, play count and intro, as the list
 * parsers read them from the server's GID/GNAME/ICON/BIGICON/PLAYCNT/INTRO fields.
 */
public class GameModel {
    public String gid;
    private String gname;
    private String icon;
    private String bigicon;
    private String playcnt;
    private String intro;

    public void setGid(String gid) {
        this.gid = gid;
    }

    public String getGname() {
        return gname;
    }

    public void setGname(String gname) {
        this.gname = gname;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setBigicon(String bigicon) {
        this.bigicon = bigicon;
    }

    public String getPlaycnt() {
        return playcnt;
    }

    public void setPlaycnt(String playcnt) {
        this.playcnt = playcnt;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }
}
