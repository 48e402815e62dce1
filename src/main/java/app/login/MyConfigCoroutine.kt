/*
 * Calls myConfig with no arguments on the API service looked up for this UserViewModel and returns
 * its BaseBean unchanged.
 */
package app.login

import cn.syvavan.kuwanapp.bean.response.RespMyConfigBean
import cn.syvavan.kuwanapp.http.status.BaseBean
import cn.syvavan.kuwanapp.user.UserViewModel
import ui.base.BindingAdapters

suspend inline fun UserViewModel.myConfigCoroutine(): BaseBean<RespMyConfigBean> {
    return BindingAdapters.getApiService(this).myConfig()
}
