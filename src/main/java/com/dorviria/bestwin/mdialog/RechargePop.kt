/*
 * A popup dialog for topping up an account: the user picks an amount and a payment channel, enters
 * a name, phone and email, and submits a payment through the shared app view model. Call
 * observeData with an activity first. It routes the amount list, the channel list and the payment
 * result from LiveData into setRechargeAmounts, setPayTypeData and handleRechargeResult, and
 * onShow then starts the fetches that fill them. Saved input from UserSession prefills the fields
 * and the chosen amount. afterTextChanged enables submit only while every field is filled and
 * stripNonAlpha leaves the name unchanged. A successful result copies the returned link to the
 * clipboard, opens it in a browser, reports the outcome and closes the dialog.
 */
package com.dorviria.bestwin.mdialog

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.android.ext.setOnClickListeners
import app.android.ext.stripNonAlpha
import app.clipboard.UserSession
import app.home.classify.PayModeAdapter
import app.home.classify.RechargeAmountAdapter
import app.ui.loading.dismissLoading
import app.ui.loading.showLoading
import com.lxj.fmpop.il.FullPoP
import com.dorviria.bestwin.R
import com.dorviria.bestwin.appbase.UDApp
import com.dorviria.bestwin.net.mlivedata.UpdateUiState
import com.dorviria.bestwin.suview.ydweb.SJOtherBrowse
import com.dorviria.bestwin.urdao.InputInfo
import com.dorviria.bestwin.urdao.RechargeAmount
import com.dorviria.bestwin.urdao.PayChannel
import app.android.ext.dpToPx
import java.net.URLEncoder

