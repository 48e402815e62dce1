package cn.syvavan.kuwanapp.http

import cn.syvavan.kuwanapp.bean.other.EditUserInfoBean
import cn.syvavan.kuwanapp.bean.other.VersionBean
import cn.syvavan.kuwanapp.bean.request.ReqPhoneLoginBean
import cn.syvavan.kuwanapp.bean.response.RespBindAlipayBean
import cn.syvavan.kuwanapp.bean.response.RespCarouselBean
import cn.syvavan.kuwanapp.bean.response.RespGameListBean
import cn.syvavan.kuwanapp.bean.response.RespGoldReceiveBean
import cn.syvavan.kuwanapp.bean.response.RespHomeTabBean
import cn.syvavan.kuwanapp.bean.response.RespLoginBean
import cn.syvavan.kuwanapp.bean.response.RespMsgBean
import cn.syvavan.kuwanapp.bean.response.RespMyConfigBean
import cn.syvavan.kuwanapp.bean.response.RespTaskListBean
import cn.syvavan.kuwanapp.bean.response.RespUserInfoBean
import cn.syvavan.kuwanapp.bean.response.RespWithdrawHomeBean
import cn.syvavan.kuwanapp.bean.response.RespWithdrawRecordBean
import cn.syvavan.kuwanapp.bean.response.RespWxLoginBean
import cn.syvavan.kuwanapp.http.status.BaseBean

import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Each call is a suspend function returning a BaseBean that wraps the result.
 * wxLogin and wxAuth hit the same path with the same fields; they differ only in how the response
 * is typed (RespWxLoginBean versus Object). So a server change to that reply affects both. Listing
 * endpoints differ in paging: gameList, taskList and withdrawRecords page by pageNo. msgList pages
 * by endId plus pageSize, so callers pass the last id they already hold. videoReward and withdraw
 * send money as a String, so the caller controls its formatting. videoReward sends its type
 * argument under the field name businessType. phoneLogin and editUserInfo send one whole bean.
 * eventTrace sends whatever keys the map holds.
 */
interface ApiService {
    /**
     * 轮播图
     */
    @GET("app/v1/k/index/carousel")
    suspend fun carousel(): BaseBean<RespCarouselBean>

    /**
     * 首页tab
     */
    @GET("app/v1/tab/queryTab")
    suspend fun homeTab(): BaseBean<List<RespHomeTabBean>>

    /**
     * 游戏列表
     */
    @GET("app/v1/k/index/game/list")
    suspend fun gameList(@Query("source") source: String, @Query("type") type: Int, @Query("pageNo") pageNo: Int): BaseBean<List<RespGameListBean>>

    /**
     * 搜索游戏
     */
    @GET("app/v1/k/index/game/search")
    suspend fun gameSearch(@Query("searchtxt") searchtxt: String): BaseBean<List<RespGameListBean>>

    /**
     * 任务列表
     */
    @GET("app/v1/k/index/game/joined")
    suspend fun taskList(@Query("pageNo") pageNo: Int): BaseBean<List<RespTaskListBean>>

    /**
     * 微信获取code后登录
     */
    @POST("app/user/v1/k/wxlogin")
    @FormUrlEncoded
    suspend fun wxLogin(@Field("wxCode") wxCode: String, @Field("type") type: String): BaseBean<RespWxLoginBean>

    /**
     * 微信获取code后登录
     */
    @POST("app/user/v1/k/wxlogin")
    @FormUrlEncoded
    suspend fun wxAuth(@Field("wxCode") wxCode: String, @Field("type") type: String): BaseBean<Any>

    /**
     * 发送验证码
     */
    @POST("app/user/v1/k/sendVerifyCode")
    @FormUrlEncoded
    suspend fun sendCode(@Field("phone") phone: String): BaseBean<Any>

    /**
     * 手机号登录
     */
    @POST("app/user/v1/k/login")
    suspend fun phoneLogin(@Body bean: ReqPhoneLoginBean): BaseBean<RespLoginBean>

    /**
     * 用户信息
     */
    @GET("app/user/v1/k/userInfo")
    suspend fun userInfo(@Query("source") source: String): BaseBean<RespUserInfoBean>

    /**
     * 积分到账
     */
    @POST("app/v1/gold/k/award")
    @FormUrlEncoded
    suspend fun videoReward(@Field("money") money: String, @Field("businessType") type: String, @Field("name") name: String): BaseBean<RespGoldReceiveBean>

    /**
     * 绑定支付宝
     */
    @GET("app/v1/k/alipay/appLoginParams")
    suspend fun bindAlipay(): BaseBean<RespBindAlipayBean>

    /**
     * 绑定支付宝回调
     */
    @POST("app/v1/k/alipay/appCallBack")
    @FormUrlEncoded
    suspend fun bindAlipayCallBack(@Field("result") result: String): BaseBean<Any>

    /**
     * 编辑个人资料
     */
    @POST("app/user/v1/k/editUserInfo")
    suspend fun editUserInfo(@Body bean: EditUserInfoBean): BaseBean<Any>

    /**
     * 检测app版本
     */
    @GET("app/v1/appversion/check")
    suspend fun checkUpdate(): BaseBean<VersionBean>

    /**
     * 消息列表
     */
    @GET("app/message/v1/k/list")
    suspend fun msgList(@Query("endId") endId: String, @Query("pageSize") pageSize: Int): BaseBean<List<RespMsgBean>>

    /**
     * 点击阅读消息
     */
    @POST("app/message/v1/k/read")
    @FormUrlEncoded
    suspend fun readMsg(@Field("msgId") msgId: String): BaseBean<Any>

    /**
     * 配置信息
     */
    @GET("app/user/v1/k/myConfig")
    suspend fun myConfig(): BaseBean<RespMyConfigBean>

    /**
     * 事件上报
     */
    @POST("app/api/v1/newEventTrace")
    @FormUrlEncoded
    suspend fun eventTrace(@FieldMap params: Map<String, String>): BaseBean<Any>

    /**
     * 提现首页
     */
    @GET("app/v1/account/k/homePage")
    suspend fun withdrawHome(): BaseBean<RespWithdrawHomeBean>

    /**
     * 提现
     */
    @POST("app/v1/account/k/withdraw")
    @FormUrlEncoded
    suspend fun withdraw(@Field("money") money: String, @Field("payType") payType: String): BaseBean<Any>

    /**
     * 提现记录列表
     */
    @GET("app/v1/account/k/detail/record")
    suspend fun withdrawRecords(@Query("type") type: Int, @Query("pageNo") pageNo: Int, @Query("pageSize") pageSize: Int): BaseBean<RespWithdrawRecordBean>
}
