package app.login

import cn.syvavan.kuwanapp.bean.request.ReqPhoneLoginBean
import cn.syvavan.kuwanapp.bean.response.RespLoginBean
import cn.syvavan.kuwanapp.http.status.BaseBean
import cn.syvavan.kuwanapp.user.UserViewModel
import ui.base.BindingAdapters

/**
 * Order must match ReqPhoneLoginBean: phone, code, wxUserInfo; swapped strings still compile.
 */
suspend inline fun UserViewModel.phoneLoginCoroutine(phone: String, code: String, wxUserInfo: String): BaseBean<RespLoginBean> {
    return BindingAdapters.getApiService(this).phoneLogin(ReqPhoneLoginBean(phone, code, wxUserInfo))
}
