/*
 * Response payload of twelve string fields, each defaulting to an empty string.
 */
package cn.syvavan.kuwanapp.bean.response

/**
 * Property names mix snake_case and plain lowercase, kept exactly as written.
 */
data class RespBindAlipayBean(
    val apiname: String = "",
    val app_id: String = "",
    val app_name: String = "",
    val auth_type: String = "",
    val biz_type: String = "",
    val method: String = "",
    val pid: String = "",
    val product_id: String = "",
    val scope: String = "",
    val sign: String = "",
    val sign_type: String = "",
    val target_id: String = "",
)
