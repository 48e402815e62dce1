/*
 * Forwards amount and account, two Strings kept in this order, to withdraw on the view model's API
 * service.
 */
package app.login

import cn.syvavan.kuwanapp.http.status.BaseBean
import cn.syvavan.kuwanapp.user.UserViewModel
import ui.base.BindingAdapters

suspend inline fun UserViewModel.withdrawCoroutine(amount: String, account: String): BaseBean<Any> {
    return BindingAdapters.getApiService(this).withdraw(amount, account)
}
