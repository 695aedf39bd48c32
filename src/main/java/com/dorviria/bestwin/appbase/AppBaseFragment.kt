/*
 * Base fragment for data-binding pages. It forwards loading-dialog calls to the shared helpers,
 * returns a fixed lazy-load delay, hides the soft keyboard whenever the page pauses, and holds an
 * optional DockItem set from outside.
 */
package com.dorviria.bestwin.appbase

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.view.inputmethod.InputMethodManager
import androidx.databinding.ViewDataBinding
import app.ui.loading.dismissLoading
import app.ui.loading.showLoading
import com.android.jetpack.frame.InnerBaseDataBindingFragment
import com.android.jetpack.frame.InnerBaseViewModel
import com.dorviria.bestwin.urdao.DockItem

abstract class AppBaseFragment<ViewModel : InnerBaseViewModel?, DB : ViewDataBinding> : InnerBaseDataBindingFragment<ViewModel?, DB>() {

    override fun lazyLoadDelay(): Long {
        return 300
    }

    override fun showLoadingDialog(message: String) {
        // An empty or null message shows the helper's default text.
        if (TextUtils.isEmpty(message)) {
            showLoading()
        } else {
            showLoading(message)
        }
    }

    override fun dismissLoadingDialog() {
        dismissLoading()
    }

    override fun lazyLoadData() {

    }


    //隐藏软键盘
    private fun hideKeyboard(activity: Activity?) {
        // If the activity is detached or no view has focus, nothing happens; otherwise the focused
        // view's window token is used.
        activity?.let {
            val view = activity.currentFocus
            view?.apply {
                val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
            }
        }
    }

    //页面暂停时隐藏软键盘
    override fun onPause() {
        super.onPause()
        hideKeyboard(activity)
    }

    /**
     * Stays null until bindDockItem is called.
     */
    var dockItem: DockItem? = null

    /**
     * The dock item this page belongs to (MSGHomeAc.initPages).
     */
    fun bindDockItem(item: DockItem) {
        dockItem = item
    }

}
