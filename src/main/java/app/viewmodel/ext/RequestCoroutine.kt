package app.viewmodel.ext

import androidx.lifecycle.MutableLiveData

import cn.syvavan.kuwanapp.http.status.BaseBean
import cn.syvavan.kuwanapp.http.status.paresException
import cn.syvavan.kuwanapp.http.status.paresResult

import ui.base.BaseViewModel

suspend fun requestCoroutine(
    appState: BaseViewModel,
    showLoading: Boolean,
    loading: Boolean,
    block: suspend () -> BaseBean,
    resultData: MutableLiveData<Any?>
) {
    // Any Throwable from block or the loading post, CancellationException included, is caught here
    // and handed to paresException.
    runCatching {
        if (showLoading) appState.uiEvents.showLoading.postValue(loading)
        block()
    }.onSuccess {
        // dismissLoading is posted on both paths, even when showLoading was false and nothing was
        // shown.
        appState.uiEvents.dismissLoading.postValue(false)
        ToastUtils.logVerbose("request：bean:${it} code:${it.code} msg:${it.msg}")
        resultData.paresResult(it)
    }.onFailure {
        appState.uiEvents.dismissLoading.postValue(false)
        resultData.paresException(it)
    }
}
