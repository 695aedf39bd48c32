/*
 * Binds user menu entries to list rows. Each row gets an icon, a title and a right arrow, and the
 * arrow is hidden only on the logout row. A tap goes to handleItemClick. The logout row asks for
 * confirmation before the outLogin callback runs, and every other row opens its menu_url in
 * SJOtherBrowse, or shows a toast when there is no url. Binding the row named "Game Rules" also
 * writes its url into AppUrls.rulesUrl, so that value depends on that row being bound.
 */
package com.dorviria.bestwin.fitter

import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import com.dorviria.bestwin.config.AppUrls
import app.image.load.ImageLoader
import com.lxj.fmpop.Popups
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dorviria.bestwin.R
import com.dorviria.bestwin.suview.ydweb.SJOtherBrowse
import com.dorviria.bestwin.urdao.UserMenuItem

/**
 * outLogin defaults to a no-op, so confirming logout does nothing unless a caller supplies it.
 */
class UserMenuAdapter(data: ArrayList<UserMenuItem>, var outLogin: () -> Unit = {}) :
    BaseQuickAdapter<UserMenuItem, BaseViewHolder>(R.layout.item_user_menu, data) {

    var menuTag = ""

    override fun convert(holder: BaseViewHolder, item: UserMenuItem) {
        val itHead = holder.getView<View>(R.id.it_head1)
        val itTitle = holder.getView<TextView>(R.id.it_title)

        // A resource id of zero or below means "use the loaded image". A positive id is set as the
        // background instead.
        if (item.resource <= 0) {
            if (item.click_the_menu_image != null) {
                ImageLoader.loadPlain(context, item.click_the_menu_image, itHead as ImageView)
            }
        } else {
            (itHead as ImageView).setBackgroundResource(item.resource)
        }
        val positionImage = holder.getView<ImageView>(R.id.rightarrow_ImageView)
        // The logout row is recognised by comparing its name to the localized logout string, so
        // the match follows the current locale.
        if (item.name == context.getString(R.string.vssw_logout)) {
            positionImage.visibility = View.GONE
        } else {
            positionImage.visibility = View.VISIBLE
        }
        // Keep the game rules page URL for later use
        if (item.name=="Game Rules"){
            AppUrls.rulesUrl=item.menu_url
        }
        itTitle.text = item.name
        // The listener is set again on every bind, so a recycled row captures its current item
        // rather than an earlier one.
        holder.itemView.setOnClickListener {
           handleItemClick(itTitle,this,item,it)
        }
    }
    private fun handleItemClick(
        itTitle: TextView,
        adapter: UserMenuAdapter,
        item: UserMenuItem,
        view: View,
    ) {
        // Checks the displayed title text, not item.name, against the localized logout string.
        if (itTitle.text == adapter.context.getString(R.string.vssw_logout)) {

            // The confirm lambda calls outLogin and the other lambda is empty, so dismissing the
            // popup changes nothing.
            Popups.Builder(adapter.context)
                .payType(true)
                .report(false)
                .setShowTitle(false)
                .setShowIcon(true)
                .setShowMessage(false)
                .setFullScreen(false)
                .setButtons(adapter.context.resources.getString(R.string.vdew_dialog_tips),
                    adapter.context.resources.getString(R.string.vdds_dialog_login_out),
                    adapter.context.resources.getString(R.string.rfdc_dialog_login_cancel),
                    adapter.context.resources.getString(R.string.zsde_dialog_login_ok),
                    { adapter.outLogin.invoke() }, { }, false)
                .show()
        }else{
            // TextUtils.isEmpty is true for both null and "", so the browser only opens with a
            // non-empty url.
            if (TextUtils.isEmpty(item.menu_url)) {
                Toast.makeText(adapter.context, adapter.context.resources.getString(R.string.sdghf_temporarily_not_open), Toast.LENGTH_SHORT).show()
            } else {
                item.menu_url?.run {
                    val intent = Intent(adapter.context, SJOtherBrowse::class.java)
                    // The browser gets the row's displayed title alongside the url.
                    intent.putExtra("title", itTitle.text)
                    intent.putExtra("url", item.menu_url)
                    adapter.context.startActivity(intent)
                }
            }
        }


    }
}
