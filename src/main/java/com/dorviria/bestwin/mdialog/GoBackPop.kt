/*
 * Shows a popup when the user tries to go back, with four clickable views that share one click
 * handler: close, cancel-and-retry, submit, and open a customer chat. Cancel dismisses and then
 * runs the caller's again callback. Submit goes through the shared app view model. The chat action
 * builds a link from the loaded user's customer url by filling in the id, encoded name and encoded
 * avatar, then opens it in SJOtherBrowse with the app name as title.
 */
package com.dorviria.bestwin.mdialog

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.widget.ImageView
import android.widget.Toast
import com.android.fm.shiyong.sbtn.UBt
import com.android.fm.view.FIULL
import com.lxj.fmpop.myview.CPV
import com.dorviria.bestwin.R
import com.dorviria.bestwin.appbase.UDApp
import com.dorviria.bestwin.suview.ydweb.SJOtherBrowse
import app.android.ext.setOnClickListeners

//返回提示弹框
class GoBackPop(context: Context, var again: () -> Unit) :
    CPV(context) {

    override fun onCreate() {
        super.onCreate()

        // One listener serves all four views, and the when below matches the clicked view against
        // a fresh findViewById lookup of each id.
        setOnClickListeners(
            findViewById<ImageView>(R.id.iv_close),
            findViewById<UBt>(R.id.tv_close),
            findViewById<FIULL>(R.id.ll_go_chat),
            findViewById<UBt>(R.id.tv_submit)
        ) {


            when (it) {
                findViewById<ImageView>(R.id.iv_close) -> {
                    dismiss()
                }
                findViewById<UBt>(R.id.tv_close) -> {
                    dismiss()
                    // The caller gets control back through again only after dismiss has been
                    // requested.
                    again()
                }
                findViewById<UBt>(R.id.tv_submit) -> {
                    // Submission is delegated to the app-wide view model before the popup is
                    // closed.
                    UDApp.appViewModel.submit()
                    dismiss()
                }
                //跳转到聊天界面
                findViewById<FIULL>(R.id.ll_go_chat) -> {

                    // Nothing happens while no user info is loaded, and the failure toast appears
                    // only for a loaded user whose customer url is missing or empty.
                    if (UDApp.appViewModel.userInfoLiveData != null && UDApp.appViewModel.userInfoLiveData.value != null) {
                        val value = UDApp.appViewModel.userInfoLiveData.value

                        val user = value?.data
                        if (user != null) {

                            if (user.customer != null && !TextUtils.isEmpty(user.customer!!.url)) {
                                var chatUrl = user.customer!!.url
                                // Placeholders are replaced literally, so with id 42 a url ending
                                // in ?uid=[user_id] becomes ?uid=42, while name and avatar are
                                // URL-encoded so that spaces become +.
                                chatUrl = chatUrl.replace("[user_id]", user.id)
                                chatUrl = chatUrl.replace(
                                    "[user_name]",
                                    java.net.URLEncoder.encode(user.name)
                                )
                                chatUrl = chatUrl.replace(
                                    "[avatar]",
                                    java.net.URLEncoder.encode(user.avatar + "")
                                )
                                val intent = Intent(context, SJOtherBrowse::class.java)
                                intent.putExtra("title", resources.getString(R.string.app_name))
                                intent.putExtra("url", chatUrl)
                                context.startActivity(intent)
                            } else {
                                Toast.makeText(
                                    context,
                                    context.resources.getString(R.string.awai_service_failed),
                                    Toast.LENGTH_SHORT
                                )
                                    .show()
                            }
                        }
                    }
                }
            }
        }
    }

    fun onDismiss() {

    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_tip_go_back
    }

    public var sBestwinTAGS: String = ""
}
