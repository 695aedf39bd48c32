/*
 * Holds a request outcome and network type, defaulting to success and TYPE_UNKNOWN.
 */
package app.network.status

import com.android.jetpack.request.manager.NetworkType

class NetworkStatus(
    var isSuccess: Boolean = true,
    var netType: NetworkType = NetworkType.TYPE_UNKNOWN
)
