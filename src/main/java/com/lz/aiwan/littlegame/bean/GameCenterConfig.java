package com.lz.aiwan.littlegame.bean;

import java.io.Serializable;

/**
 * Look of the game-center screens, set by the host before LaunchLGSDK. A new config carries the
 * screens' own defaults (orange head band, white title, dark status bar icons); the screens
 * treat an empty colour as "keep the default".
 */
public class GameCenterConfig implements Serializable {
    public String topBgColor = "#ffc33e";
    public boolean darkStatusBarFont = true;
    public String titleColor = "#ffffff";
    public int backIcon;
    public String swipeRefreshColor = "#ffc33e";
    public String gameCenterTitle = "游戏中心";
    public String indicatorColor = "#ffc33e";

    public String getTopBgColor() {
        return topBgColor;
    }

    public void setTopBgColor(String topBgColor) {
        this.topBgColor = topBgColor;
    }

    public boolean isDarkStatusBarFont() {
        return darkStatusBarFont;
    }

    public void setDarkStatusBarFont(boolean darkStatusBarFont) {
        this.darkStatusBarFont = darkStatusBarFont;
    }

    public String getTitleColor() {
        return titleColor;
    }

    public void setTitleColor(String titleColor) {
        this.titleColor = titleColor;
    }

    /** A drawable resource id for the back arrow; 0 keeps the screen's own. */
    public int getBackIcon() {
        return backIcon;
    }

    public void setBackIcon(int backIcon) {
        this.backIcon = backIcon;
    }

    public String getSwipeRefreshColor() {
        return swipeRefreshColor;
    }

    public void setSwipeRefreshColor(String swipeRefreshColor) {
        this.swipeRefreshColor = swipeRefreshColor;
    }

    public String getGameCenterTitle() {
        return gameCenterTitle;
    }

    public void setGameCenterTitle(String gameCenterTitle) {
        this.gameCenterTitle = gameCenterTitle;
    }

    public String getIndicatorColor() {
        return indicatorColor;
    }

    public void setIndicatorColor(String indicatorColor) {
        this.indicatorColor = indicatorColor;
    }
}
