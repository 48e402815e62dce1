/*
 * Immutable tab entry pairing a tag and a name with an Int icon.
 */
package cn.syvavan.kuwanapp.bean.other

data class MainTabBean(
    val tag: String = "",
    val name: String = "",
    val icon: Int = 0
)
