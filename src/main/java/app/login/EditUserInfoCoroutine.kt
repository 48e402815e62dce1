/*
 * Packs nickname and signature into an EditUserInfoBean, in that order, and sends it via
 * editUserInfo on the view model's API service.
 */
package app.login

import cn.syvavan.kuwanapp.bean.other.EditUserInfoBean
import cn.syvavan.kuwanapp.http.status.BaseBean
import cn.syvavan.kuwanapp.user.UserViewModel
import ui.base.BindingAdapters

suspend inline fun UserViewModel.editUserInfoCoroutine(nickname: String, signature: String): BaseBean<Any> {
    return BindingAdapters.getApiService(this).editUserInfo(EditUserInfoBean(nickname, signature))
}
