/*
 * Withdraw option whose select, isBind and payNickname fields are mutable in place.
 */
package cn.syvavan.kuwanapp.bean.other

data class WithdrawMethodBean(

    val type:Int=0,
    val typeName:String="",
    val icon:Any="",
    var select: Boolean = false,
    val isRecommend: Boolean = false,
    var isBind: Boolean = false,

    var payNickname: String = "",

)
