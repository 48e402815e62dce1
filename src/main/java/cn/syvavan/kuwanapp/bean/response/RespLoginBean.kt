/*
 * Holds a login result as immutable values: a token and user id, plus a nested record of the
 * user's account and profile fields.
 */
package cn.syvavan.kuwanapp.bean.response

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor, and absent
 * values become empty strings or a blank User.
 */
data class RespLoginBean(
    val token: String = "",
    val user: User = User(),
    val userId: String = ""
) {
    /**
     * Every field except id is a string defaulting to empty, so counts like loginCount stay text;
     * id defaults to 0.
     */
    data class User(
        val activeTime: String = "",
        val avatar: String = "",
        val channel: String = "",
        val clientId: String = "",
        val code: String = "",
        val gmtCreate: String = "",
        val gmtModified: String = "",
        val id: Int = 0,
        val jxwToken: String = "",
        val lastLoginTime: String = "",
        val level: String = "",
        val loginCount: String = "",
        val nickName: String = "",
        val official: String = "",
        val partnerId: String = "",
        val phone: String = "",
        val safe: String = "",
        val showSwitch: String = "",
        val status: String = "",
        val token: String = "",
        val vip: String = "",
        val wxAvatal: String = "",
        val wxCity: String = "",
        val wxCountry: String = "",
        val wxNickname: String = "",
        val wxOpenid: String = "",
        val wxProvince: String = "",
        val wxSex: String = "",
        val wxUnionid: String = ""
    )
}
