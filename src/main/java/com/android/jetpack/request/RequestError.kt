/*
 * Enumerates request failure kinds, each pairing a numeric key with a readable message; two
 * entries share the same message text.
 */
package com.android.jetpack.request

enum class RequestError(val key: Int, val value: String) {
    UNKNOWN(1000, "The request failed"),
    PARSE_Re_ERROR(1001, "Parsing error"),
    NETWORK_Re_ERROR(1002, "Network connection error"),
    SSL_Re_ERROR(1004, "Certificate error"),
    NETWORK_FORBIDDEN(1005, "Network connection error"),
    TIMEOUT_Re_ERROR(1006, "Network connection timeout"),
    ;
}
