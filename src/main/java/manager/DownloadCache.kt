/*
 * Process-wide registry keyed by download key, holding each download's coroutine job, URL, path
 * and listener in concurrent maps so that several threads can read and write them without extra
 * locking.
 */
package manager

import java.util.concurrent.ConcurrentHashMap

import kotlinx.coroutines.Job

object DownloadCache {
    var basePath: String = ""
    private val jobs = ConcurrentHashMap<String, Job>()
    val urls = ConcurrentHashMap<String, String>()
    private val paths = ConcurrentHashMap<String, String>()
    val listeners = ConcurrentHashMap<String, DownloadListener>()
    fun putJob(key: String, job: Job) {
        jobs.put(key, job)
    }

    fun getJob(key: String): Job? {
        return jobs.get(key)
    }

    fun removeJob(key: String) {
        jobs.remove(key)
    }

    /**
     * Returns the live map itself rather than a copy, so callers' changes affect the registry.
     */
    fun getAllJobs(): ConcurrentHashMap<String, Job>? {
        return jobs
    }

    fun putListener(key: String, loadListener: DownloadListener) {
        listeners.put(key, loadListener)
    }

    fun getListener(key: String): DownloadListener? {
        return listeners.get(key)
    }

    fun putUrl(key: String, url: String) {
        urls.put(key, url)
    }

    /**
     * 根据 key 获取缓存中的 url
     *
     * @param key
     * @return 返回缓存中的 url
     */
    fun getUrl(key: String): String? {
        return urls.get(key)
    }

    fun getPath(key: String): String? {
        return paths.get(key)
    }

    /**
     * Cancels a job only while it is still active, but removes any stored job, so finished jobs
     * are cleared too.
     */
    fun cancelJob(key: String) {
        val job: Job? = jobs[key]
        if (job != null && job.isActive) {
            job.cancel()
        }
        if (job != null) {
            removeJob(key)
        }
    }

    fun putPath(key: String, path: String) {
        paths.put(key, path)
    }

    /**
     * Cancels first so the running job stops before its entries, including the FileStore entry for
     * the key, are removed.
     */
    fun delete(key: String) {
        cancelJob(key)
        jobs.remove(key)
        listeners.remove(key)
        paths.remove(key)
        urls.remove(key)
        FileStore.remove(key)
    }
}
