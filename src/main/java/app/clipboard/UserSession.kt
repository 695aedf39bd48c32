/*
 * Keeps the login token, user profile, funds, app init data, ad id and last input in one MMKV
 * store opened by the id "app", with objects saved as Gson JSON strings. Every method opens the
 * store again and nothing is cached, so each read returns the latest write. Object getters return
 * null when their string is missing or empty. clearLogin removes only the token and profile, so
 * funds, base, ad id and the generic keys stay.
 */
package app.clipboard

import android.text.TextUtils
import com.google.gson.Gson
import com.dorviria.bestwin.urdao.UserFunds
import com.dorviria.bestwin.urdao.InputInfo
import com.dorviria.bestwin.urdao.AppInit
import com.dorviria.bestwin.urdao.UserInfo
import com.tencent.mmkv.MMKV

object UserSession {
    fun saveToken(token: String?) {
        // Null or empty tokens are ignored and leave an earlier token in place; only clearLogin
        // removes it.
        if (TextUtils.isEmpty(token)) return
        val mmkv = MMKV.mmkvWithID("app")
        mmkv.encode("token", token)
    }

    val token: String? get() {
        val mmkv = MMKV.mmkvWithID("app")
        val token=mmkv.decodeString("token","")
        // A missing key and a stored empty string both come back as null, so callers only need a
        // null check.
        return if (TextUtils.isEmpty(token)) null
        else token
    }


    fun saveUserInfo(data: UserInfo) {
        val mmkv = MMKV.mmkvWithID("app")
        mmkv.encode("info", Gson().toJson(data))
    }

    fun saveHistoryBean(historybean: InputInfo) {
        val mmkv = MMKV.mmkvWithID("app")
        mmkv.encode("historybean", Gson().toJson(historybean))
    }

    val historyBean: InputInfo? get() {
        val mmkv = MMKV.mmkvWithID("app")
        val str = mmkv.decodeString("historybean")
        // decodeString gives null for a missing key, and TextUtils.isEmpty treats that the same as
        // an empty string.
        if (TextUtils.isEmpty(str)) return null
        else {
            return Gson().fromJson(str, InputInfo::class.java)
        }
    }

    fun getAdId(): String {
        val mmkv = MMKV.mmkvWithID("app")
        val adID = mmkv.decodeString("adID")
        // Returns "" rather than null when no id is stored.
        if (adID?.isNotEmpty() == true) return adID
        return ""

    }

    fun saveAdId(id: String) {
        val mmkv = MMKV.mmkvWithID("app")
        // Empty ids are skipped, so the earlier id survives.
        if (id.isNotEmpty()) {
            mmkv.encode("adID", id)
        }
    }

    fun saveBase(data: AppInit?) {
        val mmkv = MMKV.mmkvWithID("app")
        // A null argument stores "", which the base getter reads back as null. This clears the
        // value without removing the key.
        if (data == null) mmkv.encode("base", "")
        else {
            mmkv.encode("base", Gson().toJson(data))
        }


    }

    fun getUserInfo(): UserInfo? {
        val mmkv = MMKV.mmkvWithID("app")
        val str = mmkv.decodeString("info")
        if (TextUtils.isEmpty(str)) return null
        else {
            return Gson().fromJson(str, UserInfo::class.java)
        }

    }


    fun saveUserFunds(data: UserFunds) {
        val mmkv = MMKV.mmkvWithID("app")
        mmkv.encode("userFunds", Gson().toJson(data))
    }

    /**
     * Only the token and profile are dropped. Funds, base, history and ad id stay stored across
     * logins.
     */
    fun clearLogin() {
        val mmkv = MMKV.mmkvWithID("app")
        mmkv.remove("token")
        mmkv.remove("info")
    }

    fun getUserFunds(): UserFunds? {
        val mmkv = MMKV.mmkvWithID("app")
        val s = mmkv.decodeString("userFunds")
        if (TextUtils.isEmpty(s)) return null
        else {

            return Gson().fromJson(s, UserFunds::class.java)
        }
    }

    val base: AppInit? get() {
        val mmkv = MMKV.mmkvWithID("app")
       val s= mmkv.decodeString("base")
        if (TextUtils.isEmpty(s)) return null
        else {
            return Gson().fromJson(s, AppInit::class.java)

        }
    }

    /**
     * Only String, Int, Boolean and Long are written. Any other type, or null, does nothing and
     * keeps the old value. Read a value back with the getter of the same type, e.g. put("n", 3)
     * then getInt("n") gives 3.
     */
    fun put(key: String, data: Any?) {
        val mmkv = MMKV.mmkvWithID("app")
        when (data) {
            is String -> {
                mmkv.encode(key, data)
            }

            is Int -> {
                mmkv.encode(key, data)

            }

            is Boolean -> {
                mmkv.encode(key, data)

            }

            is Long -> {
                mmkv.encode(key, data)

            }
        }

    }
    /**
     * Gives -1 when the key is absent, unless the caller passes another default.
     */
    fun getInt(key:String,defaultValue:Int=-1): Int {
        val mmkv = MMKV.mmkvWithID("app")
        return mmkv.decodeInt(key, defaultValue)

    }

    fun getBoolean(key:String,defaultValue: Boolean=false): Boolean {
        val mmkv = MMKV.mmkvWithID("app")
        return mmkv.decodeBool(key, defaultValue)

    }
    fun getLong(key:String,defaultValue: Long=0): Long {
        val mmkv = MMKV.mmkvWithID("app")
        return mmkv.decodeLong(key, defaultValue)

    }

    /**
     * An absent key reads as "".
     */
    fun getString(key:String): String {
        val mmkv = MMKV.mmkvWithID("app")
        return mmkv.decodeString(key, "")

    }
    fun putBoolean(key: String, data: Boolean) {
        MMKV.mmkvWithID("app").encode(key, data)
    }

    fun putLong(key: String, data: Long) {
        MMKV.mmkvWithID("app").encode(key, data)
    }
}
