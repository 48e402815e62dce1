/*
 * Receives WeChat SDK callbacks: onCreate and onNewIntent hand the incoming intent to the shared
 * wxApi, which calls back onReq or onResp here. Successful sign-in responses are re-posted on
 * LiveEventBus as login or auth events carrying the code, and mini program replies are only
 * logged. Every response or request closes the activity. Each lifecycle override forwards its
 * event to DotActivityLifeCycleManager after the super call.
 */
package cn.syvavan.kuwanapp.wxapi

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.TypedArray
import android.os.Build
import android.os.Bundle

import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tendcloud.dot.DotActivityLifeCycleManager

import f.b.a.event.AccountAuthEvent
import f.b.a.event.AccountLoginEvent
import app.viewmodel.ext.ToastUtils
import app.wechat.WxApiHolder

import com.jeremyliao.liveeventbus.LiveEventBus

class WXEntryActivity : Activity(), IWXAPIEventHandler {
    @SuppressLint("PrivateApi")
    override fun onCreate(savedInstanceState: Bundle?) {
        /**
         * 系统版本为8.0且当前为透明或浮动主题时，通过反射将screenOrientation重置为未指定。
         */
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            var isTranslucentOrFloating = false
            // Reads the internal Window styleable array and passes this theme's attributes to the
            // hidden ActivityInfo.isTranslucentOrFloating. Any reflection failure leaves the flag
            // false, so orientation is left alone.
            try {
                val styleableRes =
                    Class.forName("com.android.internal.R\$styleable").getField("Window")
                        .get(null) as IntArray
                val ta = obtainStyledAttributes(styleableRes)
                val m = ActivityInfo::class.java.getMethod(
                    "isTranslucentOrFloating",
                    TypedArray::class.java
                )
                m.setAccessible(true)
                isTranslucentOrFloating = m.invoke(null, ta) as Boolean
                m.setAccessible(false)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            if (isTranslucentOrFloating) {
                try {
                    // Edits the activity's own ActivityInfo in place. This must run before
                    // super.onCreate, where the platform checks the requested orientation for
                    // translucent activities on this version.
                    val mActivityInfo = Activity::class.java.getDeclaredField("mActivityInfo")
                    mActivityInfo.isAccessible = true
                    val info = mActivityInfo.get(this) as ActivityInfo
                    info.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
                    mActivityInfo.isAccessible = false
                } catch (e: Exception) {
                    e.printStackTrace();
                }

            }
        }
        super.onCreate(savedInstanceState)
        DotActivityLifeCycleManager.getInstance().dispatchActivityCreated(this, savedInstanceState)
        // handleIntent dispatches to onReq or onResp. A failure is logged, and since finish is
        // only called from those callbacks, the activity then stays open.
        try {
            val wxapi = WxApiHolder.wxApi
            wxapi.handleIntent(intent, this)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent keeps getIntent() pointing at the newest intent; unlike in onCreate, errors
        // from handleIntent here are not caught.
        setIntent(intent)
        val wxapi = WxApiHolder.wxApi
        wxapi.handleIntent(intent, this)
    }

    /**
     * 统一处理微信回调
     */
    override fun onResp(resp: BaseResp) {
        ToastUtils.logInfo("BaseResp:$resp errorCode:${resp.errCode} openId:${resp.openId} errStr：${resp.errStr} transtion:${resp.transaction}")
        when (resp) {
                //授权回调
            is SendAuth.Resp -> {
                ToastUtils.logInfo("resp:" + resp.toString() + " errorCode:" + resp.errCode + " openId:" + resp.openId + " errStr：" + resp.errStr + " transtion:" + resp.transaction + " code:" + resp.code + " ")

                // Only ERR_OK posts anything; cancelled or denied authorisation falls through to
                // finish with no event.
                when (resp.errCode) {
                    BaseResp.ErrCode.ERR_OK -> {//用户同意授权
                        // The transaction string is whatever the sender set on the auth request;
                        // values other than login and auth post nothing.
                        when (resp.transaction) {
                            "login" -> {
                                //将code通过事件分发出去
                                var accountLoginEvent = LiveEventBus.get(AccountLoginEvent::class.java.name, AccountLoginEvent::class.java)
                                accountLoginEvent.post(AccountLoginEvent(resp.code))
                            }
                            "auth" -> {
                                //将code通过事件分发出去
                                var accountAuthEvent = LiveEventBus.get(AccountAuthEvent::class.java.name, AccountAuthEvent::class.java)
                                accountAuthEvent.post(AccountAuthEvent(resp.code))

                            }
                        }
                    }
                }
            }
            //小程序回调
            is WXLaunchMiniProgram.Resp -> {
                when(resp.type) {
                    ConstantsAPI.COMMAND_LAUNCH_WX_MINIPROGRAM -> {
                        val extraData: String? = resp.extMsg
                        ToastUtils.logInfo("extradata:$extraData")
                    }
                }
            }

        }
        // This is reached for every response type, including unmatched ones, so each callback
        // closes this screen.
        finish()

    }

    override fun onDestroy() {
        super.onDestroy()
        DotActivityLifeCycleManager.getInstance().dispatchActivityDestroyed(this)
    }

    override fun onPause() {
        super.onPause()
        DotActivityLifeCycleManager.getInstance().dispatchActivityPaused(this)
    }

    /**
     * Requests initiated from WeChat get no handling; the activity just closes.
     */
    override fun onReq(req: BaseReq?) {
        finish()
    }

    override fun onResume() {
        super.onResume()
        DotActivityLifeCycleManager.getInstance().dispatchActivityResumed(this)
    }

    override fun onStart() {
        super.onStart()
        DotActivityLifeCycleManager.getInstance().dispatchActivityStarted(this)
    }

    override fun onStop() {
        super.onStop()
        DotActivityLifeCycleManager.getInstance().dispatchActivityStopped(this)
    }
}
