/*
 * Handles a finished download by deriving a name prefix from the key, calling
 * FileUtils.deleteMatchingFiles on savePath, then unzipping the archive into gameFilePath.
 */
package com.dorviria.bestwin.suview.sdac.shome

import manager.DownloadListener
import app.android.ext.error
import app.file.util.FileUtils

/**
 * 游戏下载监听器
 */
internal open class StartDownListener(
    private val savePath: String,
    private val gameFilePath: String
) : DownloadListener {
    override fun onComplete(key: String, zipPath: String, size: Long) {
        "MianonDownLoadSuccess---$key:$zipPath".error("dev")
        val targetImageName: String
        // The prefix is the text before the first underscore, so key "slots_v2" gives "slots", and
        // a key with no underscore is used whole.
        val list = key.split("_")
        if (list.isNotEmpty()) {
            targetImageName = list[0]
        } else {
            targetImageName = key
        }
        FileUtils.deleteMatchingFiles(
            savePath,
            targetImageName,
            2,
            key,
        )
        FileUtils.unzip(zipPath, gameFilePath)
    }
}
