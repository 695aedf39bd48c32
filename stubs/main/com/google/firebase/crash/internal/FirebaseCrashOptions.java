// Stand-in for the legacy Firebase Crash options (com.google.firebase.crash.internal.FirebaseCrashOptions),
// written from app/crash/internal/ipc/util/FirebaseCrashOptionsCreator.java: an int field and two strings,
// made by the three-argument constructor and read back as that code reads them.
package com.google.firebase.crash.internal;

public class FirebaseCrashOptions {
    public final int aSpf〇CCn;
    private final String first;
    private final String second;

    public FirebaseCrashOptions(int aSpf〇CCn, String first, String second) {
        this.aSpf〇CCn = aSpf〇CCn;
        this.first = first;
        this.second = second;
    }

    public String hOgghSU〇〇x〇〇〇() {
        return first;
    }

    public String fVjVb〇PB() {
        return second;
    }
}
