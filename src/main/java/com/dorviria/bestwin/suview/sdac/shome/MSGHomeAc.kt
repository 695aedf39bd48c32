/*
 * Runs the app's home screen: it builds a five-tab pager from the startup config in
 * UserSession.base and gates every tab except the first behind a login token. It then runs the
 * upgrade dialog, downloads game archives and shows floating buttons and popups in sequence.
 * popupsEnabled stays false until upgradeDialog settles on a path, and only then do showFloatMain,
 * showFloatMenu and checkPopups act. The *PopupShown flags and signInChecked keep each popup to
 * one showing per login, and the logout event clears them. currentTab and previousTab, with the
 * index-aligned fragments, menuItems and tabItems lists, drive the bottom bar styling.
 */
package com.dorviria.bestwin.suview.sdac.shome

import android.content.Intent
import android.content.res.AssetFileDescriptor
import android.content.res.AssetManager
import android.graphics.Bitmap
import android.media.AudioAttributes
import android.media.MediaPlayer
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.viewpager2.widget.ViewPager2
import com.android.jetpack.vext.load.Downloader
import com.bumptech.glide.Glide
import app.android.ext.dpToPx
import app.android.ext.screenHeight
import com.common.base.util.StatusBarUtils
import app.android.ext.DensityUtils
import manager.DownloadCache
import com.lzf.easyfloat.EasyFloat
import com.lzf.easyfloat.enums.SidePattern
import com.dorviria.bestwin.R
import app.home.classify.FragmentPageAdapter
import com.dorviria.bestwin.appbase.AppBaseActivity
import com.dorviria.bestwin.appbase.AppBaseFragment
import com.dorviria.bestwin.appbase.UDApp
import com.dorviria.bestwin.common.AppUpdater
import app.clipboard.UserSession
import app.image.load.ImageLoader
import com.dorviria.bestwin.config.AppUrls
import app.ui.binding.MainActivityBinding
import com.dorviria.bestwin.mdialog.RegisterPop
import com.dorviria.bestwin.mdialog.RechargeSuccessPop
import com.dorviria.bestwin.mdialog.WithdrawSuccessPop
import com.dorviria.bestwin.mdialog.SignInPop
import com.dorviria.bestwin.mdialog.NewsPop
import com.dorviria.bestwin.mdialog.NewVersionPop
import com.dorviria.bestwin.net.mlivedata.UpdateUiState
import com.dorviria.bestwin.suview.iufm.HomeFragment
import com.dorviria.bestwin.suview.iufm.UserFragment
import com.dorviria.bestwin.suview.iufm.WebTabFragment
import com.dorviria.bestwin.suview.sdac.acotherac.MStartAC
import com.dorviria.bestwin.suview.sdac.acotherac.NICSecondAc
import com.dorviria.bestwin.suview.sdac.acotherac.SBFirst
import com.dorviria.bestwin.suview.ydweb.SJOtherBrowse
import com.dorviria.bestwin.urdao.CheckInInfo
import com.dorviria.bestwin.urdao.AppInit
import com.dorviria.bestwin.urdao.SignInAwardItem
import com.dorviria.bestwin.urdao.SignInDayItem
import com.dorviria.bestwin.urdao.UserInfo
import com.lxj.fmpop.Popups
import java.io.File
import java.net.URLEncoder
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * 首页Activity
 */
class MSGHomeAc : AppBaseActivity<HomeViewModel, MainActivityBinding>() {

    /**
     * Describes one bottom tab; initTabs and selectTab read its name and the two local drawable
     * ids, localActivate for the selected tab and localInactive otherwise.
     */
    class MenuItem(
        var name: String,
        var activate: String,
        var inactive: String,
        var localActivate: Int,
        var localInactive: Int
    )

    /**
     * Pairs a bottom bar label and icon with its normal and highlighted text colours; initPages
     * passes resource colours for every tab, so the default ints apply only when a caller omits
     * them.
     */
    class TabItem(
        var title: TextView,
        var image: ImageView,
        var color: Int = 8750469,
        var colorHigh: Int = 10946069
    )

    /**
     * Comes from the "first" intent extra; downloadGames resets it to false after its first full
     * scan of the config.
     */
    var isFirstLaunch = false

    /**
     * Left empty, so base-class calls to hide a loading dialog do nothing on this screen.
     */
    override fun dismissLoadingDialog() {
    }

    /**
     * Set from UserSession.base in initView; many methods dereference it with !!, so they depend
     * on initView having left the screen whenever it was null.
     */
    private var homeConfig: AppInit? = null

    /**
     * -1 means no tab has been selected yet; selectTab moves the old value of currentTab into
     * previousTab on each real switch, and initTabs checks for -1.
     */
    private var currentTab = -1
    private var previousTab = -1

    /**
     * Created eagerly because the sign-in result observer calls its view model directly to refresh
     * balance and list.
     */
    private val homeFragment:HomeFragment = HomeFragment()
    /**
     * Only built when the config's isDisplay is false, in which case index 4 holds the user page.
     */
    private val userFragmentLazy = lazy {
        UserFragment()
    }

    /**
     * Position i here, in menuItems and in tabItems describes the same tab, and selectTab indexes
     * all three with one value.
     */
    private val fragments = arrayListOf<AppBaseFragment<*,*>>()

    private val menuItems = arrayListOf<MenuItem>()

    private val tabItems = arrayListOf<TabItem>()

    //是否检查过登录成功之后得签到弹窗
    private var signInChecked: Boolean = false

    //是否可以弹窗，防止冲突
    private var popupsEnabled:Boolean = false

    //浮动菜单地址
    private var menuUrl: String = ""

    //图片地址
    private var currentImageUrl: String = ""

    //标记是否已弹出过
    private var completePopupShown: Boolean = false

    //标记是否已弹出过
    private var entryPopupShown: Boolean = false

    // 标记是否已弹出过
    private var loginPopupShown: Boolean = false

