/*
 * Carries one game list entry as string fields, and every field defaults to an empty string when
 * the constructor leaves it out.
 */
package cn.syvavan.kuwanapp.bean.response

data class RespGameListBean(
    val desc: String = "",
    val detailUrl: String = "",
    val endTime: String = "",
    val id: String = "",
    val logo: String = "",
    val period: String = "",
    val subTitle: String = "",
    val title: String = "",

    val remark: String = "",
    val total: String = "",
    val totalMsg: String = "",
    val type: String = "",


    )
