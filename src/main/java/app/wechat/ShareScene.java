package app.wechat;

/** 分享场景来源 */
public enum ShareScene {
    /** 分享到微信朋友圈 */
    WX_CIRCLE,
    /** 分享到微信好友 */
    WX_SESSION,
    /** 分享到QQ好友 */
    QQ,
    /** 分享到QQ空间 */
    QQ_CIRCLE
}
