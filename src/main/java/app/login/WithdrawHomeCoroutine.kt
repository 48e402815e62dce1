/*
 * Calls withdrawHome with no arguments on the API service for this UserViewModel and returns its
 * BaseBean unchanged.
 */
package app.login

import cn.syvavan.kuwanapp.bean.response.RespWithdrawHomeBean
import cn.syvavan.kuwanapp.http.status.BaseBean
import cn.syvavan.kuwanapp.user.UserViewModel
import ui.base.BindingAdapters

suspend inline fun UserViewModel.withdrawHomeCoroutine(): BaseBean<RespWithdrawHomeBean> {
    return BindingAdapters.getApiService(this).withdrawHome()
}
