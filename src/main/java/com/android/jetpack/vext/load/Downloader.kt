/*
 * Downloads a file over HTTP into a directory, resuming from a stored byte offset, and tracks each
 * download by a tag in DownloadCache. downLoad moves to the IO dispatcher and passes its scope to
 * doDownLoad. doDownLoad rejects a duplicate tag, an empty name or the main thread, records the
 * job, url, path and listener under the tag, then requests a byte range and hands the body to
 * ToolFile. Listener callbacks are posted on Main. cancel, deleteFile and the bulk variants look
 * up these same tag entries.
 */
package com.android.jetpack.vext.load

import android.os.Looper
import app.android.ext.info
import app.network.endpoints.ApiEndpoints
import manager.DownloadApi
import manager.DownloadCache
import manager.DownloadListener
import manager.FileStore
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.job
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import retrofit2.Retrofit

object Downloader {
    var saveDir = ""

    /**
     * Built lazily on first use and shared by every download, with a 5 s connect timeout and 10 s
     * read and write timeouts.
     */
    private val retrofitBuilder by lazy {
        val httpClient = OkHttpClient.Builder()
            .connectTimeout(5L, TimeUnit.SECONDS)
            .readTimeout(10L, TimeUnit.SECONDS)
            .writeTimeout(10L, TimeUnit.SECONDS)
            .build()

        Retrofit.Builder().baseUrl(ApiEndpoints.baseUrl).client(httpClient).build()
    }

    @Throws(IOException::class)
    private fun getFileLength(file: File): Long {
        var length = 0L
        if (file.exists()) {
            val fis = FileInputStream(file)
            length = fis.available().toLong()
        } else {
            file.createNewFile()
        }

        return length
    }

    private suspend fun doDownLoad(
        tag: String,
        url: String,
        savePath: String,
        saveName: String,
        reDownload: Boolean,
        loadListener: DownloadListener,
        coroutineScope: CoroutineScope
    ) {
        // An active job for this tag means the same download is running, so the call returns with
        // no listener callback; a finished job is removed so the tag can start again.
        DownloadCache.getJob(tag)?.let {
            if (it.isActive) {
                //downloading
                "已经在队列中".info()
                return
            } else {
                "key $tag 已经在队列中 但是已经不再活跃 remove".info()
                DownloadCache.removeJob(tag)
            }
        }

        if (saveName.isEmpty()) {
            withContext(Dispatchers.Main) {
                loadListener.onError(tag, Throwable("save name is Empty"))
            }
            return
        }

        if (Looper.getMainLooper().thread == Thread.currentThread()) {
            withContext(Dispatchers.Main) {
                loadListener.onError(tag, Throwable("current thread is in main thread"))
            }
            return
        }

        val zipFile = File("$savePath/$saveName")
        // A missing file always restarts at offset 0; otherwise the length stored under the tag in
        // FileStore is used.
        val storedLength = if (!zipFile.exists()) {
            0L
        } else {
            FileStore.getStoredLength(tag, 0)
        }


        // An existing file with offset 0 counts as complete unless reDownload is set; a 2048-byte
        // file gives onComplete(tag, path, 2048) and no request.
        if (zipFile.exists() && storedLength == 0L && !reDownload) {
            withContext(Dispatchers.Main) {
                loadListener.onComplete(tag, zipFile.path, zipFile.length())
            }
            return
        }
        try {
            // Registered before onStart, so a second call with this tag returns early and
            // cancel(tag) reaches this coroutine's job.
            DownloadCache.putJob(tag, coroutineScope.coroutineContext.job)
            DownloadCache.putUrl(tag, url)
            DownloadCache.putPath(tag,"$savePath/$saveName")
            DownloadCache.putListener(tag, loadListener)
            withContext(Dispatchers.Main) {
                loadListener.onStart(tag)
            }
            val downloadApi =
                retrofitBuilder.create(DownloadApi::class.java)
            // The Range header requests everything from the offset on; offset 512 gives
            // "bytes=512-".
            val response = downloadApi.downloadRange("bytes=$storedLength-", url)
            val responseBody = response.body()
            if (null == responseBody) {
                withContext(Dispatchers.Main) {
                    loadListener.onError(
                        tag,
                        Throwable("responseBody is null please check download url")
                    )
                }
                DownloadCache.delete(tag)
                return
            }

            ToolFile.downloadToFile(
                tag,
                savePath,
                saveName,
                storedLength,
                responseBody,
                loadListener
            )
        } catch (e: Throwable) {
            // Any thrown failure is reported through onError, and DownloadCache.delete is then
            // called for the tag.
            withContext(Dispatchers.Main) {
                loadListener.onError(tag, e)
            }
            DownloadCache.delete(tag)
        }

    }


    suspend fun downLoad(
        tag: String,
        url: String,
        savePath: String,
        saveName: String,
        reDownload: Boolean = false,
        loadListener: DownloadListener
    ) {
        // Runs on IO, so the main-thread check in doDownLoad passes, and this block's job is the
        // one that gets cached.
        withContext(Dispatchers.IO) {
            doDownLoad(tag, url, savePath, saveName, reDownload , loadListener , this)
        }
    }


    /**
     * Deletes the file at the path cached for key, if there is one; DownloadCache.delete still
     * runs when no path is cached.
     */
    fun deleteFile(key: String) {
        DownloadCache.getPath(key)?.let {
            val file = File(it)
            if (file.exists()) {
                file.delete()
            }
        }
        DownloadCache.delete(key)
    }


    fun cancelAll() {
        val listenerMap = DownloadCache.listeners
        listenerMap.entries.forEach {
            cancel(it.key)
        }
    }

    fun deleteAll() {
        val listenerMap = DownloadCache.listeners
        listenerMap.entries.forEach {
            deleteFile(it.key)
        }
    }

    /**
     * The listener receives onCancel before the job is cancelled.
     */
    fun cancel(key: String) {
        DownloadCache.getListener(key)?.onCancel(key)
        DownloadCache.cancelJob(key)
    }
}
