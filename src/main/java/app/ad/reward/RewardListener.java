package app.ad.reward;

/**
 * Callbacks for one reward-video request; every method except onError receives the innerCodeId
 * given when the ad was loaded.
 */
public interface RewardListener {
    /**
     * @param innerCodeId 申请广告placeId
     */
    void onRewarded(String innerCodeId);

    /**
     * @param innerCodeId 申请广告placeId
     */
    void onVideoComplete(String innerCodeId);

    /**
     * @param innerCodeId 申请广告placeId
     */
    void onAdClosed(String innerCodeId);
    /**
     * @param code 错误码
     * @param message 错误信息
     */
    void onError(String code, String message);


    /**
     * @param innerCodeId 申请广告placeId
     */
    void onAdShown(String innerCodeId);

    /**
     * @param innerCodeId 申请广告placeId
     */
    void onAdClicked(String innerCodeId);
}
