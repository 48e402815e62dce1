package ui.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * View model base: uiEvents carries the loading-dialog requests that the base screens observe.
 */
open class BaseViewModel : ViewModel() {

    val uiEvents = UiEvents()

    class UiEvents {
        val showLoading = MutableLiveData<Boolean>()
        val dismissLoading = MutableLiveData<Boolean>()
    }
}
