/*
 * Sets up the whole app at startup, and only in the main process. It first builds one shared
 * OkHttp and Retrofit stack inside the HttpConfig singleton. It then registers toast and
 * pull-to-refresh defaults, the WeChat and QQ handles, and the ad SDK (once). After that it builds
 * a separate long-timeout client for the file downloader, writes download preferences and starts
 * the video SDK with the stored device ids. The privacy-gated SDKs come last through initSdks.
 * That method is public and checks the stored consent flag on each call.
 */
package cn.syvavan.kuwanapp

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.content.IntentFilter
import android.os.Build
import android.text.TextUtils
import app.ad.reward.csj.AdSwitch
import app.bootstrap.ClassicsHeaderCreator
import app.bootstrap.ColorSchemeInitializer
import app.bootstrap.DeviceIdCallback
import app.bootstrap.GlideImageLoader
import app.bootstrap.OkHttpSslConfigurator
import f.b.a.customization.ChatUiCustomization
import app.http.HttpConfig
import app.http.NoOpConfigurer
import app.ui.toast.OaidListener
import app.ui.toast.ToastViewCreator
import app.util.PreferenceDelegate
import app.wechat.WxApiHolder
import app.wechat.WxRegisterReceiver
import cn.syvavan.kuwanapp.http.UrlConstainer
import cn.syvavan.kuwanapp.http.factory.CustomizeGsonConverterFactory
import cn.syvavan.kuwanapp.http.https.CertificateManageHelper
import cn.syvavan.kuwanapp.http.intercept.UrlInterceptor
import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.google.gson.Gson
import com.hjq.toast.ToastUtils
import com.liulishuo.filedownloader.FileDownloader
import cn.dreamtobe.filedownloader.OkHttp3Connection
import com.qiyukf.unicorn.api.StatusBarNotificationConfig
import com.qiyukf.unicorn.api.Unicorn
import com.qiyukf.unicorn.api.YSFOptions
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.tencent.tauth.Tencent
import com.tendcloud.tenddata.TCAgent
import com.draralio.sdk.ui.YLUIInit
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.net.Proxy
import java.security.KeyManagementException
import java.security.NoSuchAlgorithmException
import java.security.SecureRandom
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManager
import javax.net.ssl.X509TrustManager

class AppApplication : Application() {

    /**
     * These device ids are persisted by PreferenceDelegate under the given keys and default to
     * empty strings. They are read when the video SDK is built in onCreate.
     */
    var mDeviceOaid by PreferenceDelegate("device_oaid", "")
    var mDeviceVaid by PreferenceDelegate("device_vaid", "")
    var mDeviceAaid by PreferenceDelegate("device_aaid", "")

    /**
     * This is the consent flag that gates initSdks. Its default of false means nothing in initSdks
     * runs until true has been stored under this key.
     */
    private val isAgreePrivacy by PreferenceDelegate("is_agree_privacy", false)

