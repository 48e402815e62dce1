/*
 * Passes page, pageSize and status, three Ints in that order, to withdrawRecords on the view
 * model's API service. The result is one RespWithdrawRecordBean, not a List.
 */
package app.login

import cn.syvavan.kuwanapp.bean.response.RespWithdrawRecordBean
import cn.syvavan.kuwanapp.http.status.BaseBean
import cn.syvavan.kuwanapp.user.UserViewModel
import ui.base.BindingAdapters

suspend inline fun UserViewModel.withdrawRecordsCoroutine(
    page: Int, pageSize: Int, status: Int
): BaseBean<RespWithdrawRecordBean> {
    return BindingAdapters.getApiService(this).withdrawRecords(page, pageSize, status)
}
