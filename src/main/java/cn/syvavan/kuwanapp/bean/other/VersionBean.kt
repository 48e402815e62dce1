/*
 * Immutable version record: text fields, an appstore flag and an Int update value.
 */
package cn.syvavan.kuwanapp.bean.other

data class VersionBean(
    val appstore: Boolean = false,
    val content: String = "",
    val title: String = "",
    val update: Int = 0,
    val url: String = "",
    val versionNum: String = ""
)