    //标记是否已弹出过
    private var messagePopupShown: Boolean = false

    /**
     * Holds the root view of the "easymenu" float once its layout is inflated.
     */
    private var floatMenuView: View? = null

    /**
     * Set to true the first time showFloatMenu builds the menu float; only setFloatMenuShown can
     * set it back, so without that call the menu is built once per activity.
     */
    private var floatMenuShown: Boolean = false

    /**
     * Read and written only through its getter and setter.
     */
    private var menuFloatTag: String = ""

    /**
     * Set when the menu float inflates; updateMessageCount and the message click handler swap its
     * image between the plain and badge icons.
     */
    private var messageIconView: ImageView? = null
    private var moneyIconView: ImageView? = null

    /**
     * Built on the first non-zero message count and released in onDestroy.
     */
    private var alertPlayer: MediaPlayer? = null
    /**
     * Reset to false when playback completes; while true, updateMessageCount changes the icon but
     * does not start the sound.
     */
    private var playbackPaused = false // 记录是否暂停


    /**
     * Holds the last successful user payload; continueAfterLaunch reads its sign_in.is_sign to
     * decide whether to fetch sign-in awards.
     */
    private var userBean: UserInfo? = null

    override fun layoutId(): Int = R.layout.activity_main



    /**
     * Order matters: the config check must pass before upgradeDialog and initPages, which both
     * dereference homeConfig, and initTabs needs the lists that initPages fills.
     */
    override fun initView(savedInstanceState: Bundle?) {
        if (intent != null){
            // Later download scans read this flag, so it is taken from the launching intent before
            // anything else runs.
            isFirstLaunch = intent.getBooleanExtra("first", false)
        }
        StatusBarUtils.setTransparent(this)
        homeConfig = UserSession.base
        // With no startup config nothing here can be built, so control returns to the start
        // activity and this screen closes.
        if (homeConfig == null) {
            startActivity(Intent(this, MStartAC::class.java))
            finish()
            return
        }
        // Runs before the pages exist; on its non-dialog paths it enables popups and calls
        // showFloatAndPopups at once.
        upgradeDialog()

        initPages()
        // initPages finishes this screen when the setup has no dock items.
        if (isFinishing) return
        initTabs()
        // Always starts on the home tab, which needs no login.
        selectTab(0)
    }

    /**
     * The float runs first so its image state is set before checkPopups can open a dialog or
     * request a banner.
     */
    private fun showFloatAndPopups() {
        showFloatMain()
        checkPopups()
    }

    /**
     * 浮动按钮处理
     */
    fun showFloatMain() {
        // Until upgradeDialog enables popups, nothing is shown, so a forced upgrade dialog keeps
        // the floats hidden.
        if (!popupsEnabled){
            return
        }

        var url = ""
        // Logged-in users get the menu float plus the first logged-in float item, while logged-out
        // users get the first not-logged-in item; only index 0 of each list is ever used.
        if (!TextUtils.isEmpty(UserSession.token)) {
            // The menu float is shown before the item checks, so it appears even when the
            // logged-in list is null or empty.
            showFloatMenu()
            if (this.homeConfig!!.loggedin_float_items == null) {
                return
            }

            if (this.homeConfig!!.loggedin_float_items!!.size == 0) {
                return
            }


            //优先正常图片，没有的话再用点击图片
            if (TextUtils.isEmpty(
                    this.homeConfig!!.loggedin_float_items!![0].menu_default_image
                )
            ) {
                url =
                    this.homeConfig!!.loggedin_float_items!![0].click_the_menu_image
            } else {
                url =
                    this.homeConfig!!.loggedin_float_items!![0].menu_default_image
            }

            // Kept in a field because the click handler built below reads it through getMenuUrl
            // when tapped, not when built.
            menuUrl = this.homeConfig!!.loggedin_float_items!![0].menu_url

        } else {
            // The menu float only makes sense with a session, so it is removed whenever the token
            // is empty.
            EasyFloat.dismiss("easymenu")

            if (this.homeConfig!!.notloggedin_float_items == null) {
                return
            }

            if (this.homeConfig!!.notloggedin_float_items!!.size == 0) {
                return
            }
            //优先正常图片，没有的话再用点击图片
            if (TextUtils.isEmpty(
                    this.homeConfig!!.notloggedin_float_items!![0].menu_default_image
                )
            ) {
                url = this.homeConfig!!.notloggedin_float_items!![0].click_the_menu_image
            } else {
                url =
                    this.homeConfig!!.notloggedin_float_items!![0].menu_default_image
            }
            menuUrl = this.homeConfig!!.notloggedin_float_items!![0].menu_url
        }


        // No usable image means there is nothing to show, so any earlier "easymain" float is
        // removed.
        if (TextUtils.isEmpty(url)) {
            EasyFloat.dismiss("easymain")
            return
        }

        // Repeat calls with the same image return early, which stops the float from being rebuilt
        // on each popup check; a changed image builds a new one.
        if (url == this.currentImageUrl) {
            return
        }

        // Stored before the float is built because the delayed Glide load reads it back through
        // getCurrentImageUrl.
        currentImageUrl = url
        // 显示屏幕上浮窗
        EasyFloat.with(this)
            .setTag("easymain")
            .setLayout(R.layout.float_view_main) { view ->
                val moneyIconView = view.findViewById<ImageView>(R.id.money_GifImageView)
                // The inflated icon is kept in a field so both the click handler and the delayed
                // image load can reach it.
                setMoneyIconView(moneyIconView)
                // With a URL, the tap opens the in-app browser whether or not the user is logged
                // in; with no URL, a logged-out tap opens NICSecondAc and a logged-in tap does
                // nothing.
                getMoneyIconView()!!.setOnClickListener {
                    if (!TextUtils.isEmpty(UserSession.token)) {
                        if (!TextUtils.isEmpty(getMenuUrl())
                        ) {
                            val intent = Intent(this, SJOtherBrowse::class.java)
                            intent.putExtra("url", getMenuUrl())
                            startActivity(intent)
                        }
                    } else {
                        if (!TextUtils.isEmpty(getMenuUrl())
                        ) {
                            val intent = Intent(this, SJOtherBrowse::class.java)
                            intent.putExtra("url", getMenuUrl())
                            startActivity(intent)
                        } else {
                            startActivity(Intent(this, NICSecondAc::class.java))
                        }
                    }

                }
            }
            .setBorder(
                findViewById<ViewPager2>(R.id.viewpage2).left,
                findViewById<ViewPager2>(R.id.viewpage2).top,
                findViewById<ViewPager2>(R.id.viewpage2).right,
                findViewById<ViewPager2>(R.id.viewpage2).bottom
            )
            .setGravity(
                Gravity.RIGHT or Gravity.BOTTOM,
                DensityUtils.scale(
                    this,
                    -(this.dpToPx(4))
                ),
                DensityUtils.scale(
                    this,
                    -(this.dpToPx(40))
                )
            )
            .setSidePattern(SidePattern.RIGHT)
            .show()

        // 延迟加载浮窗图片
        Handler(Looper.getMainLooper()).postDelayed({
            // The 500 ms delay can outlast the activity, and Glide rejects a destroyed activity,
            // so the load is skipped in that case.
            if (isDestroyed) return@postDelayed
            // Reads the URL when the delay ends, so a newer value stored in the meantime wins.
            Glide.with(this)
                .load(getCurrentImageUrl())
                .into(getMoneyIconView()!!)
        }, 500)

    }

