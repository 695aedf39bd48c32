/*
 * Writes an HTTP response body to a file on disk, and can continue an earlier partial download
 * from a given byte offset. downloadToFile first creates the target directory. copyBodyToFile then
 * memory-maps the part of the file that is still missing and fills it from the body stream. Byte
 * counts go to FileStore: the key holds the bytes written and the key plus "max" holds the total.
 * The DownloadListener is called on the main dispatcher for progress, completion and errors, and
 * the DownloadCache entry for the key is deleted on completion, on error, or when the directory
 * cannot be created.
 */
package com.android.jetpack.vext.load

import manager.DownloadCache
import manager.DownloadListener
import manager.FileStore
import app.android.ext.info
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import java.io.File
import java.io.RandomAccessFile
import java.nio.channels.FileChannel
import java.text.DecimalFormat

object ToolFile {
    private const val GIGABYTE = 1024 * 1024 * 1024
    private const val MEGABYTE = 1024 * 1024
    private const val KILOBYTE = 1024

    /**
     * Returns null when the directory cannot be created, which downloadToFile reports as an error;
     * otherwise joins directory and name with "/".
     */
    private fun resolveSavePath(
        savePath: String,
        saveName: String,
    ): String? {
        val dirExists = ensureDirectory(savePath)
        if (!dirExists) {
            return null
        }
        return savePath + "/" + saveName
    }

    private fun formatFileSize(length: Long): String {
        var resultSize: String
        val format = DecimalFormat("###.0")
        when {
            length / GIGABYTE >= 1 -> {
                resultSize = format.format(length / GIGABYTE) + "GB"
            }

            length / MEGABYTE >= 1 -> {
                resultSize = format.format(length / MEGABYTE) + "MB"
            }

            length / KILOBYTE >= 1 -> {
                resultSize = format.format(length / KILOBYTE) + "KB"
            }

            else -> {
                resultSize = "${length}B"
            }
        }
        return resultSize
    }

    // 下载到磁盘上
    private suspend fun copyBodyToFile(
        currentLength: Long,
        responseBody: ResponseBody,
        filePath: String,
        key: String,
        loadListener: DownloadListener,
        fileType: String = "",
    ) {
        val totalLength = totalLengthOf(currentLength, responseBody)
        val inputStream = responseBody.byteStream()
        val file = File(filePath)
        // Mode "rwd" writes each change to the file content synchronously to the storage device.
        val randomAccessFile = RandomAccessFile(file, "rwd")

        val inChannel = randomAccessFile.channel
        // Maps only the bytes still missing, starting at the resume offset; in READ_WRITE mode the
        // channel grows the file if it is shorter than this region. For example, resuming at 500
        // of 2000 maps 1500 bytes at offset 500.
        val mappedByteBuffer =
            inChannel.map(FileChannel.MapMode.READ_WRITE, currentLength, totalLength - currentLength)
        val buffer = ByteArray(1024 * 4)
        var length: Int
        var finalLength = currentLength
        var progress = 0
        val mainDispatcher = Dispatchers.Main
        // the total length is stored under the key with a "max" suffix
        FileStore.putLength(key + "max", totalLength)
        while (inputStream.read(buffer).also { length = it } != -1) {
            mappedByteBuffer.put(buffer, 0, length)
            finalLength += length
            // Floored whole percent of the entire file, counting bytes from earlier runs; for
            // example, 1030 of 2000 bytes gives 51.
            val currentProgress = (finalLength.toFloat() / totalLength * 100).toInt()
            // Saving the length and calling the listener happen only when the whole percent
            // changes, not on every 4 KB chunk, so the length saved in FileStore can lag behind
            // bytes already written; completion is also checked only inside this branch.
            if (progress != currentProgress) {
                FileStore.putLength(key, finalLength)
                withContext(mainDispatcher) {
                    val isComplete = finalLength == totalLength
                    loadListener.onProgress(
                        key, currentProgress, finalLength, totalLength, isComplete,
                    )
                }
                progress = currentProgress
                if (finalLength == totalLength) {
                    withContext(mainDispatcher) {
                        loadListener.onComplete(key, filePath, totalLength)
                    }
                    // The cache entry is removed here only once the full total length has been
                    // written.
                    DownloadCache.delete(key)
                }
            }
        }
        inputStream.close()
        randomAccessFile.close()
        inChannel.close()
    }

    /**
     * True if the path already exists or mkdirs succeeded, false if creating it failed.
     */
    private fun ensureDirectory(downLoadPath: String): Boolean {
        val file = File(downLoadPath)
        if (!file.exists()) {
            return file.mkdirs()
        }
        return true
    }

    private fun totalLengthOf(
        currentLength: Long,
        responseBody: ResponseBody,
    ): Long {
        // An unknown length (-1, a chunked body) is the length of the whole body, read ahead.
        val bodyLength = if (responseBody.contentLength() < 0) responseBody.source().apply { request(Long.MAX_VALUE) }.buffer.size()
            else responseBody.contentLength()
        // Both branches give currentLength + bodyLength, since the first is taken only at 0;
        // resuming at 500 with a 1500-byte body gives 2000.
        return when (currentLength) {
            0L -> {
                bodyLength
            }

            else -> {
                currentLength + bodyLength
            }
        }
    }

    /**
     * currentLength is the number of bytes already on disk, and the body is written into the file
     * starting at that offset.
     */
    suspend fun downloadToFile(
        key: String,
        savePath: String,
        saveName: String,
        currentLength: Long,
        responseBody: ResponseBody,
        loadListener: DownloadListener,
    ) {
        val resolvedPath = resolveSavePath(savePath, saveName)
        val mainDispatcher = Dispatchers.Main
        try {
            if (resolvedPath == null) {
                withContext(mainDispatcher) {
                    loadListener.onError(
                        key,
                        Throwable("mkdirs file [$savePath]  error"),
                    )
                }
            } else {
                "保存到文件$resolvedPath".info()
                copyBodyToFile(currentLength, responseBody, resolvedPath, key, loadListener)
                // Returning skips the delete below; copyBodyToFile removes the cache entry itself
                // and only on completion, so a body that ends early leaves the entry in place.
                return
            }
            // Reached only when the directory could not be created.
            DownloadCache.delete(key)
        } catch (e: Throwable) {
            // Any failure while copying, including opening or mapping the file, is reported to the
            // listener on the main dispatcher before the entry is removed.
            withContext(mainDispatcher) {
                loadListener.onError(key, e)
            }
            DownloadCache.delete(key)
        }
    }
}
