/*
 * Holds a user profile from a response, with linked Alipay and WeChat accounts, gold balance and
 * icon entries; text fields default to empty.
 */
package cn.syvavan.kuwanapp.bean.response

data class RespUserInfoBean(
    val alipayAvatar: String = "",
    val alipayId: String = "",
    val alipayNickName: String = "",
    val wechatOpenid: String = "",
    val weixinAvatar: String = "",
    val weixinNickName: String = "",
    val avatar: String = "",
    val code: String = "",
    val goldMoney: String = "",
    //金币数量
    val goldNum: String = "",
    val icons: List<Icon> = listOf(),
    val nickName: String = "",
    val userId: String = "",
) {
    /**
     * One icon entry with image and link addresses; icons defaults to an empty list when not
     * given.
     */
    data class Icon(
        val imgUrl: String = "",
        val linkUrl: String = "",
        val status: String = ""
    )
}