    fun getCurrentImageUrl(): String = currentImageUrl

    fun setCurrentImageUrl(url: String) {
        this.currentImageUrl = url
    }

    /**
     * 添加浮动点击事件
     */
    fun showFloatMenu() {
        // Shares the popup gate with showFloatMain, so it cannot appear while the upgrade flow is
        // still deciding.
        if (!popupsEnabled){
            return
        }
        if (floatMenuShown){
            return
        }

        // Set before the float is built so a second call during setup returns early.
        floatMenuShown = true
        // 显示屏幕上浮窗
        EasyFloat.with(this)
            .setTag("easymenu")
            .setLayout(R.layout.float_view_menu) { view ->
                setFloatMenu(view)
                // Each icon re-checks the token on tap because the session can end after the float
                // was shown; logged-out taps just close the menu.
                val messageIcon = view.findViewById<ImageView>(R.id.tv_message)
                setMessageIconView(messageIcon)
                getMessageIconView()!!.setOnClickListener {
                    if (TextUtils.isEmpty(UserSession.token)) {
                        EasyFloat.dismiss("easymenu")
                    } else {
                        val config = this.homeConfig

                        // Only the first home_top_message_items entry is used; after opening it
                        // the icon is reset to the same plain image updateMessageCount uses for a
                        // zero count.
                        if (config?.home_top_message_items != null) {
                            if ((config?.home_top_message_items?.size ?: 0) > 0) {
                                val menuUrl = config?.home_top_message_items?.get(0)?.menu_url
                                if (!TextUtils.isEmpty(menuUrl)) {
                                    val intent = Intent(this, SJOtherBrowse::class.java)
                                    intent.putExtra("title", "Message")
                                    intent.putExtra("url", menuUrl)
                                    startActivity(intent)
                                    getMessageIconView()!!.setImageResource(R.mipmap.icon_home_a)
                                }
                            }
                        }
                    }

                }

                // Logged-in taps open the support chat built by openCustomerService.
                val serviceIcon = view.findViewById<ImageView>(R.id.item_iv_service)
                serviceIcon.setOnClickListener {
                    if (TextUtils.isEmpty(UserSession.token)) {
                        EasyFloat.dismiss("easymenu")
                    } else {
                        openCustomerService()
                    }

                }

                val guizeIcon = view.findViewById<ImageView>(R.id.item_iv_guize)
                guizeIcon.setOnClickListener {
                    if (TextUtils.isEmpty(UserSession.token)) {
                        EasyFloat.dismiss("easymenu")
                    } else {
                        // An empty rules URL gives a short toast instead of opening an empty page.
                        if (!TextUtils.isEmpty(AppUrls.rulesUrl)) {
                            val intent = Intent(this, SJOtherBrowse::class.java)
                            intent.putExtra("title", "Game RuHes")
                            intent.putExtra(
                                "url",
                                AppUrls.rulesUrl
                            )
                            startActivity(intent)
                        } else {
                            Toast.makeText(this, this.getString(R.string.ytwe_open_guize_fail), Toast.LENGTH_SHORT).show()
                        }
                    }

                }

                // selectTab(1) runs first; when logged out and not in display mode it opens the
                // login screen and returns, and the menu float is then dismissed.
                val signIcon = view.findViewById<ImageView>(R.id.item_iv_sigin)
                signIcon.setOnClickListener {
                    selectTab(1)
                    if (TextUtils.isEmpty(UserSession.token)) {
                        EasyFloat.dismiss("easymenu")
                    }
                }
            }
            .setBorder(
                findViewById<ViewPager2>(R.id.viewpage2).left,
                findViewById<ViewPager2>(R.id.viewpage2).top,
                findViewById<ViewPager2>(R.id.viewpage2).right,
                findViewById<ViewPager2>(R.id.viewpage2).bottom
            )
            .setGravity(
                Gravity.RIGHT or Gravity.BOTTOM,
                DensityUtils.scale(
                    this,
                    -(this.dpToPx(1))
                ),
                -(this.screenHeight / 3)
            )
            .setSidePattern(SidePattern.RIGHT)
            .show()


    }

