// Stand-in for the legacy Firebase Crash reporter (com.google.firebase.crash.FirebaseCrash), written from
// app/crash/internal/ipc/util/CrashUncaughtExceptionHandler.java, which hands it each uncaught throwable
// through vfJCD〇rmN(Throwable): the stand-in reports it to the system log; with nothing to report it
// throws the crash package's zzb.
package com.google.firebase.crash;

import android.util.Log;

import com.google.firebase.crash.internal.zzb;

public class FirebaseCrash {
    public void vfJCD〇rmN(Throwable throwable) throws zzb {
        if (throwable == null) throw new zzb("No throwable to report");
        Log.e("FirebaseCrash", "Uncaught exception reported", throwable);
    }
}
