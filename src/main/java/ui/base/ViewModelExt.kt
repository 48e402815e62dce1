package ui.base

import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.util.OnSingleClickListener
import app.viewmodel.ext.request2Coroutine
import app.viewmodel.ext.requestCoroutine
import cn.syvavan.kuwanapp.http.ApiService
import cn.syvavan.kuwanapp.http.status.BaseBean
import cn.syvavan.kuwanapp.http.status.CustomException
import cn.syvavan.kuwanapp.http.status.ResultState
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Runs block in the view model's scope; its BaseBean's data goes to resultState as Success, a
 * failure as Error. isShowDialog shows the loading dialog while it runs.
 */
fun <T> BaseViewModel.launchRequest(
    block: suspend () -> BaseBean<out T>,
    resultState: MutableLiveData<ResultState<T>>,
    isShowDialog: Boolean = false,
    loading: Boolean = false
): Job = viewModelScope.launch {
    requestCoroutine(this@launchRequest, isShowDialog, loading, block, resultState)
}

/**
 * Like launchRequest, but the whole result of block (for a BaseBean, the envelope itself) goes to
 * resultState as Success.
 */
fun <T> BaseViewModel.launchRequestWithFlags(
    block: suspend () -> T,
    resultState: MutableLiveData<ResultState<T>>,
    isShowDialog: Boolean = false,
    loading: Boolean = false
): Job = viewModelScope.launch {
    request2Coroutine(this@launchRequestWithFlags, isShowDialog, loading, block, resultState)
}

/** Kotlin forms of the BindingAdapters helpers. */
val BaseViewModel.apiService: ApiService
    get() = BindingAdapters.getApiService(this)

fun dpToPx(dp: Float): Float = BindingAdapters.dpToPx(dp)

fun <T> LifecycleOwner.handleResult(
    state: ResultState<T>,
    onSuccess: (T) -> Unit,
    onError: ((CustomException) -> Unit)? = null
) = BindingAdapters.parseState(this, state, onSuccess, onError)

fun View.setOnSingleClickListener(listener: OnSingleClickListener, intervalSeconds: Long) =
    BindingAdapters.setOnSingleClickListener(this, listener, intervalSeconds)
