/*
 * Converts a throwable from a network request into a RequestException tagged with a RequestError
 * category. Checks run in order and the first matching type wins: HTTP errors, then parse errors,
 * then connection, SSL and timeout failures. Any type not listed, and null, map to UNKNOWN.
 */
package app.net.error

import android.net.ParseException

import com.android.jetpack.request.RequestException
import com.android.jetpack.request.RequestError
import com.google.gson.JsonParseException
import com.google.gson.stream.MalformedJsonException

import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

import javax.net.ssl.SSLException

import org.apache.http.conn.ConnectTimeoutException
import org.json.JSONException

import retrofit2.HttpException

object ExceptionMapper {
    fun mapThrowable(e: Throwable?): RequestException {
        if (e == null) {
            return RequestException(RequestError.UNKNOWN, e)
        }
        if (e is HttpException) {
            // Only a 403 status gets its own category; every other HTTP status, such as 404 or
            // 500, maps to NETWORK_Re_ERROR.
            if (e.code() == 403) {
                return RequestException(RequestError.NETWORK_FORBIDDEN, e)
            }
            return RequestException(RequestError.NETWORK_Re_ERROR, e)
        }
        // Covers Gson and org.json parse failures as well as android.net.ParseException.
        if (e is JsonParseException || e is JSONException || e is ParseException || e is MalformedJsonException) {
            return RequestException(RequestError.PARSE_Re_ERROR, e)
        }
        if (e is ConnectException) {
            return RequestException(RequestError.NETWORK_Re_ERROR, e)
        }
        if (e is SSLException) {
            return RequestException(RequestError.SSL_Re_ERROR, e)
        }
        if (e is ConnectTimeoutException) {
            return RequestException(RequestError.TIMEOUT_Re_ERROR, e)
        }
        if (e is SocketTimeoutException) {
            return RequestException(RequestError.TIMEOUT_Re_ERROR, e)
        }
        // Unresolved host names are grouped with the two timeout types under TIMEOUT_Re_ERROR.
        if (e is UnknownHostException) {
            return RequestException(RequestError.TIMEOUT_Re_ERROR, e)
        }
        // An existing RequestException is returned as is, so mapping twice never wraps it again.
        if (e is RequestException) {
            return e
        }
        return RequestException(RequestError.UNKNOWN, e)
    }
}
