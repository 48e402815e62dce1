package cn.syvavan.kuwanapp.common.viewmodels

import androidx.lifecycle.MutableLiveData
import app.common.update.checkUpdateCoroutine
import cn.syvavan.kuwanapp.bean.other.VersionBean
import cn.syvavan.kuwanapp.http.status.ResultState
import ui.base.BaseViewModel
import ui.base.apiService
import ui.base.launchRequest

/**
 * Requests shared by several screens: event reports and the version check.
 */
class CommonViewModel : BaseViewModel() {

    val eventTraceResult = MutableLiveData<ResultState<Any>>()
    val versionResult = MutableLiveData<ResultState<VersionBean>>()

    /**
     * Reports an event (event name, optional value) to newEventTrace; the reply goes to
     * eventTraceResult.
     */
    fun eventTrace(event: String, value: String) {
        val params = HashMap<String, String>()
        params["event"] = event
        params["value"] = value
        launchRequest({ apiService.eventTrace(params) }, eventTraceResult)
    }

    /** Asks the server for a newer version; the reply goes to versionResult. */
    fun checkUpdate() {
        launchRequest({ checkUpdateCoroutine() }, versionResult, true)
    }
}
