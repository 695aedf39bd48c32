package com.dorviria.bestwin.suview.iufm

import android.app.Application
import app.clipboard.UserSession
import app.file.base.EventLiveData
import com.android.jetpack.frame.InnerBaseViewModel
import com.android.jetpack.vext.request
import com.dorviria.bestwin.net.service
import com.dorviria.bestwin.urdao.UserFunds
import com.dorviria.bestwin.urdao.UnreadCount
import com.dorviria.bestwin.urdao.Announcement

/**
 * 首页Fragment的viewModel: announcements, the user's funds and the unread message count.
 */
class HomeTabViewModel(application: Application) : InnerBaseViewModel(application) {

    /**公告*/
    var announcements = EventLiveData<List<Announcement>>()

    /**用户资金*/
    var cachedFunds = EventLiveData<UserFunds>()

    /**未读消息数*/
    var unreadCount = EventLiveData<UnreadCount>()

    var lastFundsTime = 0L

    var refreshIntervalMs = 4000L

    fun loadAnnouncements() {
        request({ service.getAnnouncements() }, {
            if (it.isSuccess() && it.responseData != null) {
                announcements.value = it.responseData
            }
        })
    }

    //刷新资金：首次调用时先显示保存的资金再请求；之后超过刷新间隔再请求
    fun refreshFundsIfStale() {
        if (lastFundsTime == 0L) {
            lastFundsTime = System.currentTimeMillis()
            if (cachedFunds.value == null) {
                val funds = UserSession.getUserFunds()
                if (funds != null) {
                    cachedFunds.value = funds
                }
            }
            refreshBalance()
        } else if (System.currentTimeMillis() - lastFundsTime > refreshIntervalMs) {
            lastFundsTime = System.currentTimeMillis()
            refreshBalance()
        }
    }

    fun refreshBalance() {
        request({ service.getUserFunds() }, {
            if (it.isSuccess() && it.responseData != null) {
                UserSession.saveUserFunds(it.responseData!!)
                cachedFunds.value = it.responseData
            }
        }, {
            // The next refreshFundsIfStale() requests again without waiting for the interval.
            lastFundsTime = 0
        })
    }

    fun loadUnreadCount() {
        request({ service.getMessageCount() }, {
            if (it.isSuccess() && it.responseData != null) {
                unreadCount.value = it.responseData
            }
        })
    }

    /**
     * Reloads what the home tab lists from the server: the unread count. The announcements are
     * loaded once, when the tab's view is made (showNotices is written for one call).
     */
    fun refreshHomeList() {
        loadUnreadCount()
    }
}
