/*
 * Deletes files and directory trees and extracts zip archives on local storage. deleteDir removes
 * a tree bottom-up and is reused in two places: deleteMatchingFiles uses it for matched folders,
 * and unzip uses it to clear the output folder and the archive after a failed extraction. unzip
 * checks each entry's target with isInsideFolder before creating or writing it.
 */
package app.file.util

import android.text.TextUtils

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipInputStream

object FileUtils {

    /**
     * Empties a directory depth-first before deleting it, since java.io.File.delete fails on a
     * non-empty directory; a missing path is a no-op and delete results are ignored.
     */
    fun deleteDir(dir: File) {
        if (!dir.exists()) {
            return
        }
        if (!dir.isDirectory) {
            dir.delete()
            return
        }
        dir.listFiles()?.forEach {
            if (it.isFile) {
                it.delete()
            } else if (it.isDirectory) {
                deleteDir(it)
            }
        }
        dir.delete()
    }

    /**
     * Matches by substring: with name "log" and retainName "log_keep", "log_keep.txt" is kept and
     * "app.log" is deleted. A fileOrFolder of 0 deletes only plain files; any other value also
     * removes matching directories with their contents.
     */
    fun deleteMatchingFiles(
        savePath: String, name: String, fileOrFolder: Int, retainName: String = ""
    ) {
        val folder = File(savePath)
        if (folder.exists()) {
            val listFiles = folder.listFiles()
            if (listFiles != null && listFiles.isNotEmpty()) {
                listFiles.forEach {
                    if (!TextUtils.isEmpty(retainName) && it.name.contains(retainName)) {
                        return@forEach
                    }
                    if (it.name.contains(name)) {
                        if (fileOrFolder == 0) {
                            if (!it.isDirectory) it.delete()
                        } else {
                            deleteDir(it)
                        }
                    }
                }
            }
        }
    }

    fun unzip(zipFile: String, outPathString: String) {
        val zipFile = File(zipFile);
        var inZip = ZipInputStream(FileInputStream(zipFile))
        var zipEntry: ZipEntry?
        var fileOutputStream: FileOutputStream? = null
        val outFolder = File(outPathString)
        if (!outFolder.exists()) {
            outFolder.mkdir()
        }
        try {
            zipEntry = inZip.nextEntry
            while (zipEntry != null) {
                val fileName = zipEntry.name
                // Skip entries that would escape the output folder
                if (!isInsideFolder(outFolder, File(outPathString + File.separator + fileName))) {
                    zipEntry = inZip.nextEntry
                    continue
                }
                if (zipEntry.isDirectory) {
                    // Directory entry names end with a separator, so "assets/" becomes "assets".
                    val name = fileName.substring(0, fileName.length - 1)
                    File(outPathString + File.separator + name).mkdirs()
                } else {
                    val file = File(outPathString + File.separator + fileName)
                    if (!file.exists()) {
                        val parentFile = file.parentFile
                        parentFile.mkdirs()
                        file.createNewFile()
                    }
                    fileOutputStream = FileOutputStream(file)
                    val buffer = ByteArray(2048)
                    // ZipInputStream.read returns -1 at the end of the current entry, not at the
                    // end of the whole archive.
                    var len = inZip.read(buffer)
                    while (len != -1) {
                        fileOutputStream.write(buffer, 0, len)
                        fileOutputStream.flush()
                        len = inZip.read(buffer)
                    }
                    fileOutputStream.close()
                }
                zipEntry = inZip.nextEntry
            }
            inZip.close()
        } catch (e: Exception) {
            deleteDir(outFolder)
            deleteDir(zipFile)
        } finally {
            fileOutputStream?.close()
            inZip.close()
        }

    }

    private fun isInsideFolder(folder: File, target: File): Boolean {
        val folderPath = folder.canonicalPath
        val targetPath = target.canonicalPath
        // Canonical paths resolve ".." and links; appending the separator keeps a sibling such as
        // "/data/out2" from passing as inside "/data/out".
        return targetPath == folderPath || targetPath.startsWith(folderPath + File.separator)
    }
}
