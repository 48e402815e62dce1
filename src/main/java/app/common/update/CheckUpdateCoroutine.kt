/*
 * Suspends while the API service looked up for this CommonViewModel runs checkUpdate, and returns
 * its BaseBean of VersionBean unchanged.
 */
package app.common.update

import cn.syvavan.kuwanapp.bean.other.VersionBean
import cn.syvavan.kuwanapp.common.viewmodels.CommonViewModel
import cn.syvavan.kuwanapp.http.status.BaseBean
import ui.base.BindingAdapters

suspend inline fun CommonViewModel.checkUpdateCoroutine(): BaseBean<VersionBean> {
    return BindingAdapters.getApiService(this).checkUpdate()
}