    /**
     * 打开客服页面，地址中的占位符替换为当前用户信息
     */
    fun openCustomerService() {
        // Works only from the user already cached in userInfoLiveData; a missing user, customer
        // entry or URL all end in the same failure toast.
        val state = UDApp.appViewModel.userInfoLiveData.value
        if (state != null && state.data != null) {
            val user = state.data!!
            if (user.customer != null && !TextUtils.isEmpty(user.customer!!.url)) {
                // Fills the placeholders: with id "42", name "Ann Lee" and a template
                // "chat?u=[user_id]&n=[user_name]" the result is "chat?u=42&n=Ann+Lee", because
                // URLEncoder uses form encoding and the id is inserted unencoded.
                val url = user.customer!!.url
                    .replace("[user_id]", user.id)
                    .replace("[user_name]", URLEncoder.encode(user.name))
                    .replace("[avatar]", URLEncoder.encode(user.avatar))
                val intent = Intent(this, SJOtherBrowse::class.java)
                intent.putExtra("title", resources.getString(R.string.app_name))
                intent.putExtra("url", url)
                startActivity(intent)
                return
            }
            Toast.makeText(this, resources.getString(R.string.awai_service_failed), Toast.LENGTH_SHORT).show()
            return
        }
        Toast.makeText(this, resources.getString(R.string.awai_service_failed), Toast.LENGTH_SHORT).show()
    }


    /**
     * Wires every LiveData source this screen reacts to; each observer is bound to this activity's
     * lifecycle.
     */
    override fun createObserver() {
        // LiveData管理登录请求
        UDApp.appViewModel.userInfoLiveData.observe(this) {
            if (it==null){
                return@observe
            }

            if (it.isSuccess && it.data != null){

                // Any successful payload updates userBean, not only login-type ones.
                userBean = it.data

                // Only a login-type refresh restarts the popup chain, and only once popups are
                // enabled, so routine refreshes do not reopen dialogs.
                if (it.type == UpdateUiState.loginType && popupsEnabled){
                    checkPopups()
                }

            }

        }

        // LiveData管理事件
        UDApp.appLiveData.loginEvent.observe(this) {
            if (it != null) {
                // Type 2 is logout (type 1 is login). It resets the once-per-login popup flags and
                // the sign-in check so they fire again on the next login. loginPopupShown is not
                // reset.
                if (it.type == 2) {
                    //退出登录
                    setMessagePopupShown(false)
                    signInChecked = false
                    setCompletePopupShown(false)
                    setEntryPopupShown(false)

                    // The cached user is cleared as well, so later token checks and the
                    // customer-service lookup see no user.
                    UDApp.appViewModel.clearUser()
                }else if (it.type == 1) {
                    //登录成功
                    UDApp.appViewModel.fetchUserInfo(UpdateUiState.loginType)

                    // Polling stops on login; continueAfterLaunch starts it again after the banner
                    // step.
                    mViewModel.stopPolling()
                }
            }
        }

        //请求签到数据
        mViewModel.signInItems.observe(this) {
            if (it != null) {
                // signInChecked keeps the award popup to once per login even if the award list is
                // emitted again; the logout branch clears it.
                if (!signInChecked && !TextUtils.isEmpty(UserSession.token)) {
                    signInChecked = true
                    // Compares against 0, so a missing user or sign_in object counts as already
                    // signed in and no popup is shown.
                    val notSignedIn = UDApp.appViewModel.userInfoLiveData.value?.data?.sign_in?.is_sign == 0
                    if (notSignedIn) {
                        showSignInPopup(UDApp.appViewModel.userInfoLiveData.value?.data?.sign_in?.step!!, it)
                    }
                }
            }

        }

        //请求签到返回事件
        mViewModel.signInResult.observe(this) {
            // After a sign-in both home data and the user info are reloaded so balance and sign-in
            // state match the server.
            homeFragment.mViewModel.refreshBalance()
            homeFragment.mViewModel.refreshHomeList()
            UDApp.appViewModel.refreshUserInfo()

            Toast.makeText(this@MSGHomeAc, this.getString(R.string.fase_signin_success), Toast.LENGTH_SHORT).show()
        }

        //请求提现数据
        mViewModel.withdrawStatus.observe(this) {
            // An empty remit_amount means nothing to report; otherwise the popup shows once until
            // logout clears entryPopupShown.
            if (!TextUtils.isEmpty(it.remit_amount)) {
                if (!isEntryPopupShown()){
                    if (!TextUtils.isEmpty(UserSession.token)) {
                        setEntryPopupShown(true)
                        Popups.Builder(this).destroyOnDismiss(true)
                            .dismissOnBackPressed(true)
                            .dismissOnTouchOutside(true)
                            .fullScreen(true)

                            .asCustom(WithdrawSuccessPop(
                                this,
                                it.out_trade_no,
                                it.remit_amount,
                                WithdrawalDoneAction(this)
                            ))
                            .show()
                    }
                }

            }

        }

        //请求任务完成数据
        UDApp.appLiveData.orderComplete.observe(this) {

            // Only state 1 shows the recharge popup, once per login through completePopupShown.
            if (it != null && it.state==1) {
                if (!isCompletePopupShown()){
                    if (!TextUtils.isEmpty(UserSession.token)) {
                        setCompletePopupShown(true)
                        Popups.Builder(this).destroyOnDismiss(true)
                            .dismissOnBackPressed(true)
                            .dismissOnTouchOutside(true)
                            .fullScreen(true)
                            .asCustom(RechargeSuccessPop(this,it.out_trade_no, it.recharge_amount, RechargeDoneAction(this)))
                            .show()
                    }

                }

            }

        }

        //请求启动图
        mViewModel.banner.observeInActivity(this) {
            // With no banner image the launch flow continues at once.
            if (it == null || TextUtils.isEmpty(it.image) ){
                continueAfterLaunch()
            }else{
                // When a banner is already showing, or the user has logged out, the flow continues
                // without a second dialog.
                if (!messagePopupShown){
                    if (!TextUtils.isEmpty(UserSession.token)) {
                        setMessagePopupShown(true)
                        Popups.Builder(this).destroyOnDismiss(true)
                            .dismissOnBackPressed(true)
                            .dismissOnTouchOutside(true)
                            .fullScreen(true)

                            // 自定义弹窗
                            .asCustom(NewsPop(this,
                                it.image,
                                {
                                    // The flow continues before the banner action runs, so the
                                    // sign-in check and polling start even if the action leaves
                                    // this screen.
                                    continueAfterLaunch()
                                    BannerClickAction(it, this)()
                                },
                                {
                                },
                                {//dismiss回调
                                    // Cleared on dismiss so a later banner emission can show a
                                    // popup again.
                                    setMessagePopupShown(false)
                                }))
                            .show()
                    } else {
                        continueAfterLaunch()
                    }
                }else{
                    continueAfterLaunch()
                }

            }

        }

    }


