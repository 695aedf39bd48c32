package lib.app.common.store

import com.tencent.mmkv.MMKV

/**
 * Opens the app's key-value store (MMKV id "app", the one app/clipboard/UserSession uses) once at
 * start, after MMKV.initialize.
 */
object AppLoader {
    fun load() {
        MMKV.mmkvWithID("app")
    }
}
