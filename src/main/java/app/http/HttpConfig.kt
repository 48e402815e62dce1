package app.http

import okhttp3.Interceptor
import okhttp3.OkHttpClient

import x.c0
import x.e
import x.h

class HttpConfig private constructor() {
    companion object Factory {
        private var instance: HttpConfig? = null

        /**
         * Synchronized so two threads cannot each create an instance. All callers share the one
         * config.
         */
        @Synchronized
        fun getInstance(): HttpConfig {
            if (instance == null) {
                instance = HttpConfig()
            }
            return instance as HttpConfig
        }
    }

    /**
     * lateinit builders throw if read before they are assigned.
     */
    lateinit var okHttpBuilder: OkHttpClient.Builder
    lateinit var retrofitBuilder: c0.a
    var retrofit: c0? = null
    val callAdapterFactories = ArrayList<h.a>()
    val converterFactories = ArrayList<e.a>()
    var logEnabled = true
    var retryOnFailure = true
    var timeoutSeconds = 5L
    val interceptors = ArrayList<Interceptor>()
    val networkInterceptors = ArrayList<Interceptor>()

}
