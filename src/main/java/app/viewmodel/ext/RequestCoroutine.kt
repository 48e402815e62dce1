/*
 * Follows the same flow as request2Coroutine, but block returns a BaseBean wrapper. The whole bean
 * goes to paresResult, and its code and msg are logged on success. Unlike request2Coroutine,
 * failures are not logged here.
 */
package app.viewmodel.ext

import androidx.lifecycle.MutableLiveData
import kotlin.coroutines.cancellation.CancellationException

import cn.syvavan.kuwanapp.http.status.BaseBean
import cn.syvavan.kuwanapp.http.status.ResultState
import cn.syvavan.kuwanapp.http.status.ResultStateKt

import ui.base.BaseViewModel

suspend fun <T> requestCoroutine(
    appState: BaseViewModel,
    showLoading: Boolean,
    loading: Boolean,
    block: suspend () -> BaseBean<out T>,
    resultData: MutableLiveData<ResultState<T>>
) {
    // Any Throwable from block or the loading post is caught here; a CancellationException is
    // rethrown, any other is handed to paresException.
    runCatching {
        // Because the post sits inside runCatching, the loading event is sent before block starts,
        // and only when showLoading is true.
        if (showLoading) appState.uiEvents.showLoading.postValue(loading)
        block()
    }.onSuccess {
        appState.uiEvents.dismissLoading.postValue(false)
        ToastUtils.logVerbose("request：bean:${it} code:${it.code} msg:${it.msg}")
        ResultStateKt.paresResult(resultData, it)
    }.onFailure {
        appState.uiEvents.dismissLoading.postValue(false)
        if (it is CancellationException) throw it
        ResultStateKt.paresException(resultData, it)
    }
}
