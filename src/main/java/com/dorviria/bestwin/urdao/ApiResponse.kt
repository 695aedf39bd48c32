/*
 * Adapts a code, message and payload reply to the ApiResult contract, passing each field through
 * its overridden accessors.
 */
package com.dorviria.bestwin.urdao

import app.net.error.ApiResult

class ApiResponse<T> (
    val errcode :Int,
    val msg : String,
    val result : T

): ApiResult<T>() {

    override val responseCode: Int
        get() = errcode

    override fun isSuccess(): Boolean {
        // Only code 200 counts as success.
        return errcode ==200
    }

    override val responseMsg: String
        get() = msg

    override val responseData: T
        get() = result

}
