/*
 * Exposes a video reward request whose ResultState is delivered through rewardState.
 */
package cn.syvavan.kuwanapp.welfare

import androidx.lifecycle.MutableLiveData

import cn.syvavan.kuwanapp.bean.response.RespGoldReceiveBean
import cn.syvavan.kuwanapp.http.status.ResultState

import ui.base.BaseViewModel
import ui.base.apiService
import ui.base.launchRequest

class WelfareViewModel : BaseViewModel() {
    @JvmField
    val rewardState = MutableLiveData<ResultState<RespGoldReceiveBean>>()


    /**
     *  请求视频奖励
     */
    fun videoReward(money: String, businessType: String, name: String) {
        // The API call is wrapped in a lambda so launchRequest controls when it runs; rewardState
        // is the target it receives.
        launchRequest({
            apiService
                .videoReward(money, businessType, name)
        }, rewardState, true)
    }


}