    /**
     * 启动图完成之后继续流程
     */
    fun continueAfterLaunch(){
        // Only acts with a token: it refreshes the user, starts polling, and requests award data
        // when the user has not signed in and the popup has not yet been checked.
        if (!TextUtils.isEmpty(UserSession.token)) {

            UDApp.appViewModel.refreshUserInfo()
            mViewModel.startPolling()

            //未签到就请求签到数据
            val notSignedIn = userBean?.sign_in?.is_sign == 0
            if (notSignedIn && !signInChecked) {
                mViewModel.loadSignInAward() //签到数据
            }

        }
    }

    /**
     * 升级tip 以及下载游戏
     */
    private fun upgradeDialog(){
        // Without upgrade info there is no dialog, so downloads start and popups open at once.
        if (this.homeConfig!!.upgrade == null){
            //老版本没有这个升级去下载游戏
            popupsEnabled = true

            downloadGames()
            showFloatAndPopups()


            return
        }

        val info = this.homeConfig!!.upgrade!!

        // Mode 2 is the forced mode, and game downloads are skipped for it.
        if (info.upgrade_mode != 2) {
            //升级版本去下载游戏
            downloadGames()
        }


        // The dialog needs both a version number above the fixed constant and a mode of 1 or more;
        // anything else falls through to enable popups at the end.
        if (info.upgrade_versions > 20221008 && info.upgrade_mode >= 1){
            if (info.upgrade_mode == 1){
                //判断距上次弹出的时间
                val preTime = UserSession.getLong("tipUpgradeTime")

                // A stored time of 0 means the dialog was never shown, so it shows now.
                if (preTime > 0L ) {
                    val diffMillis = System.currentTimeMillis()-preTime
                    // 6 * 60 * 60 * 1000 = 21,600,000 ms. Within that window the dialog is
                    // skipped, and the floats and popups follow at once.
                    if (diffMillis < 6 * 60 * 60 * 1000){ //6小时内只弹一次
                        popupsEnabled = true
                        showFloatAndPopups()
                        return
                    }
                }

                // The time is stored before the dialog opens, so even an ignored dialog starts the
                // quiet period.
                UserSession.putLong("tipUpgradeTime", System.currentTimeMillis())//时间存一下
            }

            // Mode 1 can be dismissed by back, outside touch or the skip button; mode 2 can be
            // closed by none of these and has no cancel label.
            Popups.Builder(this).destroyOnDismiss(true)
                .dismissOnBackPressed(info.upgrade_mode == 1)
                .dismissOnTouchOutside(info.upgrade_mode == 1)
                .fullScreen(true)
                .forced(info.upgrade_mode == 2)
                .skippable(info.upgrade_mode == 1)

                .asCustom(NewVersionPop(this,
                    getString(R.string.hyui_update) + "?",
                    info.upgrade_describe,
                    if (info.upgrade_mode == 1) getString(R.string.vfda_no_thanks) else "",
                    getString(R.string.hyui_update),
                    { it ->//点击取消
                        popupsEnabled = true

                        // Choosing cancel turns popups on, then shows the floats and login or
                        // banner popups before closing the dialog.
                        showFloatAndPopups()

                        it.dismiss()
                    },
                    { it ->//点击ok
                        AppUpdater.downloadApk(

                            this, info.upgrade_apk_url

                        )
                        // In mode 2 the dialog stays open after the download starts and popups
                        // stay disabled, so nothing else appears behind it.
                        if (info.upgrade_mode == 1) {

                            popupsEnabled = true
                            showFloatAndPopups()

                            it.dismiss()
                        }


                    }))
                .show()

            return
        }

        // Reached when the upgrade does not meet the version and mode test.
        popupsEnabled = true
        showFloatAndPopups()

    }

    /**
     * 下载配置中需要下载且本地还没有的游戏
     */
    private fun downloadGames() {
        // Display mode downloads nothing; otherwise each configured game with download_status 1 is
        // fetched when its versioned folder is missing.
        if (this.homeConfig?.isDisplay() != true) {
            if (this.homeConfig?.menu_items != null) {
                if (this.homeConfig?.menu_items!!.size != 0) {
                    val path = this.filesDir.absolutePath + "/games"
                    for (homeList in this.homeConfig?.menu_items!!) {
                        val games = homeList.gameList
                        if (games != null && games.size != 0) {
                            for (item in games) {
                                if (item.download_status == 1) {
                                    val gameName = item.game_name
                                    val gameVersion = item.game_version
                                    // Name "dice" and version "1.2" give folder games/dice_1.2,
                                    // archive dice_1.2.zip and task tag dice_1.2 under the app's
                                    // files directory.
                                    val gamePath = "$path/${gameName}_$gameVersion"
                                    val tag = "${gameName}_$gameVersion"
                                    val saveName = "$tag.zip"
                                    // The folder check stops a game from being fetched twice, and
                                    // an empty link or version skips the game.
                                    if (!TextUtils.isEmpty(item.download_link)
                                        && !TextUtils.isEmpty(gameVersion) && !File(gamePath).exists()
                                    ) {
                                        startDown(tag, item.download_link, path, saveName, gamePath)
                                    }
                                }
                            }
                        }
                    }
                    // Cleared only after a non-empty menu list has been scanned.
                    if (isFirstLaunch) {
                        isFirstLaunch = false
                    }
                }
            }
        }
    }

