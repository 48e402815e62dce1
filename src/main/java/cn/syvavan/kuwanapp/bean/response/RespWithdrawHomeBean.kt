/*
 * Holds withdraw page data: ore balance and its money value, linked Alipay and WeChat accounts,
 * the withdraw rate and the amount options, with every field defaulting to empty or zero.
 */
package cn.syvavan.kuwanapp.bean.response

/**
 * Desc: 提现页面响应体
 */
data class RespWithdrawHomeBean(
    val alipayAvatar: String = "",
    val alipayId: String = "",
    val alipayNickName: String = "",
    val goldMoney: String = "",
    val goldNum: String = "", // 用户余额矿石
    val rewardOptionalList: List<RewardOptional> = listOf(),
    val wechatOpenid: String = "",
    val weixinAvatar: String = "",
    val weixinNickName: String = "",
    val withdrawRate: Double = 0.0
) {
    /**
     * The select field is the only var here, so an option's chosen state can change in place on
     * the list item.
     */
    data class RewardOptional(
        val amount: String = "", // 提现金额
        var select: Boolean = false,
        val goldNum: String = "", // 矿石
        val newbieSpecial: Boolean = false
    )
}
