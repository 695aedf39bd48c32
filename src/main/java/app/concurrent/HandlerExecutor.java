/*
 * Executor that posts each command to a LooperHandler made from the given Looper.
 */
package app.concurrent;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.google.android.gms.common.annotation.KeepForSdk;

import java.util.concurrent.Executor;

import app.platform.handler.LooperHandler;

@KeepForSdk
public class HandlerExecutor implements Executor {

    private final Handler handler;

    @KeepForSdk
    public HandlerExecutor(@NonNull Looper looper) {
        handler = new LooperHandler(looper);
    }

    @Override
    public final void execute(@NonNull Runnable command) {
        // The boolean returned by post is ignored, so a command posted after the looper quits is
        // dropped without any error.
        handler.post(command);
    }
}