    /**
     * 保存浮动菜单
     */
    fun setFloatMenu(view:View?) {
        // Called from the menu float's layout callback with the inflated root view.
        this.floatMenuView = view
    }

    fun getFloatMenu():View? = this.floatMenuView

    fun setFloatMenuShown(flag:Boolean) {
        this.floatMenuShown = flag
    }

    fun isFloatMenuShown():Boolean = this.floatMenuShown

    fun setMenuFloatTag(menuFloatTag:String) {
        this.menuFloatTag = menuFloatTag
    }

    fun getMenuFloatTag():String = this.menuFloatTag

    /**
     * 小消息
     */
    fun setMessageIconView(view:ImageView?) {
        this.messageIconView = view
    }

    fun getMessageIconView():ImageView? = this.messageIconView

    /**
     * 小钱袋
     */
    fun setMoneyIconView(view:ImageView?){
        this.moneyIconView = view
    }

    fun getMoneyIconView():ImageView? = this.moneyIconView


    // 更新消息图标，有新消息时播放提示音
    fun updateMessageCount(count: Int) {

                // Any count below 1, zero or negative, shows the plain icon and plays no sound.
                if (count < 1) {
                    this.messageIconView?.setImageResource(R.mipmap.icon_home_a)
                } else {


                    // The player is built once from the bundled nm.mp3 asset and prepared
                    // synchronously; afd is closed once setDataSource has taken the descriptor,
                    // and later counts reuse the player.
                    if (this.alertPlayer == null) {
                        val assetManager: AssetManager = this.resources.assets
                        val afd: AssetFileDescriptor = assetManager.openFd("nm.mp3")
                        this.alertPlayer = MediaPlayer()
                        this.alertPlayer?.setDataSource(
                            afd.fileDescriptor,
                            afd.startOffset,
                            afd.length)
                        afd.close()

                        this.alertPlayer?.setAudioAttributes(
                            AudioAttributes.Builder()
                                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                                .build()
                        )
                        this.alertPlayer?.isLooping = false
                        this.alertPlayer?.prepare()
                        // Playback completion clears the paused flag so the next message can play
                        // again.
                        this.alertPlayer?.setOnCompletionListener {
                            //播放完成后重置暂停状态
                            setPlaybackPaused(false)
                        }
                    }

                    //如果不是暂停状态就直接播放
                    if(!isPlaybackPaused()){
                        // When the sound is already playing, start has no effect.
                        this.alertPlayer?.start()
                    }

                    // The badge icon stays until a zero count or the message tap swaps it back.
                    this.messageIconView?.setImageResource(R.mipmap.icon_home_a_b)



                }

    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        if (intent != null) {
            // A missing "action" extra gives -1 and selects home; other values go through
            // selectTab's range and login checks.
            val action = intent.getIntExtra("action", -1)

            selectTab(if (action == -1) 0 else action)

        }
    }

    override fun onResume() {
        super.onResume()

        //下载游戏
        downloadPendingGames()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pending downloads are cancelled and the alert player's native resources released when
        // the screen goes away.
        Downloader.cancelAll()
        alertPlayer?.release()
    }

    /**
     * 下载游戏
     */
    private fun downloadPendingGames(){
        // While any download job is still listed, no new ones are queued.
        val jobs = DownloadCache.getAllJobs()
        if (jobs != null && jobs.size > 0){
            return
        }

        val path = this.filesDir.absolutePath + "/games"
        // Each map key both names the task and locates its folder; the URL is then read again
        // through getUrl.
        val mapGames = DownloadCache.urls

        if (mapGames != null){
            for ((key,mg) in mapGames){

                // The key names the folder and the zip. Key "poker_3" gives games/poker_3 and
                // games/poker_3.zip.
                val gamePath = "${path}/${key}"
                val saveName = "${key}.zip"

                if (!File(gamePath).exists()){
                    //文件夹不存在就下载
                    val downloadUrl = DownloadCache.getUrl(key)!!
                    startDown(key, downloadUrl, path, saveName, gamePath)
                }
            }
        }
    }


    /**
     * 签到弹窗
     */
    private fun showSignInPopup(type: Int, it: List<SignInAwardItem>) {

        // Day values of 0 or above 7 become day 1, so 9 shows as day 1 and 4 stays 4.
        var step = type
        if (step == 0 || step > 7){
            //强制使用第一天
            step = 1
        }

        // Holds the seven day images; list position 0 takes the day-one image, position 6 the
        // day-seven image.
        var resourceItems = arrayListOf<Int>(
            R.mipmap.ic_day1,
            R.mipmap.ic_day2,
            R.mipmap.ic_day3,
            R.mipmap.ic_day4,
            R.mipmap.ic_day5,
            R.mipmap.ic_day6,
            R.mipmap.ic_day7
        )

        var newItems = arrayListOf<SignInDayItem>()
        var position = 0
        // Each award entry becomes one day card showing its award as text, in the order the server
        // sent them.
        for (item in it) {
            newItems.add(SignInDayItem("",
                "", item.award.toString(), resourceItems[position], ""))
            position++
        }

        // Tapping sign-in calls signIn, whose result reaches the signInResult observer for refresh
        // and the success toast.
        Popups.Builder(this).destroyOnDismiss(true)
            .dismissOnBackPressed(true)
            .dismissOnTouchOutside(true)
            .fullScreen(true)
            .asCustom(SignInPop(
                this,
                CheckInInfo(newItems, step,getString(R.string.sign_in_tip),""),
                {
                    //点击签到
                    mViewModel.signIn()
                }
            ))
            .show()
    }

