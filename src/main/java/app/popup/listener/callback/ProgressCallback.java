/*
 * Progress callback: an int progress plus bytes done and total as floats, then completion.
 */
package app.popup.listener.callback;

public interface ProgressCallback {

    void onProgress(int progress, float progressBytes, float totalBytes);

    void onComplete();
}
