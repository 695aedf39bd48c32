/*
 * Single-method callback with no arguments or result, fired on cancel.
 */
package app.popup.listener.callback;

public interface CancelCallback {
    void onCancel();
}
