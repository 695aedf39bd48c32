package app.clipboard

import android.app.Activity
import android.content.Context
import android.content.Intent

/**
 * Leaving the app: exitApp closes every screen of the task, goHome shows the device's home screen.
 */
object AppExitHelper {

    fun exitApp(context: Context) {
        (context as? Activity)?.finishAffinity()
    }

    fun goHome(activity: Activity) {
        val intent = Intent(Intent.ACTION_MAIN)
        intent.addCategory(Intent.CATEGORY_HOME)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        activity.startActivity(intent)
    }
}
