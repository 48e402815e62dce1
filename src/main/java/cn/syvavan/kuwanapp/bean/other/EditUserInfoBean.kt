/*
 * Immutable pair of avatar and nickname strings, with data-class equality and copy.
 */
package cn.syvavan.kuwanapp.bean.other

data class EditUserInfoBean(
    val avatar: String = "",
    val nickName: String = ""
)
