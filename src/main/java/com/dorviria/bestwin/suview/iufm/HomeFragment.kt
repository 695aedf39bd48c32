/*
 * Shows the home tab inside MSGHomeAc: a banner pager and two linked game lists built from the
 * cached AppInit in UserSession.base, a rotating announcement strip, and a header that switches
 * between logged-in and logged-out views depending on whether UserSession.token is empty. initView
 * reads that cached data, requests announcements and subscribes to live data; onResume then
 * refreshes the login state, which asks the view model for funds and unread counts whose results
 * return through those observers. A game picked from the lists or a banner is kept in tipGame, and
 * a later funds update may turn it into a tip popup for an unseen game, unless a recharge prompt
 * (at most once per 24 hours) is shown instead. The back-exit callback is registered only while
 * the fragment is resumed.
 */
package com.dorviria.bestwin.suview.iufm

import android.content.Intent
import android.media.MediaPlayer
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import android.widget.Toast

import androidx.activity.OnBackPressedCallback
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.dorviria.bestwin.R
import com.dorviria.bestwin.appbase.AppBaseFragment
import com.dorviria.bestwin.appbase.UDApp
import com.dorviria.bestwin.mdialog.NewsPop
import com.dorviria.bestwin.net.mlivedata.UpdateUiState
import com.dorviria.bestwin.suview.sdac.acotherac.NICSecondAc
import com.dorviria.bestwin.suview.sdac.acotherac.SBFirst
import com.dorviria.bestwin.suview.sdac.shome.MSGHomeAc
import com.dorviria.bestwin.suview.ydweb.SJOtherBrowse
import com.dorviria.bestwin.suview.ydweb.TGMyBrowse
import com.dorviria.bestwin.urdao.UserFunds
import com.dorviria.bestwin.urdao.UnreadCount
import com.dorviria.bestwin.urdao.EntryType
import com.dorviria.bestwin.urdao.GameItem
import com.dorviria.bestwin.urdao.AppInit
import com.dorviria.bestwin.urdao.UserInfo
import com.dorviria.bestwin.urdao.HomeBanner
import com.dorviria.bestwin.urdao.Announcement
import com.zhpan.bannerview.BannerViewPager

import app.home.classify.ClassifyAdapter
import app.home.classify.TopClassifyAdapter
import app.home.banner.BannerAdapter
import app.ui.binding.FragmentPlayBinding
import app.network.endpoints.ApiEndpoints
import app.clipboard.AppExitHelper
import common.app.main.util.AppLauncher
import app.clipboard.UserSession
import app.clipboard.animation.ClickScaleHelper
import app.clipboard.animation.TapFeedbackAnimator
import app.image.load.ImageLoader
import app.android.ext.setOnClickListeners
import app.android.ext.toJson
import com.lxj.fmpop.Popups
import common.track.analytics.Analytics

class HomeFragment : AppBaseFragment<HomeTabViewModel, FragmentPlayBinding>() {
    // fragment_play's views, through the binding
    private val banner: View get() = mDatabind.banner
    private val classify_recyclerView get() = mDatabind.classifyRecycler
    private val tab_recyclerView get() = mDatabind.tabRecycler
    private val home_iv_u_info get() = mDatabind.homeInfoLayout
    private val home_iv_u_event get() = mDatabind.homeEventLayout
    private val home_iv_u_event_de get() = mDatabind.homeEventDetail
    private val home_iv_u_event_vi get() = mDatabind.homeEventVideo
    private val home_iv_u_head get() = mDatabind.homeHeadImage
    private val home_iv_u_info_cash get() = mDatabind.homeInfoCash
    private val nologin_LinearLayout get() = mDatabind.nologinLayout
    private val login_TextView get() = mDatabind.loginText
    private val register_TextView get() = mDatabind.registerText
    private val serch_editText get() = mDatabind.searchEditText

