/*
 * Response payload pairing a description with a list of nested entries, both defaulting to empty.
 */
package cn.syvavan.kuwanapp.bean.response

data class RespCarouselBean(
    val desc: String = "", val list: List<InnerBean> = emptyList()
) {
    /**
     * Nested entry with eight string fields and an integer gameType defaulting to zero.
     */
    data class InnerBean(
        val avter: String = "",
        val detailUrl: String = "",
        val gameId: String = "",
        val gameType: Int = 0,
        val icon: String = "",
        val money: String = "",
        val nickName: String = "",
        val time: String = "",
        val title: String = ""
    )
}
