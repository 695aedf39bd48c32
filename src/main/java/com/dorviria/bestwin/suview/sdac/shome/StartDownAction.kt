/*
 * Suspending action that passes its tag, url and save location to Downloader, with the activity's
 * isFirstLaunch flag and a StartDownListener built from savePath and gameFilePath.
 */
package com.dorviria.bestwin.suview.sdac.shome

import com.android.jetpack.vext.load.Downloader

/**
 * 开始下载动作：使用Downloader进行文件下载
 */
internal open class StartDownAction(
    private val tag: String,
    private val url: String,
    private val savePath: String,
    private val saveName: String,
    private val homeAc: MSGHomeAc,
    private val gameFilePath: String,
) {
    suspend operator open fun invoke() {
        Downloader.downLoad(
            tag,
            url,
            savePath,
            saveName,
            homeAc.isFirstLaunch,
            StartDownListener(
                savePath,
                gameFilePath,
            )
        )
    }
}
