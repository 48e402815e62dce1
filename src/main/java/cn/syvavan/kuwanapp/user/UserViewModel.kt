/*
 * Holds one MutableLiveData for each kind of user-related result, so screens can observe outcomes
 * as ResultState values. Each request method hands launchRequest or launchRequestWithFlags a
 * lambda that calls apiService, together with the LiveData that receives the result, and an
 * Activity observes that LiveData. userInfo also saves the returned nickname and avatar to shared
 * preferences and into the mini-game SDK config inside that lambda.
 */
package cn.syvavan.kuwanapp.user

import androidx.lifecycle.MutableLiveData
import app.util.PreferenceProperty
import cn.syvavan.kuwanapp.bean.response.RespBindAlipayBean
import cn.syvavan.kuwanapp.bean.response.RespLoginBean
import cn.syvavan.kuwanapp.bean.response.RespMsgBean
import cn.syvavan.kuwanapp.bean.response.RespMyConfigBean
import cn.syvavan.kuwanapp.bean.response.RespTaskListBean
import cn.syvavan.kuwanapp.bean.response.RespUserInfoBean
import cn.syvavan.kuwanapp.bean.response.RespWithdrawHomeBean
import cn.syvavan.kuwanapp.bean.response.RespWithdrawRecordBean
import cn.syvavan.kuwanapp.bean.response.RespWxLoginBean
import cn.syvavan.kuwanapp.http.status.BaseBean
import cn.syvavan.kuwanapp.http.status.ResultState
import com.lz.aiwan.littlegame.utils.LzLittleGame
import ui.base.BaseViewModel
import ui.base.apiService
import ui.base.launchRequest
import ui.base.launchRequestWithFlags

class UserViewModel : BaseViewModel() {

    @JvmField
    val baseState = MutableLiveData<ResultState<BaseBean<Any?>>>()
    @JvmField
    val wxLoginState = MutableLiveData<ResultState<RespWxLoginBean>>()

    @JvmField
    val wxAuthState = MutableLiveData<ResultState<Any?>>()
    @JvmField
    val loginState = MutableLiveData<ResultState<RespLoginBean>>()
    @JvmField
    val userInfoState = MutableLiveData<ResultState<RespUserInfoBean>>()
    @JvmField
    val myConfigState = MutableLiveData<ResultState<RespMyConfigBean>>()
    @JvmField
    val nicknameState = MutableLiveData<ResultState<Any?>>()
    @JvmField
    val msgListState = MutableLiveData<ResultState<List<RespMsgBean?>?>?>()

    @JvmField
    val configSaveState = MutableLiveData<ResultState<BaseBean<Any?>>>()
    @JvmField
    val bindAlipayInfoState = MutableLiveData<ResultState<RespBindAlipayBean>>()
    @JvmField
    val bindAlipayState = MutableLiveData<ResultState<BaseBean<Any>>>()
    @JvmField
    val withdrawRecordState = MutableLiveData<ResultState<RespWithdrawRecordBean>>()
    @JvmField
    val taskListState = MutableLiveData<ResultState<List<RespTaskListBean?>?>>()
    @JvmField
    val withdrawHomeState = MutableLiveData<ResultState<RespWithdrawHomeBean>>()
    @JvmField
    val withdrawSubmitState = MutableLiveData<ResultState<BaseBean<Any?>>>()


    /**
     * 绑定回调
     */
    fun bindAlipayCallBack(result: String) {
        // This uses launchRequestWithFlags, not launchRequest. Its result goes to bindAlipayState,
        // which is typed with the BaseBean wrapper itself.
        launchRequestWithFlags({
            val client = apiService
            client.bindAlipayCallBack(result)
        }, bindAlipayState, isShowDialog = true)
    }

    fun userInfo(source: String) {
        launchRequest({
            val client = apiService
            // also returns the bean unchanged, so userInfoState still gets the full response after
            // the side effects.
            client.userInfo(source).also { bean ->
                // The player's name and avatar, for the mini-game SDK's scores and rankings (MainActivity hands the stored
                // ones to the SDK at start; this session's SDK config takes them now) and the video SDK's user
                val user = bean.data ?: return@also
                // Each ?. skips the write silently when sharedPreferences is null, and apply()
                // saves asynchronously.
                PreferenceProperty.sharedPreferences?.edit()?.putString("user_nickname", user.nickName)?.putString("user_head_url", user.avatar)?.apply()
                // This changes only an existing adConfig; when adConfig is null, nothing is set.
                LzLittleGame.getInstance().adConfig?.apply { nickName = user.nickName; headUrl = user.avatar }
            }
        }, userInfoState, isShowDialog = true)
    }

    fun wxAuth(wxCode: String, type: String) {
        launchRequest({
            val client = apiService
            // The result goes to wxAuthState, which is typed Any?, so observers get whatever this
            // call returns.
            client.wxAuth(wxCode, type)
        }, wxAuthState, isShowDialog = true)
    }
}
