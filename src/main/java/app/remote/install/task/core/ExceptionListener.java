/*
 * Callback receiving the Exception an operation failed with, marked non-null.
 */
package app.remote.install.task.core;

import androidx.annotation.NonNull;

public interface ExceptionListener {
    void onException(@NonNull Exception e);
}
