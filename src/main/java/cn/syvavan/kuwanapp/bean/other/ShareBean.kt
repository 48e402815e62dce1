/*
 * Immutable share option; its icon is typed Any, so any object fits there.
 */
package cn.syvavan.kuwanapp.bean.other

data class ShareBean(
    val type: Int = 0,
    val name: String = "",
    val icon: Any = ""
)
