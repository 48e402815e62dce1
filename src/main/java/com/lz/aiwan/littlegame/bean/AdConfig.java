/*
 * Holds one user's identity plus ad-slot ID strings for the tt-prefixed and gdt-prefixed ad
 * sources and a single flag, in one Serializable object. Every value is a public field that
 * callers can read or write directly, and it is also reachable through a getter/setter pair that
 * only copies the value in or out with no checks.
 */
package com.lz.aiwan.littlegame.bean;

import java.io.Serializable;

public class AdConfig implements Serializable {
    public String userid;
    public String nickName; //用户昵称
    public String headUrl; //用户头像地址
    /**
     * The H/V pairs keep two separate slot IDs per video format, one for each of the two code
     * variants; nothing here picks between them.
     */
    public String ttRewardVideoHCode;
    public String ttRewardVideoVCode;
    public String ttFullVideoHCode;
    public String ttFullVideoVCode;
    public String ttNativeExpressAd;
    public String ttNativeCode;
    public String ttNativeCodeNew;
    public String ttSplashCode;

    /**
     * gdtAppid is the only application-level ID among the gdt fields; the others are per-slot
     * codes.
     */
    public String gdtAppid;
    public String gdtBannerCode;
    public String gdtFullVideo_code;
    public String gdtRewardVideo_code;
    public String gdtNativeCode;
    public String gdtSplashCode;

    /**
     * Defaults to false, so the flag only takes effect once a caller sets it.
     */
    public boolean hideFinishGameDialog;


    /**
     * Accessor names do not match field names (ttRewardVideo_h_code versus ttRewardVideoHCode), so
     * anything that maps properties by accessor name sees the underscored names, not the field
     * names.
     */
    public String getTtRewardVideo_h_code() {
        return ttRewardVideoHCode;
    }

    public void setTtRewardVideo_h_code(String tt_rewardVideo_h_code) {
        this.ttRewardVideoHCode = tt_rewardVideo_h_code;
    }

    public String getTtRewardVideo_v_code() {
        return ttRewardVideoVCode;
    }

    public void setTtRewardVideo_v_code(String tt_rewardVideo_v_code) {
        this.ttRewardVideoVCode = tt_rewardVideo_v_code;
    }

    public String getTtFullVideo_h_code() {
        return ttFullVideoHCode;
    }

    public void setTtFullVideo_h_code(String tt_fullVideo_h_code) {
        this.ttFullVideoHCode = tt_fullVideo_h_code;
    }

    public String getTtFullVideo_v_code() {
        return ttFullVideoVCode;
    }

    public void setTtFullVideo_v_code(String tt_fullVideo_v_code) {
        this.ttFullVideoVCode = tt_fullVideo_v_code;
    }

    public String getTtNativeExpressAd() {
        return ttNativeExpressAd;
    }

    public void setTtNativeExpressAd(String tt_nativeExpressAd) {
        this.ttNativeExpressAd = tt_nativeExpressAd;
    }

    public String getTtNativeCode() {
        return ttNativeCode;
    }

    public void setTtNativeCode(String tt_nativeCode) {
        this.ttNativeCode = tt_nativeCode;
    }

    public String getTtNativeCode_New() {
        return ttNativeCodeNew;
    }

    public void setTtNativeCode_New(String tt_nativeCode_New) {
        this.ttNativeCodeNew = tt_nativeCode_New;
    }

    public String getTtSplashCode() {
        return ttSplashCode;
    }

    public void setTtSplashCode(String tt_splashCode) {
        this.ttSplashCode = tt_splashCode;
    }


    public String getGdtAppid() {
        return gdtAppid;
    }

    public void setGdtAppid(String gdt_appid) {
        this.gdtAppid = gdt_appid;
    }

    public String getGdtBannerCode() {
        return gdtBannerCode;
    }

    public void setGdtBannerCode(String gdt_bannerCode) {
        this.gdtBannerCode = gdt_bannerCode;
    }

    public String getGdtFullVideo_code() {
        return gdtFullVideo_code;
    }

    public void setGdtFullVideo_code(String gdt_fullVideo_code) {
        this.gdtFullVideo_code = gdt_fullVideo_code;
    }

    public String getGdtRewardVideo_code() {
        return gdtRewardVideo_code;
    }

    public void setGdtRewardVideo_code(String gdt_rewardVideo_code) {
        this.gdtRewardVideo_code = gdt_rewardVideo_code;
    }

    public String getGdtNativeCode() {
        return gdtNativeCode;
    }

    public void setGdtNativeCode(String gdt_nativeCode) {
        this.gdtNativeCode = gdt_nativeCode;
    }

    public String getGdtSplashCode() {
        return gdtSplashCode;
    }

    public void setGdtSplashCode(String gdt_splashCode) {
        this.gdtSplashCode = gdt_splashCode;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    /**
     * Reads and writes hideFinishGameDialog under the accessor spelling
     * BooleanhideFnishGameDialog, which differs from the field's own name.
     */
    public boolean isBooleanhideFnishGameDialog() {
        return hideFinishGameDialog;
    }

    public void setBooleanhideFnishGameDialog(boolean hideFnishGameDialog) {
        this.hideFinishGameDialog = hideFnishGameDialog;
    }

    /**
     * Returns ttGameEndFeedAdId, which is declared below the accessors but is still an ordinary
     * instance field, null until set.
     */
    public String getTtGameEndFeedAdId() {
        return ttGameEndFeedAdId;
    }

    public void setTtGameEndFeedAdId(String ttGameEndFeedAdId) {
        this.ttGameEndFeedAdId = ttGameEndFeedAdId;
    }

    public String ttGameEndFeedAdId;

}
