/*
 * Forwards msgId to readMsg on the view model's API service and returns the untyped BaseBean.
 */
package app.login

import cn.syvavan.kuwanapp.http.status.BaseBean
import cn.syvavan.kuwanapp.user.UserViewModel
import ui.base.BindingAdapters

suspend inline fun UserViewModel.readMsgCoroutine(msgId: String): BaseBean<Any> {
    return BindingAdapters.getApiService(this).readMsg(msgId)
}
