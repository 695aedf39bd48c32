package com.android.jetpack.request

/**
 * A failed request as the view models see it: the RequestError's key as errCode, its text as the
 * message, the original throwable as the cause.
 */
class RequestException(error: RequestError, e: Throwable?) : Exception(error.value, e) {

    val errCode: Int = error.key
}
