/*
 * Listens for connectivity-change broadcasts, classifies the active connection as Wi-Fi or a
 * mobile generation, and publishes the result as a NetworkStatus into the netStatus shared through
 * the StateNetworkManager singleton. Only transitions are published. An already-successful status
 * suppresses further connected updates, and an already-failed status suppresses further
 * disconnected updates, so observers see changes rather than every broadcast. When there is no
 * active network info at all, nothing is published.
 */
package com.android.jetpack.request.manager

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.telephony.TelephonyManager.NETWORK_TYPE_1xRTT
import android.telephony.TelephonyManager.NETWORK_TYPE_CDMA
import android.telephony.TelephonyManager.NETWORK_TYPE_EDGE
import android.telephony.TelephonyManager.NETWORK_TYPE_EHRPD
import android.telephony.TelephonyManager.NETWORK_TYPE_EVDO_0
import android.telephony.TelephonyManager.NETWORK_TYPE_EVDO_A
import android.telephony.TelephonyManager.NETWORK_TYPE_EVDO_B
import android.telephony.TelephonyManager.NETWORK_TYPE_GPRS
import android.telephony.TelephonyManager.NETWORK_TYPE_GSM
import android.telephony.TelephonyManager.NETWORK_TYPE_HSDPA
import android.telephony.TelephonyManager.NETWORK_TYPE_HSPA
import android.telephony.TelephonyManager.NETWORK_TYPE_HSPAP
import android.telephony.TelephonyManager.NETWORK_TYPE_HSUPA
import android.telephony.TelephonyManager.NETWORK_TYPE_IDEN
import android.telephony.TelephonyManager.NETWORK_TYPE_IWLAN
import android.telephony.TelephonyManager.NETWORK_TYPE_LTE
import android.telephony.TelephonyManager.NETWORK_TYPE_NR
import android.telephony.TelephonyManager.NETWORK_TYPE_TD_SCDMA
import android.telephony.TelephonyManager.NETWORK_TYPE_UMTS
import app.android.ext.info
import app.network.status.NetworkStatus

class NetworkStateReceiver : BroadcastReceiver() {

    var stateName = ""

    /**
     * Only CONNECTIVITY_ACTION is handled; any other action falls through the when and does
     * nothing.
     */
    override fun onReceive(context: Context, intent: Intent) {

        when (intent.action) {
            ConnectivityManager.CONNECTIVITY_ACTION -> {
                //如果相等的话就说明网络状态发生了变化
                val connectivityManager
                        = context.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                //获取网络连接管理的对象
                val info = connectivityManager.activeNetworkInfo
                // A null active network leaves netStatus untouched, so neither success nor failure
                // is reported in that case.
                if (info != null) {
                    if (info.isConnected && info.isAvailable) {
                        // Returns early while the last published status is already a success, so
                        // moving from Wi-Fi to mobile without a disconnect in between does not
                        // publish the new network type.
                        if (StateNetworkManager.instance.netStatus.getValue() != null
                            && StateNetworkManager.instance.netStatus.getValue()!!.isSuccess
                        ) {
                            return
                        }
                        val name = info.typeName
                        // Stays TYPE_UNKNOWN for any type name other than WIFI or MOBILE, and for
                        // mobile subtypes that no branch below matches.
                        var netType = NetworkType.TYPE_UNKNOWN
                        if (name == "WIFI") {
                            netType = NetworkType.TYPE_WIFI
                        } else if (name == "MOBILE") {
                            // These subtype names are checked before the numeric subtype and
                            // publish TYPE_3G at once, skipping the when below.
                            if (info.subtypeName == "TD-SCDMA" || info.subtypeName == "WCDMA" || info.subtypeName == "CDMA2000") {
                                netType = NetworkType.TYPE_3G
                                StateNetworkManager.instance.netStatus
                                    .setValue(NetworkStatus(true, netType))
                                return
                            }
                            // Maps the numeric subtype to a generation; for example
                            // NETWORK_TYPE_LTE yields TYPE_4G, while NETWORK_TYPE_IWLAN is classed
                            // as TYPE_WLAN rather than as a mobile generation.
                            when (info.subtype) {
                                NETWORK_TYPE_NR -> netType = NetworkType.TYPE_5G
                                NETWORK_TYPE_GSM, NETWORK_TYPE_1xRTT, NETWORK_TYPE_CDMA, NETWORK_TYPE_GPRS, NETWORK_TYPE_EDGE, NETWORK_TYPE_IDEN, 123123465 -> netType =
                                    NetworkType.TYPE_2G

                                NETWORK_TYPE_UMTS, NETWORK_TYPE_EVDO_0, NETWORK_TYPE_EVDO_A, NETWORK_TYPE_HSDPA, NETWORK_TYPE_HSUPA, NETWORK_TYPE_HSPA,
                                NETWORK_TYPE_EVDO_B, NETWORK_TYPE_EHRPD, NETWORK_TYPE_TD_SCDMA, NETWORK_TYPE_HSPAP, 5153851 -> netType =
                                    NetworkType.TYPE_3G

                                NETWORK_TYPE_LTE -> netType = NetworkType.TYPE_4G
                                NETWORK_TYPE_IWLAN -> netType = NetworkType.TYPE_WLAN
                            }
                        }
                        StateNetworkManager.instance.netStatus
                            .setValue(NetworkStatus(true, netType))
                    } else {
                        "no network : ${info.typeName}--${info.type}".info("dev")
                        // Skips publishing when the last status is already a failure, so repeated
                        // disconnected broadcasts produce a single TYPE_INVALID event; a null
                        // prior status still publishes.
                        if (StateNetworkManager.instance.netStatus.getValue() != null
                            && !StateNetworkManager.instance.netStatus.getValue()!!.isSuccess
                        ) return
                        StateNetworkManager.instance.netStatus
                            .setValue(NetworkStatus(false, NetworkType.TYPE_INVALID))
                    }
                }
            }
        }
    }
}
