/*
 * Describes one home tab with string fields that default to empty. Only icon is an integer,
 * defaulting to zero, and only icon is a var, so it can be reassigned after construction.
 */
package cn.syvavan.kuwanapp.bean.response

data class RespHomeTabBean(
    val channel: String = "",
    val gmtCreate: String = "",
    val gmtModified: String = "",
    val hasExam: String = "",
    val id: String = "",
    val keyTag: String = "",
    val needLogin: String = "",
    val partnerId: String = "",
    val sort: String = "",
    val status: String = "",
    val subTitle: String = "",
    val title: String = "",
    var icon: Int = 0,
    val url: String = ""
)
