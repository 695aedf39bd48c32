// Stand-in for the legacy Firebase Crash exception com.google.firebase.crash.internal.zzb, written from
// CrashUncaughtExceptionHandler.java, which catches it around a report: a report that could not be made.
package com.google.firebase.crash.internal;

public class zzb extends Exception {
    public zzb(String message) {
        super(message);
    }
}