    override fun onCreate() {
        super.onCreate()
        // Every process of the app runs onCreate, so all setup is skipped when this is not the
        // main process. If no running process matches the pid, the name is empty, no match occurs,
        // and nothing is initialized.
        val processName = getCurProcessName(applicationContext)
        if (applicationContext.packageName == processName) {
            //主进程做的事

            //更新URL
            UrlConstainer.getServerAddress()
            //初始化Http库
            val config = HttpConfig.get()
            // These 5 seconds become the connect, write and read timeouts below, but only if the
            // OkHttp builder is created in this call.
            config.timeout = 5L
            config.showLog = UrlConstainer.SHOW_LOG
            config.canProxy = UrlConstainer.canProxy
            config.interceptors.add(UrlInterceptor())
            config.converterFactories.add(CustomizeGsonConverterFactory.create())
            val baseUrl = UrlConstainer.getAppBaseUrl()
            // Both builders are created only when still null, so a builder that already exists
            // keeps its earlier settings. The Retrofit instance itself is rebuilt on every pass.
            synchronized(config) {
                val loggingInterceptor = HttpLoggingInterceptor()
                loggingInterceptor.level = if (config.showLog) {
                    HttpLoggingInterceptor.Level.BODY
                } else {
                    HttpLoggingInterceptor.Level.NONE
                }
                // Application interceptors run in the order they are added. Logging therefore
                // comes first, then each entry in config.interceptors (UrlInterceptor included),
                // and network interceptors are added after those.
                if (config.okHttpBuilder == null) {
                    val builder = OkHttpClient.Builder()
                    config.okHttpBuilder = builder
                    //不允许代理时直连
                    if (!config.canProxy) {
                        builder.proxy(Proxy.NO_PROXY)
                    }
                    config.okHttpBuilder
                            ?.connectTimeout(config.timeout, TimeUnit.SECONDS)
                            ?.writeTimeout(config.timeout, TimeUnit.SECONDS)
                            ?.readTimeout(config.timeout, TimeUnit.SECONDS)
                            ?.addInterceptor(loggingInterceptor)
                    if (config.interceptors.isNotEmpty()) {
                        for (item in config.interceptors) {
                            config.okHttpBuilder?.addInterceptor(item)
                        }
                    }
                    if (config.networkInterceptors.isNotEmpty()) {
                        for (item in config.networkInterceptors) {
                            config.okHttpBuilder?.addNetworkInterceptor(item)
                        }
                    }
                    // The SSL configurator receives the builder only after the timeouts and
                    // interceptors are set.
                    OkHttpSslConfigurator.INSTANCE.invoke(config.okHttpBuilder!!)
                }
                if (config.retrofitBuilder == null) {
                    val retrofitBuilder = Retrofit.Builder()
                    config.retrofitBuilder = retrofitBuilder
                    // The client is built from the builder as it stands now. Later changes to
                    // okHttpBuilder do not reach this Retrofit client.
                    retrofitBuilder.client(config.okHttpBuilder?.build())
                    retrofitBuilder.baseUrl(baseUrl)
                    if (config.converterFactories.size > 0) {
                        for (factory in config.converterFactories) {
                            config.retrofitBuilder?.addConverterFactory(factory)
                        }
                    } else {
                        //未设置转换器时默认使用Gson
                        config.retrofitBuilder?.addConverterFactory(GsonConverterFactory.create(Gson()))
                    }
                    if (config.callAdapterFactories.size > 0) {
                        for (factory in config.callAdapterFactories) {
                            config.retrofitBuilder?.addCallAdapterFactory(factory)
                        }
                    }
                    // The no-op configurer gets the finished Retrofit builder before build() is
                    // called.
                    NoOpConfigurer.INSTANCE.invoke(config.retrofitBuilder!!)
                }
                // This sits outside the null checks, so config.retrofit is reassigned each time
                // the block runs.
                config.retrofit = config.retrofitBuilder?.build()
            }

            //初始化 Toast的漂亮UI
            val toastViewCreator = ToastViewCreator()
            // The toast view creator is registered before any toast can be shown.
            ToastUtils.init(this, toastViewCreator)


            //初始化下拉刷新统一的头部
            SmartRefreshLayout.setDefaultRefreshHeaderCreator(ColorSchemeInitializer.INSTANCE)
            // The header and footer creators are static defaults, so they apply only to refresh
            // layouts created after this point.
            SmartRefreshLayout.setDefaultRefreshFooterCreator(ClassicsHeaderCreator.INSTANCE)

            //微信
            val api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", true)
            // The WeChat API is kept in a shared holder so that other code can reach it.
            WxApiHolder.wxApi = api
            val filter = IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP")
            val receiver = WxRegisterReceiver()
            // The broadcast comes from the WeChat app, so the receiver is exported (required from API 33 on).
            if (Build.VERSION.SDK_INT >= 33) {
                registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED)
            } else {
                registerReceiver(receiver, filter)
            }

            //QQ
            if (applicationContext != null) {
                val context = applicationContext
                val authorities = packageName + ".fileprovider"
                val appId = "YOUR_QQ_APP_ID"
                // QQ uses the same package-name-based file provider authority that the downloader
                // section builds below.
                val tencent = Tencent.createInstance(appId, context, authorities)
                WxApiHolder.tencent = tencent
            }

            //穿山甲广告
            if (!AdSwitch.enabled) {
                // AdSwitch.enabled guards this init and is set to true only after TTAdSdk.init
                // returns, so later passes skip the ad SDK.
                TTAdSdk.init(this, TTAdConfig.Builder()
                        .appId("YOUR_CSJ_APP_ID")
                        .useTextureView(true)
                        .allowShowNotify(true)
                        .debug(UrlConstainer.SHOW_LOG)//TODO debug为正式关闭
                        .directDownloadNetworkType(4, 3, 5)
                        .needClearTaskReset()
                        .build())
                AdSwitch.enabled = true
            }


            //下载器的网络配置
            val authorities = packageName + ".fileprovider"
            // This client is separate from the Retrofit client. It allows 600-second reads and
            // writes and a 30-second connect, and it speaks HTTP/1.1 only.
            val httpClientBuilder = OkHttpClient.Builder()
                    .readTimeout(10 * 60, TimeUnit.SECONDS)
                    .writeTimeout(10 * 60, TimeUnit.SECONDS)
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .protocols(listOf(Protocol.HTTP_1_1))
            val trustManager: X509TrustManager = CertificateManageHelper.INSTANCE.trustManager
            httpClientBuilder.hostnameVerifier(CertificateManageHelper.INSTANCE.hostnameVerifier)
            // If building the SSL context throws, the stack trace is printed and the default
            // socket factory stays in place. The hostname verifier set just above remains in
            // effect.
            try {
                val sslContext = SSLContext.getInstance("SSL")
                sslContext.init(null, arrayOf<TrustManager>(trustManager), SecureRandom())
                httpClientBuilder.sslSocketFactory(sslContext.socketFactory, trustManager)
            } catch (e: NoSuchAlgorithmException) {
                e.printStackTrace()
            } catch (e: KeyManagementException) {
                e.printStackTrace()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // The downloader wraps the OkHttp builder in its own connection creator, and commit
            // applies the setup.
            FileDownloader.setupOnApplicationOnCreate(this)
                    .connectionCreator(OkHttp3Connection.Creator(httpClientBuilder))
                    .commit()
            // authorities is always the package name plus ".fileprovider", so the fallback gives
            // the same value.
            val appDirectoryName = if (TextUtils.isEmpty(authorities)) "$packageName.fileprovider" else authorities
            // commit writes synchronously, and the two loading flags are reset to true on every
            // start.
            val editor = getSharedPreferences("authorities", Context.MODE_PRIVATE).edit()
            editor.putString("authorities", appDirectoryName)
            editor.putBoolean("showIndexLoading", true)
            editor.putBoolean("showDetailLoading", true)
            editor.commit()

            //视频SDK
            YLUIInit.getInstance()
                    .setApplication(this)
                    .setAccessKey("YOUR_YL_ACCESS_KEY")
                    .setAccessToken("YOUR_YL_ACCESS_TOKEN")
                    .logEnable(UrlConstainer.SHOW_LOG)
                    .aaid(mDeviceAaid)
                    .oaid(mDeviceOaid)
                    .vaid(mDeviceVaid)
                    .build()
            // The privacy-gated SDKs run last, after the video SDK has been given the stored
            // device ids.
            initSdks()
        }
    }

