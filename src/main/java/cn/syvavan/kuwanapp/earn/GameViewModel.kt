package cn.syvavan.kuwanapp.earn

import androidx.lifecycle.MutableLiveData
import cn.syvavan.kuwanapp.bean.response.RespGameListBean
import cn.syvavan.kuwanapp.http.status.ResultState
import ui.base.BaseViewModel
import ui.base.apiService
import ui.base.launchRequest

/**
 * Game lists by source and type, page by page, and the game search.
 */
class GameViewModel : BaseViewModel() {

    @JvmField
    val gameListResult = MutableLiveData<ResultState<List<RespGameListBean>>>()
    @JvmField
    val gameSearchResult = MutableLiveData<ResultState<List<RespGameListBean>>>()

    /** One page (pageNo from 1) of the games of a source and type, into gameListResult. */
    fun gameList(source: String, type: Int, pageNo: Int) {
        launchRequest({ apiService.gameList(source, type, pageNo) }, gameListResult)
    }

    /** The games matching the search text, into gameSearchResult. */
    fun gameSearch(searchtxt: String) {
        launchRequest({ apiService.gameSearch(searchtxt) }, gameSearchResult, true)
    }
}
