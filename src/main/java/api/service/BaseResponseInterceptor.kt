/*
 * Runs each OkHttp call and records its round-trip time and URL in ApiEndpoints. It then reads the
 * full response body into a string, gunzipping it first when Content-Encoding is gzip, and passes
 * it to the subclass's parseBody. Whatever Response parseBody returns replaces the original.
 * Responses with no body or a declared length of zero are returned unchanged.
 */
package api.service

import app.network.endpoints.ApiEndpoints
import okhttp3.Interceptor
import okhttp3.Response
import okio.Buffer
import okio.GzipSource
import java.io.IOException
import java.nio.charset.Charset
import java.nio.charset.StandardCharsets

abstract class BaseResponseInterceptor : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val url = request.url().toString()

        val response = chain.proceed(request)
        // Milliseconds between the request being sent and the response headers arriving.
        val cost = response.receivedResponseAtMillis() - response.sentRequestAtMillis()
        ApiEndpoints.elapsedTime = cost.toString()
        ApiEndpoints.requestUrl = url

        val body = response.body()
        if (body != null) {
            val contentLength = body.contentLength()
            val source = body.source()
            @Suppress("DEPRECATION")
            source.request(java.lang.Long.MAX_VALUE)
            var buffer = source.buffer()

            val isGzip = "gzip".equals(
                response.headers().get("Content-Encoding"),
                ignoreCase = true
            )
            if (isGzip) {
                // Decompresses a clone, so the original compressed buffer is left unread. The
                // local buffer is then swapped for the inflated copy.
                GzipSource(buffer.clone()).use { gzipSource ->
                    buffer = Buffer()
                    buffer.writeAll(gzipSource)
                }
            }

            var charset: Charset? = null
            val contentType = body.contentType()
            if (contentType != null) {
                charset = contentType.charset(StandardCharsets.UTF_8)
            }
            if (charset == null) {
                charset = StandardCharsets.UTF_8
            }

            // Only an explicit zero is skipped. An unknown length (-1) is still read and parsed.
            if (contentLength != 0L) {
                val bodyString = buffer.clone().readString(charset)
                return parseBody(response, url, bodyString)
            }
        }
        return response
    }


    abstract fun parseBody(response: Response, url: String, body: String): Response
}
