/*
 * A login response is modelled as nested data classes: an outer result holding a phone-binding
 * flag and a string, a Login with a token and user id, and a User record. Every property has a
 * default, so each class can be built with no arguments.
 */
package cn.syvavan.kuwanapp.bean.response

import java.io.Serializable

/**
 * Java serialization follows every field, so Login and User must also be Serializable for this
 * object to serialize.
 */
data class RespWxLoginBean(
    val isBindPhone: Boolean = false,
    val weChatData: String = "",
    val login: Login = Login()
) : Serializable {
    /**
     * Nothing ties token and userId here to user.token or user.id, so the pairs can differ.
     */
    data class Login(
        val token: String = "",
        val user: User = User(),
        val userId: String = ""
    ) : Serializable {
        /**
         * Numeric fields default to 0, so a missing value looks the same as a real zero.
         */
        data class User(
            val activeTime: String = "",
            val avatar: String = "",
            val channel: String = "",
            val clientId: String = "",
            val code: Int = 0,
            val gmtCreate: String = "",
            val gmtModified: String = "",
            val id: Int = 0,
            val jxwToken: String = "",
            val lastLoginTime: String = "",
            val level: Int = 0,
            val loginCount: Int = 0,
            val nickName: String = "",
            val official: Int = 0,
            val partnerId: Int = 0,
            val phone: String = "",
            val safe: Int = 0,
            val showSwitch: Int = 0,
            val status: Int = 0,
            val token: String = "",
            val vip: Int = 0,
            val wxAvatal: String = "",
            val wxCity: String = "",
            val wxCountry: String = "",
            val wxNickname: String = "",
            val wxOpenid: String = "",
            val wxProvince: String = "",
            val wxSex: String = "",
            val wxUnionid: String = ""
        ) : Serializable
    }
}