    /**
     * 获取当前进程名字
     */
    private fun getCurProcessName(context: Context): String {
        // The code looks for the entry whose pid equals this process's pid in the running-process
        // list. It returns an empty string when none matches.
        val pid = android.os.Process.myPid()
        val mActivityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        for (appProcess in mActivityManager.runningAppProcesses) {
            if (appProcess.pid == pid) {
                return appProcess.processName
            }
        }
        return ""
    }

    fun initSdks() {
        // Without consent this method does nothing, so it can be called again once consent has
        // been stored.
        if (isAgreePrivacy) {
            try {
                // Any failure while reading the OAID is swallowed, so the analytics and
                // customer-service SDKs below still start.
                OaidListener(DeviceIdCallback(this@AppApplication)).initOaid(this)
            } catch (e: Exception) {
                //获取失败时忽略
            }
            TCAgent.LOG_ON = UrlConstainer.SHOW_LOG
            TCAgent.init(this)
            // Uncaught exceptions are reported through TCAgent once it has been initialized.
            TCAgent.setReportUncaughtExceptions(true)
            Unicorn.init(this, "YOUR_QIYU_APP_KEY", ysfOptions(), GlideImageLoader(this@AppApplication))
        }
    }

    /**
     * The options enable the title avatar, center the title and attach a default status-bar
     * notification config.
     */
    private fun ysfOptions(): YSFOptions {
        val options = YSFOptions()
        options.uiCustomization = ChatUiCustomization()
        options.uiCustomization.isShowTitleAvatar = true
        options.uiCustomization.titleCenter = true
        options.statusBarNotificationConfig = StatusBarNotificationConfig()
        return options
    }
}
