package app.ui.loading

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.lxj.fmpop.il.FullPoP
import com.lxj.fmpop.il.LdPV
import com.lxj.fmpop.Popups

/**
 * One popup is shared by every caller and screen, and it holds the Context it was built with.
 */
@SuppressLint("StaticFieldLeak")
private var loadingPop: LdPV? = null

fun FullPoP.showLoading( context: Context,message: String = "Loading") {
    // A popup that still shows on the same screen is reused as is, so a new message has no effect
    // until dismissLoading clears it. One dismissed or left on another screen is built anew.
    if (loadingPop?.isShowing != true || loadingPop?.context != context) {
        // Only this variant builds with isDestroyOnDismiss(false).
        loadingPop = Popups.Builder(context)
            .hasShadowBg(false)
            .dismissOnTouchOutside(true)
            .isDestroyOnDismiss(false)
            .setMessage(message)
    }
    loadingPop?.let { it.uiXj() }
}

fun Activity.dismissLoading() {
    // Any receiver dismisses and clears the shared popup, even one another screen showed.
    loadingPop?.let { it.`pFDKYy〇ajkXPy`() }
    loadingPop = null
}

fun FullPoP.dismissLoading() {
    loadingPop?.let { it.`pFDKYy〇ajkXPy`() }
    loadingPop = null
}

// Extension functions for Fragment
fun Fragment.showLoading(message: String = "Loading") {
    // A detached or finishing host shows nothing.
    val activity = activity ?: return
    if (activity.isFinishing) return

    if (loadingPop?.isShowing != true || loadingPop?.context != activity) {
        loadingPop = Popups.Builder(activity)
            .hasShadowBg(false)
            .dismissOnTouchOutside(true)
            .isDestroyOnDismiss(true)
            .setMessage(message)
    }
    loadingPop?.let { it.uiXj() }
}

fun Fragment.dismissLoading() {
    loadingPop?.let { it.`pFDKYy〇ajkXPy`() }
    loadingPop = null
}

// Extension functions for AppCompatActivity
fun AppCompatActivity.showLoading(message: String = "Loading") {
    if (isFinishing) return

    if (loadingPop?.isShowing != true || loadingPop?.context != this) {
        loadingPop = Popups.Builder(this)
            .hasShadowBg(false)
            .dismissOnTouchOutside(true)
            .isDestroyOnDismiss(true)
            .setMessage(message)
    }
    loadingPop?.let { it.uiXj() }
}
