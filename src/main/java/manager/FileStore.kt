package manager

import com.tencent.mmkv.MMKV

/**
 * The stored byte counts of downloads, by key (Downloader resumes from them; ToolFile writes them;
 * DownloadCache removes a key with its download). Kept in their own MMKV id so clearing the app
 * store leaves them.
 */
object FileStore {
    private fun store(): MMKV = MMKV.mmkvWithID("download")

    fun getStoredLength(key: String, defaultValue: Long): Long {
        return store().decodeLong(key, defaultValue)
    }

    fun putLength(key: String, length: Long) {
        store().encode(key, length)
    }

    fun remove(key: String) {
        store().remove(key)
    }
}
