package app.core.util.net

import android.content.Context
import android.net.ConnectivityManager

/**
 * True when the device has a connected network.
 */
fun isNetworkConnected(context: Context): Boolean {
    val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    return manager.activeNetworkInfo?.isConnected == true
}
