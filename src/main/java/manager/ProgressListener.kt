/*
 * Progress callback with an empty default body, so overriding it is optional.
 */
package manager

interface ProgressListener {
    fun onProgress(key: String, progress: Int, read: Long, count: Long, done: Boolean) {
    }
}
