package app.wechat;

/** 微信平台 */
public enum WxPlatform {
    /** 微信平台 */
    WX

}
