/*
 * Forwards msgType and page unchanged to msgList on this view model's API service and returns the
 * BaseBean list it yields.
 */
package app.login

import cn.syvavan.kuwanapp.bean.response.RespMsgBean
import cn.syvavan.kuwanapp.http.status.BaseBean
import cn.syvavan.kuwanapp.user.UserViewModel
import ui.base.BindingAdapters

suspend inline fun UserViewModel.msgListCoroutine(msgType: String, page: Int): BaseBean<List<RespMsgBean>> {
    return BindingAdapters.getApiService(this).msgList(msgType, page)
}
