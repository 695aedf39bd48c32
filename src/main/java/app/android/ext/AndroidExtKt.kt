/*
 * Small helpers on Context and View for density conversion, text filtering, accessibility and
 * network checks, click wiring, clipboard and screen size. The helpers that need a system service
 * read the nullable manager properties defined alongside them, and pass on null, do nothing or
 * report false when a manager is missing.
 */
package app.android.ext

import android.content.ClipData
import android.content.Context
import android.content.res.Resources
import android.provider.Settings
import android.telephony.TelephonyManager
import android.text.TextUtils
import android.view.View

import com.google.gson.Gson

inline fun Any?.toJson(): String {
    return Gson().toJson(this)
}

fun View.dpToPx(dp: Int): Int {
    val density = resources.displayMetrics.density
    // With density 2.625 and dp 10, 26.25 + 0.5 = 26.75 truncates to 26, so non-negative results
    // round to the nearest pixel.
    return (density * dp + 0.5f).toInt()
}

fun View.pxToDp(px: Int): Int {
    val density = resources.displayMetrics.density
    // Division is in floating point because density is a Float; px 101 at density 2.0 gives 50.5 +
    // 0.5 = 51.
    return (px / density + 0.5f).toInt()
}

fun Context.dpToPx(dp: Int): Int {
    val density = resources.displayMetrics.density
    return (density * dp + 0.5f).toInt()
}

fun dpToPx(dp: Float): Int {
    val density = Resources.getSystem().displayMetrics.density
    return (density * dp + 0.5f).toInt()
}

fun Context.pxToDp(px: Int): Int {
    val density = resources.displayMetrics.density
    return (px / density + 0.5f).toInt()
}

fun stripNonAlpha(text: String): String {
    // Removes everything that is not an ASCII letter or whitespace, so digits, punctuation and
    // accented letters go: "a1 b!" becomes "a b".
    return text.replace(Regex("[^a-zA-Z\\s]*"), "")
}

/**
 * 判断是否有无障碍服务
 */
fun Context.isAccessibilityServiceEnabled(serviceName: String): Boolean {
    var enabled = false
    val accessibilityEnabled: String? = Settings.Secure.getString(
            applicationContext.contentResolver,
            Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES
    )
    val colonSplitter = TextUtils.SimpleStringSplitter(':')
    if (accessibilityEnabled != null) {
        colonSplitter.setString(accessibilityEnabled)
    }
    while (colonSplitter.hasNext()) {
        // The setting is a colon-separated list, and serviceName must equal a whole entry,
        // ignoring case; a partial match does not count.
        if (colonSplitter.next().equals(serviceName, ignoreCase = true)) {
            enabled = true
            break
        }
    }
    return enabled
}

/**
 * 集合点击方法
 */
fun setOnClickListeners(vararg views: View?, onClick: (View) -> Unit) {
    for (view in views) {
        if (view != null) {
            view.setOnClickListener { v ->
                onClick(v)
            }
        }
    }
}

//  扩展方法, 复制内容到粘贴板
fun Context.copyToClipboard(text: String, label: String = "copy") {
    //  创建ClipData对象
    val clipData = ClipData.newPlainText(label, text)
    //  添加ClipData对象到剪切板中
    clipboardManager?.setPrimaryClip(clipData)
}

// 获取屏幕信息
val Context.screenWidth: Int
    get() {
        return resources.displayMetrics.widthPixels
    }

val Context.screenHeight: Int
    get() {
        return resources.displayMetrics.heightPixels
    }

fun Context.telephony(): TelephonyManager? {
    return telephonyManager
}

// 当前是否有已连接的网络
fun isNetworkConnected(context: Context): Boolean {
    // Returns false when the connectivity service is unavailable or there is no active network.
    val info = context.connectivityManager?.activeNetworkInfo
    return info != null && info.isConnected
}