class RechargePop(
    public var mContext: Context,
    public var goRecharge: () -> Unit,
) : FullPoP(mContext), TextWatcher {

    var sBestwinTAGS:String = ""
    /**
     * Passed as the last argument of every reportPayment call in handleRechargeResult, so callers
     * set it with setSourceFrom before a payment result arrives.
     */
    private var sourceFrom = "UDApp->FHome"

    fun setSourceFrom(sourceFrom: String) {
        this.sourceFrom = sourceFrom
    }

    // 观察充值金额列表、支付方式列表和支付结果
    fun observeData(ownerImplClass: AppCompatActivity): RechargePop {
        UDApp.appViewModel.rechargeListLiveData.observe(ownerImplClass) {
            setRechargeAmounts(it)
        }
        UDApp.appViewModel.payTypeLiveData.observe(ownerImplClass) {
            setPayTypeData(it)
        }
        UDApp.appViewModel.payResultLiveData.observe(ownerImplClass) {
            handleRechargeResult(it)
        }
        return this
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_recharge
    }

    /**
     * Both lists are requested again on every show. The replies reach the dialog only through the
     * observers registered in observeData.
     */
    override fun onShow() {
        super.onShow()

        UDApp.appViewModel.fetchRechargeList()
        UDApp.appViewModel.fetchPayTypes()
    }

    override fun onCreate() {
        super.onCreate()
        // historyBean is null until submitRecharge has saved input once. In that case the amount
        // index stays 0 and the fields stay empty.
        cachedInputInfo = UserSession.historyBean
        cachedInputInfo?.let {
            selectedRechargeIndex = it.recharge
            if (TextUtils.isEmpty(findViewById<EditText>(R.id.et_user).text.toString().trim()))
                findViewById<EditText>(R.id.et_user).setText(it.name)
            if (TextUtils.isEmpty(findViewById<EditText>(R.id.et_phone).text.toString().trim()))
                findViewById<EditText>(R.id.et_phone).setText(it.phone)
            if (TextUtils.isEmpty(findViewById<EditText>(R.id.et_email).text.toString().trim()))
                findViewById<EditText>(R.id.et_email).setText(it.email)
            // Called by hand because the text listeners are attached only below, so the prefilled
            // text would not otherwise update the submit button's colour and clickability.
            this.afterTextChanged(null)
        }

        findViewById<EditText>(R.id.et_user).addTextChangedListener(this)
        findViewById<EditText>(R.id.et_phone).addTextChangedListener(this)
        findViewById<EditText>(R.id.et_email).addTextChangedListener(this)

        // Amounts are laid out three per row and payment channels one per row.
        findViewById<RecyclerView>(R.id.rechargeList).layoutManager = GridLayoutManager(context, 3)
        findViewById<RecyclerView>(R.id.rechargeList).adapter = amountAdapter

        findViewById<RecyclerView>(R.id.rv_type).layoutManager = GridLayoutManager(context, 1)
        findViewById<RecyclerView>(R.id.rv_type).adapter = payTypeAdapter

        setOnClickListeners(
            findViewById<ImageView>(R.id.iv_back),
            findViewById<TextView>(R.id.tv_submit),
            findViewById<LinearLayout>(R.id.services_LinearLayout)
        ) {
            when {
                it == findViewById<ImageView>(R.id.iv_back) -> {
                    // Remembers the current amount position so the next list delivery marks the
                    // same item. Clearing the channel list hides stale entries until the next
                    // fetch.
                    selectedRechargeIndex = amountAdapter.selectedPosition
                    payTypeAdapter.setList(null)
                    dismiss()
                }

                it == findViewById<TextView>(R.id.tv_submit) -> {
                    submitRecharge()
                }

                it == findViewById<LinearLayout>(R.id.services_LinearLayout) -> {
                    openUserBrowser()
                }
            }
        }
    }

    override fun onReserved() {
    }

    private val amountAdapter by lazy {
        RechargeAmountAdapter(ArrayList())
    }
    /**
     * Index in the amount list that setRechargeAmounts marks as selected. It comes from the saved
     * InputInfo or from the back button.
     */
    private var selectedRechargeIndex = 0
    /**
     * Only ever read in this class, so the first channel is the one marked default.
     */
    private var defaultTypeIndex = 0
    private val payTypeAdapter by lazy {
        PayModeAdapter(ArrayList())
    }

    private var cachedInputInfo: InputInfo? = null

    private fun openUserBrowser() {
        // 使用安全调用避免空指针异常
        val userInfo = UDApp.appViewModel.userInfoLiveData.value
        // A missing user and missing user data both end in the same failure toast as a missing
        // customer URL.
        if (userInfo?.data != null) {
            val user = userInfo.data!!
            val rawUrl = user.customer?.url
            // 将用户参数替换进客服链接
            if (!rawUrl.isNullOrEmpty()) {
                val userId = user.id
                val userName = user.name
                val avatarUrl = user.avatar
                // Placeholders are replaced literally. For example, "?id=[user_id]&n=[user_name]"
                // with id "42" and name "A B" becomes "?id=42&n=A+B", because URLEncoder
                // form-encodes a space as "+". The id is inserted without encoding.
                val loginUrl = rawUrl
                    .replace("[user_id]", userId)
                    .replace("[user_name]", URLEncoder.encode(userName))
                    .replace("[avatar]", URLEncoder.encode(avatarUrl))
                val intent = Intent(context, SJOtherBrowse::class.java)
                intent.putExtra("title", resources.getString(R.string.app_name))
                intent.putExtra("url", loginUrl)
                context.startActivity(intent)
            } else {
                Toast.makeText(
                    context,
                    context.resources.getString(R.string.awai_service_failed),
                    Toast.LENGTH_SHORT
                ).show()
            }
        } else {
            Toast.makeText(
                context,
                context.resources.getString(R.string.awai_service_failed),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * 在浏览器中打开URL，已安装Chrome时优先使用Chrome
     * @param url 要打开的URL地址
     */
    private fun openUrlInBrowser(url: String) {
        // FLAG_ACTIVITY_NEW_TASK lets startActivity launch from a context that is not an Activity.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // 已安装Chrome时指定用Chrome打开
        if (isPackageInstalled("com.android.chrome")) {
            intent.setPackage("com.android.chrome")
        }
        context.startActivity(intent)
    }

    /**
     * 检查指定包名的应用是否已安装
     */
    private fun isPackageInstalled(packageName: String): Boolean {
        return try {
            val pm = UDApp.instance.packageManager
            // Any exception while listing packages returns false, which falls back to the system's
            // default handler for the link.
            val packages = pm.getInstalledPackages(0)
            packages.any { it.packageName == packageName }
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }


    private fun setPayTypeData(list: ArrayList<PayChannel>) {
        // The size check keeps an empty list from throwing on the default index.
        if (list.size > defaultTypeIndex)
            list[defaultTypeIndex].isdefalt = true
        val params = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        // With more than three channels the list is capped at 132dp so it scrolls; with four
        // channels, for example, the height is context.dpToPx(132). Otherwise it wraps its
        // content.
        if (list.size > 3) {
            params.height = context.dpToPx(132)
            findViewById<RecyclerView>(R.id.rv_type).layoutParams = params
        } else {
            findViewById<RecyclerView>(R.id.rv_type).layoutParams = params
        }
        if (list.size > defaultTypeIndex)
            list[defaultTypeIndex].isdefalt = true
        payTypeAdapter.setList(list)
    }

    private fun setRechargeAmounts(list: ArrayList<RechargeAmount>) {
        // If the remembered index is past the end of the new list, for example index 5 with four
        // amounts, no item is marked selected.
        if (list.size > this.selectedRechargeIndex)
            list[this.selectedRechargeIndex].isSelect = true

        amountAdapter.setList(list)
    }

    /**
     * Runs for every payment result. dismissLoading comes first to close the spinner that
     * submitRecharge opened. Success with a non-empty link reports status "2" with the link.
     * Success with no link reports "1" with the failure string. Failure reports "1" and shows
     * state.tag as both the message and the toast.
     */
    fun handleRechargeResult(state: UpdateUiState<String>) {
        dismissLoading()
        if (state.isSuccess) {
            if (!TextUtils.isEmpty(state.data)) {
                // Sets the isPollingOrder session flag to false before handing the user off to the
                // payment link.
                UserSession.put("isPollingOrder", false)
                val cmb = this.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                cmb.setText(state.data)
                Toast.makeText(
                    context,
                    context.getString(R.string.asbd_toast_recharge_link_copy),
                    Toast.LENGTH_SHORT
                ).show()
                // 在浏览器中打开支付链接
                openUrlInBrowser(state.data!!)
                UDApp.appViewModel.reportPayment(
                    state.tag, "2",
                    state.data!!, sourceFrom
                )
                // The caller's callback runs before the dialog closes.
                goRecharge()
                dismiss()
            }else {
                UDApp.appViewModel.reportPayment(
                    state.tag, "1",
                    mContext.resources.getString(R.string.vdsd_recharge_failed), sourceFrom
                )
                Toast.makeText(
                    context,
                    context.getString(R.string.vdsd_recharge_failed),
                    Toast.LENGTH_SHORT
                ).show()
            }
        } else {
            UDApp.appViewModel.reportPayment(
                state.tag, "1",
                state.tag, sourceFrom
            )
            Toast.makeText(context, state.tag, Toast.LENGTH_SHORT).show()
        }
    }
    private fun submitRecharge() {
        // Returns silently while either list is still empty, so tapping submit before the data
        // loads does nothing.
        if (amountAdapter.data.size == 0 || payTypeAdapter.data.size == 0) return
        val rechargeId = amountAdapter.selectedItem?.id.toString()
        val payChannelId = payTypeAdapter.selectedItem?.id.toString()
        if (TextUtils.isEmpty(rechargeId) || TextUtils.isEmpty(payChannelId)) return
        val userName = findViewById<EditText>(R.id.et_user).text.toString().trim()
        val userPhone = findViewById<EditText>(R.id.et_phone).text.toString().trim()
        val strEmail = findViewById<EditText>(R.id.et_email).text.toString().trim()
        // The same three fields are required by afterTextChanged for the button to be clickable;
        // this check repeats it at submit time.
        if (TextUtils.isEmpty(userName) || TextUtils.isEmpty( userPhone) || TextUtils.isEmpty( strEmail))  return
        showLoading(context)
        // Saved before the request so the next dialog prefills these values and reselects this
        // amount position. The last field is always saved empty.
        UserSession.saveHistoryBean(
            InputInfo(
                amountAdapter.selectedPosition, payTypeAdapter.selectedIndex,
                userName, userPhone, strEmail, ""
            )
        )
        // The phone is sent with "91" prefixed, so "9876543210" is submitted as "919876543210".
        UDApp.appViewModel.submitPay(
            userName,
            "91$userPhone", strEmail, rechargeId, payChannelId
        )
    }
    override fun beforeTextChanged(
        s: CharSequence?,
        start: Int,
        count: Int,
        after: Int
    ) {
    }

    override fun onTextChanged(
        s: CharSequence?,
        start: Int,
        before: Int,
        count: Int
    ) {
    }

    /**
     * Shared by all three fields. When stripNonAlpha changes the name, the button is disabled and
     * the name is replaced with the stripped text. That setText fires this method again, which now
     * finds the name unchanged and re-enables the button if the other fields are filled.
     */
    override fun afterTextChanged(editable: Editable?) {
        val name = findViewById<EditText>(R.id.et_user).text.toString().trim()
        val phone = findViewById<EditText>(R.id.et_phone).text.toString().trim()
        val email = findViewById<EditText>(R.id.et_email).text.toString().trim()
        // Grey while invalid, the theme colour while valid. Clickability follows the same
        // condition.
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(phone) || TextUtils.isEmpty( email) || stripNonAlpha(name) != name) {
            findViewById<TextView>(R.id.tv_submit)
                .setBackgroundColor(Color.parseColor("#FF999999"))
            findViewById<TextView>(R.id.tv_submit).isClickable = false
        } else {
            findViewById<TextView>(R.id.tv_submit).setBackgroundColor(
                context.resources.getColor(R.color.ui_theme)
            )
            findViewById<TextView>(R.id.tv_submit).isClickable = true
        }

        if (stripNonAlpha(name) != name) {
            findViewById<EditText>(R.id.et_user).setText(
                Editable.Factory.getInstance()
                    .newEditable(stripNonAlpha(name))
            )
            // Moves the cursor to the end, since setText would otherwise leave it at the start.
            findViewById<EditText>(R.id.et_user)
                .setSelection(findViewById<EditText>(R.id.et_user).text.toString().length)
        }
    }

}
