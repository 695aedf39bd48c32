/*
 * Chains into the uncaught-exception path: each uncaught throwable first goes to a FirebaseCrash
 * instance, then to the handler that the caller passed in as the previous default.
 */
package app.crash.internal.ipc.util;

import com.google.firebase.crash.FirebaseCrash;
import com.google.firebase.crash.internal.zzb;

public class CrashUncaughtExceptionHandler implements Thread.UncaughtExceptionHandler {
    private final FirebaseCrash crashReporter;
    private final Thread.UncaughtExceptionHandler defaultHandler;

    public CrashUncaughtExceptionHandler(Thread.UncaughtExceptionHandler defaultHandler, FirebaseCrash crashReporter) {
        this.crashReporter = crashReporter;
        this.defaultHandler = defaultHandler;
    }

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        // Any Exception from the reporting step, zzb included, is swallowed so that the wrapped
        // handler still receives the throwable.
        try {
            try {
                crashReporter.vfJCD〇rmN(e);
            } catch (zzb crash_report_e) {
                crash_report_e.getMessage();
            }
        } catch (Exception ignored) {}
        // With no previous handler, handling of the throwable stops here.
        if (defaultHandler != null) {
            defaultHandler.uncaughtException(t, e);
        }
    }
}
