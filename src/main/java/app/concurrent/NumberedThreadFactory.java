/*
 * Thread factory that wraps each task in a PriorityRunnable, which sets the priority to 0, and
 * names threads name[0], name[1] and so on.
 */
package app.concurrent;

import androidx.annotation.NonNull;

import com.google.android.gms.common.annotation.KeepForSdk;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

import app.auth.options.Preconditions;

@KeepForSdk
public class NumberedThreadFactory implements ThreadFactory {
    private final AtomicInteger counter = new AtomicInteger();
    private final ThreadFactory delegate = Executors.defaultThreadFactory();
    private final String name;

    @KeepForSdk
    public NumberedThreadFactory(@NonNull String str) {
        Preconditions.checkNotNull(str, "Name must not be null");
        this.name = str;
    }

    @NonNull
    @Override
    public final Thread newThread(@NonNull Runnable runnable) {
        Thread newThread = this.delegate.newThread(new PriorityRunnable(runnable, 0));
        String str = this.name;
        // getAndIncrement gives every call a distinct number even under concurrent calls; after
        // 2147483647 it wraps to -2147483648.
        int andIncrement = this.counter.getAndIncrement();
        // Thirteen extra chars fit both brackets plus an int's sign and up to ten digits; for
        // example name "io" gives "io[0]".
        StringBuilder sb = new StringBuilder(str.length() + 13);
        sb.append(str);
        sb.append("[");
        sb.append(andIncrement);
        sb.append("]");
        newThread.setName(sb.toString());
        return newThread;
    }
}
