/*
 * Keeps one process-wide, mutable set of HTTP settings: builders, a built Retrofit, factory and
 * interceptor lists, and flags for logging, proxy, retry and timeout. Callers fetch it with get()
 * and assign the fields directly.
 */
package app.http

import okhttp3.Interceptor
import okhttp3.OkHttpClient

import retrofit2.CallAdapter
import retrofit2.Converter
import retrofit2.Retrofit

class HttpConfig private constructor() {
    companion object Factory {
        private var instance: HttpConfig? = null

        @Synchronized
        fun get(): HttpConfig {
            // @Synchronized makes this check-then-create step atomic, so concurrent first calls
            // share one instance.
            if (instance == null) {
                instance = HttpConfig()
            }
            return instance as HttpConfig
        }
    }

    /**
     * The builders stay null until the first set-up assigns them.
     */
    var okHttpBuilder: OkHttpClient.Builder? = null
    var retrofitBuilder: Retrofit.Builder? = null
    var retrofit: Retrofit? = null
    val callAdapterFactories = ArrayList<CallAdapter.Factory>()
    val converterFactories = ArrayList<Converter.Factory>()
    var showLog = true
    var canProxy = false
    var retryOnFailure = true
    var timeout = 5L
    val interceptors = ArrayList<Interceptor>()
    val networkInterceptors = ArrayList<Interceptor>()

}
