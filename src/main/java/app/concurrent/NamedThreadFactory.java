/*
 * Thread factory that wraps each task in a PriorityRunnable, which sets the thread priority to 0
 * before running it, and gives every thread the same name.
 */
package app.concurrent;

import androidx.annotation.NonNull;

import com.google.android.gms.common.annotation.KeepForSdk;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

import app.auth.options.Preconditions;

@KeepForSdk
public class NamedThreadFactory implements ThreadFactory {
    private final ThreadFactory delegate = Executors.defaultThreadFactory();
    private final String name;

    @KeepForSdk
    public NamedThreadFactory(@NonNull String str) {
        Preconditions.checkNotNull(str, "Name must not be null");
        this.name = str;
    }

    @NonNull
    @Override
    public final Thread newThread(@NonNull Runnable runnable) {
        Thread newThread = this.delegate.newThread(new PriorityRunnable(runnable, 0));
        // Every thread from this factory gets the identical name, so names cannot tell them apart.
        newThread.setName(this.name);
        return newThread;
    }
}
