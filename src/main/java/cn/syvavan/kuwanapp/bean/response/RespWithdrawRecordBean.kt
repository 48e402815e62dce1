/*
 * Holds one page of withdraw records together with its paging counts, with every field defaulting
 * to empty or zero.
 */
package cn.syvavan.kuwanapp.bean.response

data class RespWithdrawRecordBean(
    val info: List<Record> = emptyList(),
    val pageNo: Int = 0,
    val pageSize: Int = 0,
    val pages: Int = 0,
    val total: Int = 0
) {
    /**
     * One record entry, in which money, type and the timestamps are all kept as plain strings.
     */
    data class Record(
        val accountPrepaidId: String = "",
        val businessType: String = "",
        val gmtCreate: String = "",
        val gmtModified: String = "",
        val icon: String = "",
        val id: String = "",
        val money: String = "",
        val remark: String = "",
        val title: String = "",
        val type: String = "",
        val userId: String = ""
    )
}
