/*
 * Holds the personal-center configuration response as three lists of banners, module configs and
 * icons; each list defaults to empty, so an absent field yields no items instead of null.
 */
package cn.syvavan.kuwanapp.bean.response

// 获取个人中心配置，轮播图、图标、模块：
data class RespMyConfigBean(
    val banners: List<Banner> = listOf(),
    val configs: List<Config> = listOf(),
    val icons: List<Icon> = listOf()
) {
    /**
     * One carousel entry with its image address, link address and integer status.
     */
    data class Banner(
        val imgUrl: String = "",
        val linkUrl: String = "",
        val status: Int = 0
    )

    /**
     * Config and Icon share identical fields but stay separate types, so editing one leaves the
     * other unchanged.
     */
    data class Config(
        val gmtCreate: String = "",
        val gmtModified: String = "",
        val hasAudit: Int = 0,
        val id: Int = 0,
        val image: String = "", // 图片
        val sort: Int = 0,
        val status: Int = 0,
        val title: String = "",
        val type: Int = 0,
        val url: String = "" // 链接地址
    )

    data class Icon(
        val gmtCreate: String = "",
        val gmtModified: String = "",
        val hasAudit: Int = 0,
        val id: Int = 0,
        val image: String = "", // 图片
        val sort: Int = 0,
        val status: Int = 0,
        val title: String = "",
        val type: Int = 0,
        val url: String = "" // 链接地址
    )
}
