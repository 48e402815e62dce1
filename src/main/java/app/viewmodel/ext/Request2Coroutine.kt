/*
 * Runs a suspend request, hands its raw result to paresResult, and drives the view model's loading
 * events around it. The loading event is posted only when showLoading is set, carrying the loading
 * flag, but dismissLoading is posted on every outcome.
 */
package app.viewmodel.ext

import androidx.lifecycle.MutableLiveData
import kotlin.coroutines.cancellation.CancellationException

import cn.syvavan.kuwanapp.http.status.ResultState
import cn.syvavan.kuwanapp.http.status.ResultStateKt

import ui.base.BaseViewModel

suspend fun <T> request2Coroutine(
    appState: BaseViewModel,
    showLoading: Boolean,
    loading: Boolean,
    block: suspend () -> T,
    resultData: MutableLiveData<ResultState<T>>
) {
    // block may return any value, null included; every Throwable except CancellationException goes
    // to paresException, and CancellationException is rethrown.
    runCatching {
        if (showLoading) appState.uiEvents.showLoading.postValue(loading)
        block()
    }.onSuccess {
        appState.uiEvents.dismissLoading.postValue(false)
        ToastUtils.logVerbose("request_onSuccess：bean:${it}")
        ResultStateKt.paresResult(resultData, it)
    }.onFailure {
        ToastUtils.logVerbose("request_onFailure：bean:${it}")
        appState.uiEvents.dismissLoading.postValue(false)
        // Dismissal is posted before the rethrow, so a cancelled request still clears the loading
        // state.
        if (it is CancellationException) throw it
        ResultStateKt.paresException(resultData, it)
    }
}
