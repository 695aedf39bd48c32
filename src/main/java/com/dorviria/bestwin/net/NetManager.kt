/*
 * Configures the shared HTTP stack by overriding the base manager's OkHttp and Retrofit hooks. It
 * sets fixed timeouts, adds a JSON body interceptor and optional network logging, and adds Gson
 * conversion.
 */
package com.dorviria.bestwin.net

import app.android.ext.isEnabled
import app.net.error.BaseNetManager
import api.service.JsonBodyInterceptor
import com.google.gson.GsonBuilder
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * 网络请求框架配置
 */
class NetManager : BaseNetManager() {
    companion object {
        /**
         * The single instance is created on first access under a lock.
         */
        val INSTANCE by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { NetManager() }
    }

    var text = ""

    override fun configureOkHttp(builder: OkHttpClient.Builder): OkHttpClient.Builder = builder.apply {
        connectTimeout(10, TimeUnit.SECONDS)
        readTimeout(10, TimeUnit.SECONDS)
        writeTimeout(10, TimeUnit.SECONDS)
        addInterceptor(JsonBodyInterceptor())
        // Logging is added only when isEnabled is true, and as a network interceptor, so it sees
        // each request as sent on the wire.
        if (isEnabled) addNetworkInterceptor(HttpLoggingInterceptor())
    }

    override fun configureRetrofit(builder: Retrofit.Builder): Retrofit.Builder {
        builder.addConverterFactory(
            GsonConverterFactory.create(
                GsonBuilder().create()
            )
        )
        return builder
    }
}
