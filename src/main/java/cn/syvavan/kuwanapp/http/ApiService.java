/*
 * Declares the app's server endpoints as one interface, with one method per call. Each method
 * binds a path starting with "app/" and its named parameters, takes as its last parameter a
 * d-typed value whose type argument is BaseBean around the expected payload, and returns Object.
 * Most endpoints take scalar values named in c or t_2 annotations. phoneLogin and editUserInfo
 * instead pass a whole request bean under x.i0.a, and eventTrace passes a string map under x.i0.d.
 * The paths carry no host and no leading slash, and both base addresses in UrlConstainer end in a
 * slash.
 */
package cn.syvavan.kuwanapp.http;

import cn.syvavan.kuwanapp.bean.other.EditUserInfoBean;
import cn.syvavan.kuwanapp.bean.other.VersionBean;
import cn.syvavan.kuwanapp.bean.request.ReqPhoneLoginBean;
import cn.syvavan.kuwanapp.bean.response.RespBindAlipayBean;
import cn.syvavan.kuwanapp.bean.response.RespCarouselBean;
import cn.syvavan.kuwanapp.bean.response.RespGameListBean;
import cn.syvavan.kuwanapp.bean.response.RespGoldReceiveBean;
import cn.syvavan.kuwanapp.bean.response.RespHomeTabBean;
import cn.syvavan.kuwanapp.bean.response.RespLoginBean;
import cn.syvavan.kuwanapp.bean.response.RespMsgBean;
import cn.syvavan.kuwanapp.bean.response.RespMyConfigBean;
import cn.syvavan.kuwanapp.bean.response.RespTaskListBean;
import cn.syvavan.kuwanapp.bean.response.RespUserInfoBean;
import cn.syvavan.kuwanapp.bean.response.RespWithdrawHomeBean;
import cn.syvavan.kuwanapp.bean.response.RespWithdrawRecordBean;
import cn.syvavan.kuwanapp.bean.response.RespWxLoginBean;
import cn.syvavan.kuwanapp.http.status.BaseBean;

import java.util.List;
import java.util.Map;

import s.n.d;

import x.i0.c;
import x.i0.e;
import x.i0.f_2;
import x.i0.o_2;
import x.i0.t_2;

/**
 * Paging differs by endpoint: gameList and taskList take only pageNo, withdrawRecords adds
 * pageSize, and msgList takes an endId plus pageSize with no page number. wxLogin and wxAuth bind
 * the same path with the same wxCode and type values and differ only in the declared payload,
 * RespWxLoginBean versus Object, so a change to that endpoint touches both. List endpoints wrap a
 * List in BaseBean, while withdrawRecords wraps a single RespWithdrawRecordBean. Amounts in
 * videoReward and withdraw are passed as String, and videoReward binds its Java parameter type
 * under the name "businessType".
 */
public interface ApiService {
    /**
     * 轮播图
     */
    @f_2("app/v1/k/index/carousel")
    Object carousel(d<? super BaseBean<RespCarouselBean>> $completion);

    /**
     * 首页tab
     */
    @f_2("app/v1/tab/queryTab")
    Object homeTab(d<? super BaseBean<List<RespHomeTabBean>>> $completion);

    /**
     * 游戏列表
     */
    @f_2("app/v1/k/index/game/list")
    Object gameList(@t_2("source") String source, @t_2("type") int type, @t_2("pageNo") int pageNo, d<? super BaseBean<List<RespGameListBean>>> $completion);

    /**
     * 搜索游戏
     */
    @f_2("app/v1/k/index/game/search")
    Object gameSearch(@t_2("searchtxt") String searchtxt, d<? super BaseBean<List<RespGameListBean>>> $completion);

    /**
     * 任务列表
     */
    @f_2("app/v1/k/index/game/joined")
    Object taskList(@t_2("pageNo") int pageNo, d<? super BaseBean<List<RespTaskListBean>>> $completion);

    /**
     * 微信获取code后登录
     */
    @o_2("app/user/v1/k/wxlogin")
    @e
    Object wxLogin(@c("wxCode") String wxCode, @c("type") String type, d<? super BaseBean<RespWxLoginBean>> $completion);

    /**
     * 微信获取code后登录
     */
    @o_2("app/user/v1/k/wxlogin")
    @e
    Object wxAuth(@c("wxCode") String wxCode, @c("type") String type, d<? super BaseBean<Object>> $completion);

    /**
     * 发送验证码
     */
    @o_2("app/user/v1/k/sendVerifyCode")
    @e
    Object sendCode(@c("phone") String phone, d<? super BaseBean<Object>> $completion);

    /**
     * 手机号登录
     */
    @o_2("app/user/v1/k/login")
    Object phoneLogin(@x.i0.a ReqPhoneLoginBean bean, d<? super BaseBean<RespLoginBean>> $completion);

    /**
     * 用户信息
     */
    @f_2("app/user/v1/k/userInfo")
    Object userInfo(@t_2("source") String source, d<? super BaseBean<RespUserInfoBean>> $completion);

    /**
     * 积分到账
     */
    @o_2("app/v1/gold/k/award")
    @e
    Object videoReward(@c("money") String money, @c("businessType") String type, @c("name") String name, d<? super BaseBean<RespGoldReceiveBean>> $completion);

    /**
     * 绑定支付宝
     */
    @f_2("app/v1/k/alipay/appLoginParams")
    Object bindAlipay(d<? super BaseBean<RespBindAlipayBean>> $completion);

    /**
     * 绑定支付宝回调
     */
    @o_2("app/v1/k/alipay/appCallBack")
    @e
    Object bindAlipayCallBack(@c("result") String result, d<? super BaseBean<Object>> $completion);

    /**
     * 编辑个人资料
     */
    @o_2("app/user/v1/k/editUserInfo")
    Object editUserInfo(@x.i0.a EditUserInfoBean bean, d<? super BaseBean<Object>> $completion);

    /**
     * 检测app版本
     */
    @f_2("app/v1/appversion/check")
    Object checkUpdate(d<? super BaseBean<VersionBean>> $completion);

    /**
     * 消息列表
     */
    @f_2("app/message/v1/k/list")
    Object msgList(@t_2("endId") String endId, @t_2("pageSize") int pageSize, d<? super BaseBean<List<RespMsgBean>>> $completion);

    /**
     * 点击阅读消息
     */
    @o_2("app/message/v1/k/read")
    @e
    Object readMsg(@c("msgId") String msgId, d<? super BaseBean<Object>> $completion);

    /**
     * 配置信息
     */
    @f_2("app/user/v1/k/myConfig")
    Object myConfig(d<? super BaseBean<RespMyConfigBean>> $completion);

    /**
     * 事件上报
     */
    @o_2("app/api/v1/newEventTrace")
    @e
    Object eventTrace(@x.i0.d Map<String, String> params, d<? super BaseBean<Object>> $completion);

    /**
     * 提现首页
     */
    @f_2("app/v1/account/k/homePage")
    Object withdrawHome(d<? super BaseBean<RespWithdrawHomeBean>> $completion);

    /**
     * 提现
     */
    @o_2("app/v1/account/k/withdraw")
    @e
    Object withdraw(@c("money") String money, @c("payType") String payType, d<? super BaseBean<Object>> $completion);

    /**
     * 提现记录列表
     */
    @f_2("app/v1/account/k/detail/record")
    Object withdrawRecords(@t_2("type") int type, @t_2("pageNo") int pageNo, @t_2("pageSize") int pageSize, d<? super BaseBean<RespWithdrawRecordBean>> $completion);
}
