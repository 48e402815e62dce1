/*
 * Calls bindAlipay on the API service obtained for this UserViewModel and passes its BaseBean
 * result back as is.
 */
package app.login

import cn.syvavan.kuwanapp.bean.response.RespBindAlipayBean
import cn.syvavan.kuwanapp.http.status.BaseBean
import cn.syvavan.kuwanapp.user.UserViewModel
import ui.base.BindingAdapters

suspend inline fun UserViewModel.bindAlipayCoroutine(): BaseBean<RespBindAlipayBean> {
    return BindingAdapters.getApiService(this).bindAlipay()
}
