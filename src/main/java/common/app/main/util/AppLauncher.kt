package common.app.main.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Opens a url outside the app (the browser or the app that handles it).
 */
object AppLauncher {
    fun openUrl(context: Context, url: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
