/*
 * Immutable profile holder whose fields are all Strings, sex included, plus openid and unionid.
 */
package cn.syvavan.kuwanapp.bean.other

data class WxUserInfoBean(
    val nickname: String = "",
    val headimgurl: String = "",
    val sex: String = "",
    val city: String = "",
    val country: String = "",
    val province: String = "",
    val unionid: String = "",
    val openid: String = ""
)