    // Back press on the home page exits the app
    private val backPressedCallback by lazy { object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            AppExitHelper.exitApp(requireContext())
        }
    }}

    /**
     * Snapshot of UserSession.base, read by the banner, the menu lists, banner clicks and tip
     * selection; refreshed on resume only if it is still null.
     */
    private var homeData: AppInit? = null
    /**
     * Game that may trigger the tip popup: set by the ClassifyAdapter callback, by a type-5 banner
     * click and by the popup's callbacks, and cleared on logout and at the start of showTipDialog.
     */
    private var tipGame: GameItem? = null
    var mediaPlayer: MediaPlayer? = null
    var tipShown = false
    /**
     * Last unread count passed to the activity, used to skip repeated identical updates.
     */
    private var msgCount = 0
    var pageTag = ""

    override fun lazyLoadData() {
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Read before setupBanner and setupMenuLists, which both depend on homeData.
        homeData = UserSession.base
        viewModel.loadAnnouncements()
        setupBanner()
        setupMenuLists()
        observeData()

    }

    private fun setupBanner() {
        banner.findViewById<BannerViewPager<HomeBanner>>(R.id.banner).apply {
                setAdapter(BannerAdapter(context))
                registerLifecycleObserver(lifecycle)
                setOnPageClickListener { view, position -> onBannerClick(this, view, position) }
                // homeData must be non-null here, since banners come straight from UserSession.base.
                create(homeData!!.banners)
            }
    }
    private fun setupMenuLists() {
        // A null or empty menu_items leaves both lists without layout manager or adapter.
        homeData?.menu_items?.let {
            if(it.size !=0) {
                classify_recyclerView.layoutManager =
                    LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
                // The vertical list starts with the first menu entry's games; its callback stores
                // the chosen game in tipGame.
                val classifyAdapter = ClassifyAdapter(homeData!!.menu_items!![0].gameList, { tipGame = it })
                classify_recyclerView.isNestedScrollingEnabled = false
                classify_recyclerView.adapter = classifyAdapter
                tab_recyclerView.layoutManager =
                    LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
                // Tapping a horizontal tab swaps the vertical list to that entry's games, or shows
                // a toast and keeps the current list when that entry has no games.
                val topClassifyAdapter = TopClassifyAdapter(homeData!!.menu_items!!) { position ->
                    if (homeData!!.menu_items!![position].gameList != null && homeData!!.menu_items!![position].gameList.size != 0) {
                        classifyAdapter.setNewInstance(homeData!!.menu_items!![position].gameList)
                    } else Toast.makeText(requireContext(), "Not yet open!", Toast.LENGTH_SHORT).show()
                }
                tab_recyclerView.adapter = topClassifyAdapter
            }
        }
    }
    private fun observeData() {
        // The four observers feed the header avatar, the announcement strip, the funds/tip logic
        // and the unread badge.
        UDApp.appViewModel.userInfoLiveData.observeInFragment(this){
            onUserInfoChanged(it)
        }
        viewModel.announcements.observeInFragment(this) {
            onNoticeChanged(it)
        }
        viewModel.cachedFunds.observeInFragment(this) {
            onHomeInfoChanged(it)
        }
        viewModel.unreadCount.observeInFragment(this){
            updateMsgCount(it)
        }
    }

    /**
     * Only acts when logged in and the count string is non-empty. Because msgCount starts at 0, a
     * first count of "0" is not pushed; a count of "3" is pushed once and a repeated "3" is
     * skipped.
     */
    private fun updateMsgCount(nse : UnreadCount?){
        if (TextUtils.isEmpty(UserSession.token)) return
        if (nse!=null && !TextUtils.isEmpty(nse.count)) {
            if (msgCount == nse.count.toInt()) return
            msgCount = nse.count.toInt()
            (activity as MSGHomeAc).updateMessageCount(msgCount)
        }
    }
    /**
     * Runs on every resume, so the header follows login and logout done in other screens.
     */
    private fun refreshLoginState() {
        if (homeData == null) {
            homeData = UserSession.base
        }
        (activity as MSGHomeAc).showFloatMain()
        if (TextUtils.isEmpty(UserSession.token)) showLoggedOutUi()
        else showLoggedInUi()
    }
    /**
     * Hides the account and event panels and wires register to NICSecondAc and login to SBFirst;
     * tipGame is cleared so no tip popup is offered while logged out.
     */
    private fun showLoggedOutUi() {
        home_iv_u_info.visibility = View.GONE
        home_iv_u_event.visibility = View.GONE
        nologin_LinearLayout.visibility = View.VISIBLE
        tipGame=null
        ClickScaleHelper.setOnScaleClick(register_TextView, object : TapFeedbackAnimator.OnTapListener {
            override fun onTap() {
                startActivity(Intent(context, NICSecondAc::class.java))
            }
        })
        setOnClickListeners(login_TextView) {
            startActivity(Intent(requireContext(), SBFirst::class.java))
        }
    }

    /**
     * Shows the account panels and asks the view model for funds and unread count; their results
     * arrive through the cachedFunds and unreadCount observers set in observeData.
     */
    private fun showLoggedInUi() {
        home_iv_u_info.visibility = View.VISIBLE
        home_iv_u_event.visibility = View.VISIBLE
        nologin_LinearLayout.visibility = View.GONE
        viewModel.refreshFundsIfStale()
        viewModel.loadUnreadCount()
        // Tapping the account panel selects tab 4 in the host activity.
        ClickScaleHelper.setOnScaleClick(home_iv_u_info, object : TapFeedbackAnimator.OnTapListener {
            override fun onTap() {
                (activity as MSGHomeAc).selectTab(4)
            }
        })
        ClickScaleHelper.setOnScaleClick(home_iv_u_event_de, object : TapFeedbackAnimator.OnTapListener {
            override fun onTap() {
                (activity as MSGHomeAc).showRechargeDialog()
            }
        })
        ClickScaleHelper.setOnScaleClick(home_iv_u_event_vi, object : TapFeedbackAnimator.OnTapListener {
            override fun onTap() {
                if (TextUtils.isEmpty(UserSession.token)) startActivity(Intent(context, SBFirst::class.java))
                else {
                    // ApiEndpoints.authToken is passed as the page url; when it is empty a failure
                    // toast is shown instead.
                    if (!TextUtils.isEmpty(ApiEndpoints.authToken)) {
                        requireContext().startActivity(Intent(context, SJOtherBrowse::class.java).apply {
                            putExtra("title", "Withdraw")
                            putExtra("url", ApiEndpoints.authToken)
                        })
                    }else{Toast.makeText(context, getString(R.string.yrwe_open_withdraw_fail), Toast.LENGTH_SHORT).show()}
                }
            }
        })
    }

    private fun showTipDialog() {
        // pickTipGame records the current tipGame as seen and returns the next unseen game, or
        // null, in which case nothing is shown.
        val tipGame = pickTipGame(this.tipGame!!)
        this.tipGame = null
        if (tipGame != null) {
            val dialog = NewsPop(
                requireContext(),
                tipGame.intro_image,
                {
                    UDApp.appViewModel.reportUserBehavior(
                        EntryType.TIPGAME,
                        tipGame.game_name,
                        2,
                        "0",
                        tipGame.intro_image
                    )
                    val intent = Intent(context, TGMyBrowse::class.java).apply {
                        putExtra("imageurl", tipGame.game_image)
                        putExtra("url", tipGame.game_url)
                        putExtra("title", tipGame.game_name)
                        putExtra("version", tipGame.game_version)
                        putExtra("link", tipGame.download_link)
                        putExtra("delayedDisplay", tipGame.game_delay_time)
                    }
                    context?.startActivity(intent)
                    this.tipGame = tipGame
                },
                {
                    this.tipGame = tipGame
                    showTipDialog()
                },
                {}
            )

            Popups.Builder(context)
                .setCancelable(true)
                .setDialog(dialog)
                .show()
        }
    }

    // Records the last played game and returns the first eligible tip game not recorded yet
    private fun pickTipGame(oldTipGame: GameItem): GameItem? {
        // The seen-game list is stored in UserSession as a JSON array of ids under
        // "tipDialogGame".
        val oldTipGamesStr = UserSession.getString("tipDialogGame")
        var oldTipGamesIDList = ArrayList<Int>()
        if (!TextUtils.isEmpty(oldTipGamesStr)) {
            val type = object : TypeToken<ArrayList<Int>>() {}.type
            oldTipGamesIDList = Gson().fromJson<ArrayList<Int>>(oldTipGamesStr, type)
            // An id already in the list is not added again, so the list holds no duplicates from
            // this method.
            val oldTipGameID = oldTipGamesIDList.find { it == oldTipGame.id } ?: -1
            if (oldTipGameID == -1) {
                oldTipGamesIDList.add(oldTipGame.id)
            }
        } else oldTipGamesIDList.add(oldTipGame.id)

        // Eligible games are those with a non-empty intro_image and status "1", kept in menu order
        // across all entries.
        val homePickGameList = ArrayList<GameItem>()
        homeData!!.menu_items!!.forEach { tabAllGame ->
            tabAllGame.gameList?.forEach { gameSingle ->
                if (!TextUtils.isEmpty(gameSingle.intro_image) && gameSingle.status == "1") {
                    homePickGameList.add(gameSingle)
                }
            }
        }
        // Example: stored "[3,7]", current game id 9 and eligible ids 3, 9, 12 in order; the list
        // becomes [3,7,9], id 12 is returned and "[3,7,9]" is saved. With no unseen game left,
        // null is returned but the list is still saved.
        val newTipGame = homePickGameList.firstOrNull { !containsGameId(it.id, oldTipGamesIDList) }
        UserSession.put("tipDialogGame", oldTipGamesIDList.toJson())
        return newTipGame
    }

    private fun containsGameId(id: Int, oldTipGamesIDList: ArrayList<Int>): Boolean {
        return oldTipGamesIDList.any { it == id }
    }
    private fun emptyStub() {
    }
    private fun showNotices(list: List<Announcement>?) {
        val messageList = ArrayList<String>()
        list?.forEach { gongGao -> messageList.add(gongGao.content) }
        // The announcement views are driven through serch_editText's looping API; each loop step
        // fills item_tv_title and item_tv_time from the announcement at the given index.
        serch_editText
            .setLayoutRes(R.layout.item_loop_notice)
            .setItems(list, 5000)
            .setOnLoopListener { root, index ->
                val content = root.findViewById<TextView>(R.id.item_tv_title)
                val time = root.findViewById<TextView>(R.id.item_tv_time)
                content.text = list!![index].content
                time.text = list[index].time
            }
            .start()
    }

    /**
     * A null or empty list leaves the strip as it was.
     */
    private fun onNoticeChanged(list: List<Announcement>?) {
        if (list != null && list.size > 0) {
            showNotices(list)
        }
    }

    /**
     * Conditions short-circuit left to right: showRechargeTip runs only when logged in, funds
     * exist, the fragment is visible and the activity allows popups, so the cash label is updated
     * only in that case. The tip popup needs no recharge prompt this time, a stored tipGame and a
     * bet_count below 1.
     */
    private fun onHomeInfoChanged(home: UserFunds?) {
        if (TextUtils.isEmpty(UserSession.token)) return
        if (home != null && isVisible
            && (activity as MSGHomeAc).isPopupsEnabled()
            && !(showRechargeTip(home)) && tipGame != null && home.bet_count < 1)
            showTipDialog()
    }

    /**
     * Always writes the cash label as the unit string followed by recharge_pocket, and returns
     * true only when it opened the recharge dialog.
     */
    private fun showRechargeTip(userFund: UserFunds): Boolean {
        home_iv_u_info_cash.text =
            requireContext().resources.getString(R.string.unit) + userFund.recharge_pocket
        if (userFund.recharge_pocket_pre < 1) {
            val timestamp = UserSession.getLong("tipRechargeTime")
            // The window is 24 * 60 * 60 * 1000 = 86,400,000 ms. Example: a prompt stored 10 hours
            // earlier is 36,000,000 ms old, so nothing is shown; a missing timestamp (0) shows it
            // at once and stores the current time.
            if (timestamp == 0L || (System.currentTimeMillis() - timestamp) > 24 * 60 * 60 * 1000) {
                UserSession.putLong("tipRechargeTime", System.currentTimeMillis())
                (activity as MSGHomeAc).showRechargeDialog()
                return true
            }
        }
        return false
    }

    /**
     * jump_type picks the action: 1 to 4 select that tab in the host activity, 5 opens the
     * banner's game, 6 opens jump_url in SJOtherBrowse, 7 hands jump_url to AppLauncher.openUrl
     * and 8 opens the recharge dialog; any other value does nothing. Every type except 7 sends a
     * logged-out user to SBFirst instead.
     */
    private fun onBannerClick(pager: BannerViewPager<HomeBanner>, view: View?, position: Int) {
        val homeBanner = homeData!!.banners?.get(position)!!
        if (homeBanner.jump_type!! < 5 && homeBanner.jump_type!! > 0) {
            if (TextUtils.isEmpty(UserSession.token)) pager.context.startActivity(
                Intent(
                    pager.context, SBFirst::class.java
                )
            )
            else (activity as MSGHomeAc).selectTab(homeData!!.banners?.get(position)?.jump_type!!)
        } else if (homeBanner.jump_type == 5) {
            if (TextUtils.isEmpty(UserSession.token)) pager.context.startActivity(Intent(pager.context, SBFirst::class.java))
            else{
                // Searches every menu entry for the game whose id matches game_id; the first match
                // is opened and becomes tipGame, and the return stops the search. No match means
                // nothing opens.
                homeData?.menu_items!!.forEach { tabGame ->
                    tabGame.gameList?.forEach { game ->
                        if (game.id == homeBanner.game_id) {
                            pager.context?.startActivity(
                                Intent(pager.context, TGMyBrowse::class.java).apply {
                                    putExtra("imageurl", game.game_image)
                                    putExtra("url", game.game_url)
                                    putExtra("title", game.game_name)
                                    putExtra("version", game.game_version)
                                    putExtra("link", game.download_link)
                                    putExtra("delayedDisplay", game.game_delay_time)
                                }
                            )
                            tipGame = game
                            return
                        }
                    }
                }
            }
        } else if (homeBanner.jump_type == 6) {
            if (TextUtils.isEmpty(UserSession.token)) pager.context.startActivity(
                Intent(
                    pager.context, SBFirst::class.java
                )
            )
            else startActivity(Intent(pager.context, SJOtherBrowse::class.java).apply {
                putExtra("title",homeBanner.name)
                putExtra("url",homeBanner.jump_url)
            })
        } else if (homeBanner.jump_type == 7) {
            AppLauncher.openUrl(pager.context, homeBanner.jump_url)
        } else if (homeBanner.jump_type == 8) {
            if (TextUtils.isEmpty(UserSession.token)) pager.context.startActivity(
                Intent(
                    pager.context, SBFirst::class.java
                )
            )
            else (activity as MSGHomeAc).showRechargeDialog()
        }
    }


    override fun layoutId(): Int {
        return R.layout.fragment_play
    }

    override fun onDestroyView() {
        // The announcement loop is stopped before the view is torn down by super.onDestroyView.
        serch_editText.stop()
        super.onDestroyView()
    }
    override fun onPause() {
        super.onPause()
        // Removing the callback here pairs with the delayed add in onResume, so other pages keep
        // their own back handling.
        removeBackCallback()
    }


    override fun onResume() {
        super.onResume()
        // Reports the "easymenu" event on every resume, not only on first display.
        Analytics.report("easymenu")
        refreshLoginState()
        (activity as MSGHomeAc).setSourceFrom("UDApp->FHome")
        // The back-exit callback is added 300 ms after resume, if the page is still resumed, and
        // removed in onPause, so back exits the app only while this page is in front.
        Handler(Looper.getMainLooper()).postDelayed({ if (isResumed) addBackCallback() }, 300)
    }

    private fun onUserInfoChanged(state: UpdateUiState<UserInfo>?) {
        // Only successful states update the avatar; ic_avatar_default is shown if loading fails.
        if (state != null && state.isSuccess) {
            ImageLoader.loadWithError(
                context,
                state.data?.avatar,
                R.mipmap.ic_avatar_default,
                home_iv_u_head
            )
        }
    }

    private fun addBackCallback() {
        // If the base class supplies a dockItem, its name is reported to the activity, prefixed
        // with "UDApp-".
        dockItem?.let {
            (activity as MSGHomeAc).setCurrent("UDApp" + "-" + it.name, "")
        }
        // Registered with this fragment as lifecycle owner, so the dispatcher also drops it when
        // the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, backPressedCallback)
    }
    private fun removeBackCallback() {
        backPressedCallback.remove()
    }

}
