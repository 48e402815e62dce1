/*
 * Hands phone, with no checks here, to sendCode on the view model's API service and returns its
 * untyped BaseBean.
 */
package app.login

import cn.syvavan.kuwanapp.http.status.BaseBean
import cn.syvavan.kuwanapp.user.UserViewModel
import ui.base.BindingAdapters

suspend inline fun UserViewModel.sendCodeCoroutine(phone: String): BaseBean<Any> {
    return BindingAdapters.getApiService(this).sendCode(phone)
}
