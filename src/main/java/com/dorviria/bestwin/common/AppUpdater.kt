package com.dorviria.bestwin.common

import android.app.Activity
import android.content.Intent
import androidx.core.content.FileProvider
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File
import kotlin.concurrent.thread

/**
 * The app update: downloads the APK from the upgrade url into the app's storage (filesDir/apk) and
 * hands it to the system installer. The file is shared through the FileProvider of authority
 * "<package>.fileprovider" (declared in the manifest with a files-path for "apk/").
 */
object AppUpdater {

    private const val APK_TYPE = "application/vnd.android.package-archive"

    fun downloadApk(activity: Activity, url: String) {
        val dir = File(activity.filesDir, "apk")
        val apk = File(dir, "update.apk")
        thread {
            // A failed download leaves the app as it is; the user can confirm the update again.
            val saved = runCatching {
                OkHttpClient().newCall(Request.Builder().url(url).build()).execute().use {
                    val body = it.body()
                    if (!it.isSuccessful || body == null) return@use false
                    dir.mkdirs()
                    body.byteStream().use { input ->
                        apk.outputStream().use { output -> input.copyTo(output) }
                    }
                    true
                }
            }.getOrDefault(false)
            if (saved) activity.runOnUiThread { install(activity, apk) }
        }
    }

    private fun install(activity: Activity, apk: File) {
        val uri = FileProvider.getUriForFile(activity, activity.packageName + ".fileprovider", apk)
        val intent = Intent(Intent.ACTION_VIEW)
        intent.setDataAndType(uri, APK_TYPE)
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_ACTIVITY_NEW_TASK)
        activity.startActivity(intent)
    }
}
