// Stand-in for MMKV (com.tencent.mmkv.MMKV), whose native library can't load here, written from
// app/clipboard/UserSession.kt and UDApp: each MMKV id is the SharedPreferences file of the same name
// in the running application; encode stores at once, decode* give the stored value or the default
// (also when the key holds another type), remove drops a key. initialize(rootDir) is called with
// a folder only: the values live where the application keeps its SharedPreferences.
package com.tencent.mmkv;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

public class MMKV {
    private static String rootDir;

    private final String id;

    private MMKV(String id) {
        this.id = id;
    }

    /** Looked up on each call, so the store always belongs to the running application. */
    private SharedPreferences prefs() {
        return application().getSharedPreferences(id, Context.MODE_PRIVATE);
    }

    public static String initialize(String rootDir) {
        MMKV.rootDir = rootDir;
        return rootDir;
    }

    public static MMKV mmkvWithID(String mmapID) {
        return new MMKV(mmapID);
    }

    /** The running application (initialize gives no Context), from the framework's ActivityThread. */
    private static Application application() {
        try {
            return (Application) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("MMKV: no running application", e);
        }
    }

    public boolean encode(String key, String value) {
        prefs().edit().putString(key, value).apply();
        return true;
    }

    public boolean encode(String key, int value) {
        prefs().edit().putInt(key, value).apply();
        return true;
    }

    public boolean encode(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
        return true;
    }

    public boolean encode(String key, long value) {
        prefs().edit().putLong(key, value).apply();
        return true;
    }

    public String decodeString(String key) {
        return decodeString(key, null);
    }

    public String decodeString(String key, String defaultValue) {
        try {
            return prefs().getString(key, defaultValue);
        } catch (ClassCastException e) {
            return defaultValue;
        }
    }

    public int decodeInt(String key, int defaultValue) {
        try {
            return prefs().getInt(key, defaultValue);
        } catch (ClassCastException e) {
            return defaultValue;
        }
    }

    public boolean decodeBool(String key, boolean defaultValue) {
        try {
            return prefs().getBoolean(key, defaultValue);
        } catch (ClassCastException e) {
            return defaultValue;
        }
    }

    public long decodeLong(String key, long defaultValue) {
        try {
            return prefs().getLong(key, defaultValue);
        } catch (ClassCastException e) {
            return defaultValue;
        }
    }

    public void remove(String key) {
        prefs().edit().remove(key).apply();
    }
}
