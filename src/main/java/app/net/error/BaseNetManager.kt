package app.net.error

import me.jessyan.retrofiturlmanager.RetrofitUrlManager
import okhttp3.OkHttpClient
import retrofit2.Retrofit

/**
 * Builds the OkHttp client and the Retrofit service; a subclass sets both up through
 * configureOkHttp and configureRetrofit. The client goes through RetrofitUrlManager first, so a
 * request whose Domain-Name header names a registered domain goes to that domain's address.
 */
abstract class BaseNetManager {

    abstract fun configureOkHttp(builder: OkHttpClient.Builder): OkHttpClient.Builder

    abstract fun configureRetrofit(builder: Retrofit.Builder): Retrofit.Builder

    fun <T> create(serviceClass: Class<T>, baseUrl: String): T {
        val okHttpBuilder = OkHttpClient.Builder()
        RetrofitUrlManager.getInstance().with(okHttpBuilder)
        val client = configureOkHttp(okHttpBuilder).build()
        val retrofitBuilder = Retrofit.Builder().baseUrl(baseUrl).client(client)
        return configureRetrofit(retrofitBuilder).build().create(serviceClass)
    }
}
