/*
 * Passes page straight to taskList on the view model's API service and returns a BaseBean that
 * wraps a List.
 */
package app.login

import cn.syvavan.kuwanapp.bean.response.RespTaskListBean
import cn.syvavan.kuwanapp.http.status.BaseBean
import cn.syvavan.kuwanapp.user.UserViewModel
import ui.base.BindingAdapters

suspend inline fun UserViewModel.taskListCoroutine(page: Int): BaseBean<List<RespTaskListBean>> {
    return BindingAdapters.getApiService(this).taskList(page)
}