    /**
     * 1.没有登录弹登陆框
     * 2.登录了就请求启动图，启动图已弹过则继续后续流程
     */
    private fun checkPopups(){
        // Display mode shows neither the login popup nor the banner; otherwise the path depends on
        // whether a token exists.
        if (!this.homeConfig?.isDisplay()!!){
            if (!TextUtils.isEmpty(UserSession.token)){
                if (popupsEnabled){

                    // Proceeds only when the cached user came from a login-type fetch, so other
                    // refreshes do not request the banner.
                    UDApp.appViewModel.userInfoLiveData.value?.let { state ->
                        if (state.type == UpdateUiState.loginType) {
                            if (!messagePopupShown) {
                                // The answer reaches the banner observer, which shows the popup or
                                // calls continueAfterLaunch.
                                mViewModel.loadNewsList()// 请求启动页
                            } else {// 启动页已关闭，调用其它接口
                                // Once the banner has been shown, its step is skipped and the rest
                                // of the launch flow runs.
                                continueAfterLaunch()
                            }
                        }
                    }

                }
            }else{

                // The register popup opens once per activity, since the logout branch does not
                // clear loginPopupShown, and it ignores back presses and outside touches.
                if (!loginPopupShown){
                    loginPopupShown = true
                    Popups.Builder(this).destroyOnDismiss(true)
                        .dismissOnBackPressed(false)
                        .dismissOnTouchOutside(false)
                        .asCustom(RegisterPop(this))
                        .show()
                }

            }

        }
    }

    /* --------------------------------------------------------------------------------------------------------------------------------------*/

    /**
     * 创建主页所需要的对象
     */
    private fun initPages() {

        // No dock config means no tabs can be built, so the screen returns to the start activity.
        if (this.homeConfig?.dock_items == null){
            startActivity(Intent(this, MStartAC::class.java))
            finish()
            return
        }

        // Fragment order fixes tab order: 0 is home, 1 to 3 are WebTabFragment, and 4 is the user page,
        // or another WebTabFragment when isDisplay is true. fragments, menuItems and tabItems share
        // these indexes.
        fragments.add(homeFragment)
        fragments.add(WebTabFragment())
        fragments.add(WebTabFragment())
        fragments.add(WebTabFragment())
        if (this.homeConfig?.isDisplay()!!){
            fragments.add(WebTabFragment())
        } else {
            fragments.add(userFragment())
        }

        // Only the first five dock items are used; each binds to the fragment at the same index
        // and adds the drawables for that slot.
        homeConfig?.dock_items!!.forEachIndexed { index, it ->
            if (index < 5) {
                fragments[index].bindDockItem(it)


                when (index) {

                    0 -> {
                        menuItems.add(
                            MenuItem(
                                it.name,
                                "value.menu_default_image",
                                "value.click_the_menu_image",
                                R.drawable.ic_home_h,
                                R.drawable.ic_home_d
                            )
                        )

                    }
                    1 -> {
                        menuItems.add(
                            MenuItem(
                                it.name,
                                "value.menu_default_image",
                                "value.click_the_menu_image",
                                R.drawable.ic_of_h,
                                R.drawable.ic_of_d
                            )
                        )

                    }

                    2 -> {
                        menuItems.add(
                            MenuItem(
                                it.name,
                                "value.menu_default_image",
                                "value.click_the_menu_image",
                                R.drawable.ic_share_h,
                                R.drawable.ic_share_d
                            )
                        )

                    }

                    3 -> {
                        fragments[index].bindDockItem(it)

                        menuItems.add(
                            MenuItem(
                                it.name,
                                "value.menu_default_image",
                                "value.click_the_menu_image",
                                R.drawable.ic_wi_h,
                                R.drawable.ic_wi_d
                            )
                        )

                    }

                    4 -> {

                        menuItems.add(
                            MenuItem(
                                it.name,
                                "value.menu_default_image",
                                "value.click_the_menu_image",
                                R.drawable.ic_mine_h,
                                R.drawable.ic_mine_d
                            )
                        )

                    }
                }

            }

        }



        val normalColor =
            resources.getColor(R.color.ui_mian_bottom_item_text_default)
        val selectedColor =
            resources.getColor(R.color.ui_mian_bottom_item_text_selecte)

        // Tab 0 comes from the binding, and the other four labels and icons are found by id in the
        // same left-to-right order as the fragments.
        val tabArticles =
            mDatabind.playText

        val tabArticlesIcon =
            mDatabind.playImage

        tabItems.add(TabItem(tabArticles, tabArticlesIcon, normalColor, selectedColor))

        val tabOfficialAccounts = findViewById<TextView>(R.id.tickets_TextView)
        val tabOfficialAccountsIcon =
            findViewById<ImageView>(R.id.tickets_ImageView)
        tabItems.add(
            TabItem(
                tabOfficialAccounts,
                tabOfficialAccountsIcon,
                normalColor,
                selectedColor
            )
        )

        val tabShare = findViewById<TextView>(R.id.report_TextView)
        val tabShareIcon =
            findViewById<ImageView>(R.id.report_ImageView)
        tabItems.add(TabItem(tabShare, tabShareIcon, normalColor, selectedColor))

        val tabWV = findViewById<TextView>(R.id.mine_TextView)
        val tabWVIcon =
            findViewById<ImageView>(R.id.mine_ImageView)
        tabItems.add(TabItem(tabWV, tabWVIcon, normalColor, selectedColor))

        val tabMe = findViewById<TextView>(R.id.profile_TextView)
        val tabMeIcon =
            findViewById<ImageView>(R.id.profile_ImageView)
        tabItems.add(TabItem(tabMe, tabMeIcon, normalColor, selectedColor))

        // Swiping is off so pages change only through selectTab, and the offscreen limit equal to
        // the fragment count keeps all five pages alive.
        findViewById<ViewPager2>(R.id.viewpage2).isUserInputEnabled = false
        findViewById<ViewPager2>(R.id.viewpage2).offscreenPageLimit = fragments.size
        findViewById<ViewPager2>(R.id.viewpage2).adapter =
            FragmentPageAdapter(
                this,
                fragments
            )

    }

