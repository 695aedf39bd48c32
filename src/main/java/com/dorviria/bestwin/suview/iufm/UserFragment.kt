/*
 * Shows the signed-in user's profile and wallet from UDApp.appViewModel's user LiveData. initView
 * observes that LiveData and onResume asks it to refresh, so each return to the fragment redraws
 * the screen through onUserInfoChanged. The customer-service button and the logout menu item act
 * on the host activity, and the casts they use succeed only when that host is MSGHomeAc.
 */
package com.dorviria.bestwin.suview.iufm

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.clipboard.UserSession
import app.image.load.ImageLoader
import app.ui.binding.FragmentUserBinding
import com.android.jetpack.frame.InnerBaseViewModel
import com.dorviria.bestwin.R
import com.dorviria.bestwin.appbase.AppBaseActivity
import com.dorviria.bestwin.appbase.AppBaseFragment
import com.dorviria.bestwin.appbase.UDApp
import com.dorviria.bestwin.fitter.UserMenuAdapter
import com.dorviria.bestwin.fitter.UserMoneyAdapter
import com.dorviria.bestwin.net.mlivedata.UpdateUiState
import com.dorviria.bestwin.suview.sdac.shome.MSGHomeAc
import com.dorviria.bestwin.urdao.UserInfo
import lib.app.common.event.model.PageEvent

/**
 * 用户中心：the user held by AppViewModel (refreshUserInfo: the saved user at once, then the
 * server's, at most every 4 s), its money menu (UserMoneyAdapter) and its menu list (UserMenuAdapter).
 */
class UserFragment : AppBaseFragment<InnerBaseViewModel, FragmentUserBinding>() {

    override fun layoutId(): Int = R.layout.fragment_user

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.copyImageView.setOnClickListener {
            // 复制用户ID
            val cmb = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // Copies whatever the ID text holds at tap time, which is the last id that
            // onUserInfoChanged wrote.
            cmb.setPrimaryClip(ClipData.newPlainText(null, mDatabind.idTextView.text))
        }
        mDatabind.serviceImageView.setOnClickListener {
            (activity as MSGHomeAc).openCustomerService()
        }
        // The observer is tied to this fragment, and every value it receives goes through
        // onUserInfoChanged, including values produced by the refresh in onResume.
        UDApp.appViewModel.userInfoLiveData.observeInFragment(this) {
            onUserInfoChanged(it)
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back from another screen asks for fresh user data and
        // redraws through the observer.
        UDApp.appViewModel.refreshUserInfo()
    }

    private fun onUserInfoChanged(state: UpdateUiState<UserInfo>?) {
        // A null state, or a state without data, returns early and leaves the placeholder visible
        // with the previous texts.
        val user = state?.data ?: return
        mDatabind.replaceInclude.llPlaceholder.visibility = View.GONE
        mDatabind.nameTextView.text = user.name
        mDatabind.idTextView.text = user.id
        ImageLoader.loadCircle(requireContext(), user.avatar, mDatabind.headImageView)
        val unit = getString(R.string.unit)
        // Each amount is the unit string followed directly by the value, with no space between
        // them.
        mDatabind.balanceTextView.text = unit + user.packet.count_pocket
        mDatabind.cashTextView.text = unit + user.packet.recharge_pocket
        mDatabind.bonusTextView.text = unit + user.packet.presented_pocket

        mDatabind.moneyRecyclerView.layoutManager =
            GridLayoutManager(requireContext(), Math.max(1, user.money.size))
        // Both adapters are rebuilt on every user update, so each one holds the newest lists and
        // click handlers.
        mDatabind.moneyRecyclerView.adapter = UserMoneyAdapter(user.money) {
            (activity as AppBaseActivity<*, *>).showRechargeDialog()
        }
        mDatabind.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        mDatabind.recyclerView.adapter = UserMenuAdapter(user.Navigation) {
            logout()
        }
    }

    /**
     * 退出登录：clears the login, tells home through the login event (2 after a logout, as WebJsBridge.handleLogout
     * and UDApp.clearAndOpenHome post it) and returns to tab 0.
     */
    private fun logout() {
        // The saved login is cleared before the event is posted, so observers reacting to the
        // event already see the logged-out session.
        UserSession.clearLogin()
        UDApp.appLiveData.loginEvent.value = PageEvent(2)
        (activity as MSGHomeAc).selectTab(0)
    }
}
