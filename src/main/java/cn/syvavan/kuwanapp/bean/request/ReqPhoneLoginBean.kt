/*
 * Request payload holding three string fields, each defaulting to empty.
 */
package cn.syvavan.kuwanapp.bean.request

data class ReqPhoneLoginBean(
    val phone: String = "", val code: String = "", val wxUserInfo: String = ""
)
