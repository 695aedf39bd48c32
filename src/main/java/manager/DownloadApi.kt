/*
 * Retrofit call that streams a download body; the caller passes the full Range header value, such
 * as bytes=100-.
 */
package manager

import okhttp3.ResponseBody

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Streaming
import retrofit2.http.Url

interface DownloadApi {
    @Streaming
    @GET
    suspend fun downloadRange(
        @Header("RANGE") start: String, @Url url: String
    ): Response<ResponseBody>

}
