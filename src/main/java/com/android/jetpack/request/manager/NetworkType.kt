/*
 * Lists connection kinds with a numeric code and short display name; only TYPE_INVALID has a
 * negative code.
 */
package com.android.jetpack.request.manager

enum class NetworkType(val type: Int, val typeName: String) {
    TYPE_INVALID(-0x00000001,"INVALID"), TYPE_UNKNOWN(0x00000001, "NO"), TYPE_WIFI(0x00000002, "WIFI"), TYPE_WLAN(0x00000003, "WLAN"),
    TYPE_2G(0x00000004, "2G"), TYPE_3G(0x00000005, "3G"), TYPE_4G(0x00000006, "4G"), TYPE_5G(0x00000007, "5G")
}
