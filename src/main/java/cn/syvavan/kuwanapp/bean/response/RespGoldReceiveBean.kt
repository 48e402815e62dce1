/*
 * Wraps a single amount, kept as a string that defaults to empty.
 */
package cn.syvavan.kuwanapp.bean.response

data class RespGoldReceiveBean(
    val amount: String = "",
)
