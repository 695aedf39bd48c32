/*
 * Reads a ResponseBody as text and routes the decrypted ApiResponse to callers. An empty body or a
 * null decrypt result calls success(null). Codes 401 and 402 clear the login and open MSGHomeAc
 * instead of calling success. Every other result goes to success. readBodyString buffers the whole
 * body and decodes it with the content type's charset, defaulting to UTF-8.
 */
package api.service

import android.content.Intent
import android.text.TextUtils
import app.clipboard.UserSession
import com.dorviria.bestwin.appbase.UDApp
import com.dorviria.bestwin.suview.sdac.shome.MSGHomeAc
import com.dorviria.bestwin.urdao.ApiResponse
import okhttp3.ResponseBody
import java.io.IOException
import java.nio.charset.Charset
import java.nio.charset.UnsupportedCharsetException

object ResponseHelper {

    fun <T> dispatchResponse(
        responseBody: ResponseBody,
        decrypt: (String) -> ApiResponse<T>?,
        success: (ApiResponse<T>?) -> Unit
    ) {
        val bodyString = readBodyString(responseBody)
        if (!TextUtils.isEmpty(bodyString)) {
            val apiResult: ApiResponse<T>? = decrypt(bodyString!!)
            if (null == apiResult) {
                success(null)
                return
            } else if (apiResult.responseCode == 402 || apiResult.responseCode == 401) {
                UserSession.clearLogin()
                val intent = Intent(UDApp.instance, MSGHomeAc::class.java)
                // Needed because the activity is started from the application context rather than
                // an activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.putExtra("action", 0)
                UDApp.instance.startActivity(intent)
            } else {
                success(apiResult)
            }
        } else {
            success(null)
        }
    }

    fun readBodyString(responseBody: ResponseBody): String? {
        val contentLength = responseBody.contentLength()
        val source = responseBody.source()
        try {
            // A read failure is only logged, and whatever was buffered up to that point is still
            // decoded.
            source.request(java.lang.Long.MAX_VALUE)
        } catch (e: IOException) {
            e.printStackTrace()
        }

        val buffer = source.buffer()
        var charset: Charset = Charset.forName("UTF-8")
        val contentType = responseBody.contentType()
        if (contentType != null) {
            try {
                // Falls back to UTF-8 when the content type has no charset parameter. An
                // unsupported charset name keeps UTF-8.
                charset = contentType.charset(charset)!!
            } catch (e: UnsupportedCharsetException) {
                e.printStackTrace()
            }
        }

        // A length of -1 (unknown) is still read. Only a declared zero length yields an empty
        // string.
        return if (contentLength != 0L) {
            buffer.clone().readString(charset)
        } else {
            ""
        }
    }
}
