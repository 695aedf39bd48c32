/*
 * Download lifecycle callbacks with empty defaults, so implementers override only the events they
 * need.
 */
package manager

interface DownloadListener : ProgressListener {
    fun onStart(key: String) {
    }

    fun onComplete(key: String, path: String, size: Long) {
    }

    fun onCancel(key: String) {
    }

    fun onError(key: String, throwable: Throwable) {
    }
}
