/*
 * Holds one task entry from a response; every field, even numeric-looking ones such as total or
 * endTime, is a String that defaults to empty.
 */
package cn.syvavan.kuwanapp.bean.response

data class RespTaskListBean(
    val desc: String = "",
    //详情页面地址
    val detailUrl: String = "",
    val endTime: String = "",
    //任务ID
    val id: String = "",
    //任务图标
    val logo: String = "",
    val period: String = "",
    val subTitle: String = "",
    val title: String = "",
    val total: String = "",
    val totalMsg: String = "",
    val remark: String = "",
    val type: String = ""
)
