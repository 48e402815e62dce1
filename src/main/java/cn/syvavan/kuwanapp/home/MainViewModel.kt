package cn.syvavan.kuwanapp.home

import androidx.lifecycle.MutableLiveData
import cn.syvavan.kuwanapp.bean.response.RespCarouselBean
import cn.syvavan.kuwanapp.bean.response.RespHomeTabBean
import cn.syvavan.kuwanapp.http.status.ResultState
import ui.base.BaseViewModel
import ui.base.apiService
import ui.base.launchRequest

/**
 * The main screen's data: the tab list (homeTabResult) and the home carousel (carouselResult,
 * filled by HomeFragment).
 */
class MainViewModel : BaseViewModel() {

    @JvmField
    val homeTabResult = MutableLiveData<ResultState<List<RespHomeTabBean>>>()
    val carouselResult = MutableLiveData<ResultState<RespCarouselBean>>()

    /** Loads the tab list into homeTabResult. */
    fun homeTab() {
        launchRequest({ apiService.homeTab() }, homeTabResult)
    }
}