    /**
     * 主页数据设置
     */
    private fun initTabs() {

        // Runs once during setup while previousTab is still -1, giving every tab its label, normal
        // colour and inactive icon; the click area is the label's parent view.
        for (i in 0..menuItems.size - 1) {
            if (previousTab == -1) {
                tabItems[i].title.text = menuItems[i].name
                tabItems[i].title.setTextColor(
                    tabItems[i].color)
                ImageLoader.loadResource(
                    this,
                    menuItems[i].localInactive,
                    tabItems[i].image)

                (tabItems[i].title.parent as View)
                    .setOnClickListener { selectTab(i) }
            }
        }
    }

    /**
     * 设置主页面的Pager
     */
    fun selectTab(position: Int) {

        var index = position

        // Out-of-range positions fall back to home, so 7 or -1 both select tab 0.
        if (index >= tabItems.size || index < 0) {
            index = 0
        }

        // 非首页都需要登录
        if (index != 0) {
            // Outside display mode a logged-out user is sent to SBFirst and the current tab stays
            // as it was.
            if (!this.homeConfig?.isDisplay()!! && TextUtils.isEmpty(UserSession.token)){
                startActivity(Intent(this, SBFirst::class.java ))
                return
            }
        }

        // Tapping the open non-home tab asks its web page to reload if stale rather than
        // switching; reselecting home restyles it again.
        if (currentTab == index && index != 0) {
            val webTab = fragments[index] as? WebTabFragment
            webTab?.reloadIfStale()
            return
        }

        // The money float belongs to the home tab only, and is shown or hidden only after popups
        // are enabled.
        if (popupsEnabled){
            if (index == 0){
                EasyFloat.show("easymain")
            }else{
                EasyFloat.dismiss("easymain")
            }

        }
        previousTab = currentTab
        currentTab = index
        tabItems[index].title.text = menuItems[index].name
        tabItems[index].title.setTextColor(
            tabItems[index].colorHigh)

        ImageLoader.loadResource(
            this,
            menuItems[index].localActivate,
            tabItems[index].image)

        // The old tab is restyled only when one was selected and it differs from the new one.
        if (previousTab != -1) {
            if (previousTab != index) {
                tabItems[previousTab].title.text = menuItems[previousTab].name
                tabItems[previousTab].title.setTextColor(
                    tabItems[previousTab].color)
                ImageLoader.loadResource(
                    this,
                    menuItems[previousTab].localInactive,
                    tabItems[previousTab].image)
            }
        }
        // Switches without animation so the page change matches the tab highlight at once.
        findViewById<ViewPager2>(R.id.viewpage2).setCurrentItem(currentTab, false)

    }

    /**
     * Reading the lazy value creates the fragment on first use.
     */
    private fun userFragment() = userFragmentLazy.value

    /**
     * Replaces the cached user that continueAfterLaunch reads for the sign-in check.
     */
    fun setUserBean(wYongHuXInxi: UserInfo?) {
        this.userBean = wYongHuXInxi
    }

    fun getUserBean(): UserInfo? {
        return userBean
    }


    /**
     * 记录位置
     */
    fun setCurrentTab(position:Int) {
        // Changing this directly skips the restyling that selectTab does, so the bar highlight can
        // fall out of step.
        currentTab = position
    }

    /**
     * 记录位置
     */
    fun setPreviousTab(position:Int) {
        previousTab = position
    }

    fun getPreviousTab():Int = previousTab

    fun getCurrentTab():Int = currentTab

    /**
     * 记录弹窗状态
     */
    fun setCompletePopupShown(flag:Boolean) {
        this.completePopupShown = flag
    }

    fun isCompletePopupShown():Boolean = this.completePopupShown

    /**
     * 记录弹窗状态
     */
    fun setEntryPopupShown(flag:Boolean) {
        this.entryPopupShown = flag
    }

    fun isEntryPopupShown():Boolean = this.entryPopupShown

    /**
     * 记录弹窗状态
     */
    fun setMessagePopupShown(flag:Boolean) {
        // Cleared by the banner popup's dismiss callback and on logout, so a later banner can
        // show.
        this.messagePopupShown = flag
    }

    fun isMessagePopupShown():Boolean = this.messagePopupShown


    /**
     * 记录是否可以弹窗，防止冲突
     */
    fun setPopupsEnabled(flag:Boolean) {
        // Turning this on does not show anything by itself; the next showFloatAndPopups or
        // login-type update does.
        this.popupsEnabled = flag
    }

    fun isPopupsEnabled():Boolean = this.popupsEnabled


    /**
     * 记录播放器暂停状态
     */
    fun setPlaybackPaused(flag:Boolean) {
        this.playbackPaused = flag
    }

    fun isPlaybackPaused():Boolean = this.playbackPaused


    fun setMenuUrl(menuUrl:String) {
        this.menuUrl = menuUrl

    }

    fun getMenuUrl():String = menuUrl

    fun getAlertPlayer():MediaPlayer? = alertPlayer

    fun setAlertPlayer(player:MediaPlayer?) {
        this.alertPlayer = player
    }

    private fun onBitmapLoaded(bitmap: Bitmap) {
    }

    /**
     * 下载游戏
     */
    private fun startDown(tag:String, url:String, savePath:String, saveName:String, gameFilePath:String){
        // Runs on GlobalScope, so the download coroutine is not tied to this activity; onDestroy
        // cancels the download tasks through Downloader.cancelAll.
        GlobalScope.launch {
            StartDownAction(tag, url, savePath, saveName, this@MSGHomeAc, gameFilePath)()
        }

    }
}
