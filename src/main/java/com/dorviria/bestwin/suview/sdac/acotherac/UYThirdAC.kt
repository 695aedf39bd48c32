/*
 * Lets a user reset a password with a code sent to their email. initView wires the three inputs
 * and the back, send-code and submit controls, and createObserver routes the view model's
 * codeResult and resetResult to the two result handlers. The canSendCode flag is shared by the
 * send-code click, afterTextChanged, the send result and the timer's end callback, so one code
 * request runs per countdown. A successful reset opens SBFirst with the account and closes this
 * screen, while any failure shows a message in the tip bar ll_tip.
 */
package com.dorviria.bestwin.suview.sdac.acotherac

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import app.android.ext.setOnClickListeners
import app.net.error.ApiResult
import app.ui.binding.RetrievePasswordBinding
import app.clipboard.isEmailFormat
import app.clipboard.isValidEmail
import app.home.countdown.CountdownHandler
import com.dorviria.bestwin.R
import com.dorviria.bestwin.appbase.AppBaseActivity

/**
 * 忘记密码
 */
class UYThirdAC : AppBaseActivity<RetrievePasswordViewModel, RetrievePasswordBinding>(),TextWatcher {

    /**已经成功发送验证码，防止连续点击重复发送*/
    private var canSendCode = true

    var account: String = ""
    /**
     * Built lazily on first use, so it binds to tv_sendcode only once the layout exists; its end
     * callback reopens code sending.
     */
    private val timer: CountdownHandler by lazy {
        CountdownHandler(findViewById<TextView>(R.id.tv_sendcode))
            .setTimeEndListener(object : CountdownHandler.TimeEndListener {
                override fun onTimeEnd() {
                    canSendCode = true
                }
            })
    }

    /**
     * 监听
     * */
    private fun bindListeners() {
        // The activity is the single TextWatcher for all three fields; afterTextChanged tells them
        // apart by comparing Editable instances.
        findViewById<EditText>(R.id.et_user).addTextChangedListener(this)
        findViewById<EditText>(R.id.et_code).addTextChangedListener(this)
        findViewById<EditText>(R.id.et_pwd).addTextChangedListener(this)
        // One handler serves all three controls and picks the branch by comparing the clicked view
        // with a fresh lookup of each ID.
        setOnClickListeners(
            findViewById(R.id.iv_back),
            findViewById<TextView>(R.id.tv_sendcode),
            findViewById<TextView>(R.id.tv_login)
        ) {
            when {
                // 返回
                it == findViewById<ImageView>(R.id.iv_back) -> {
                    finish()
                }
                // 发送验证码
                it == findViewById<TextView>(R.id.tv_sendcode) -> {
                    // While the countdown runs no new code is asked for.
                    if (!canSendCode) return@setOnClickListeners
                    // The old tip is hidden before checks, and an empty email returns with no
                    // message at all.
                    findViewById<LinearLayout>(R.id.ll_tip).visibility = View.GONE
                    if (TextUtils.isEmpty(findViewById<EditText>(R.id.et_user).text.trim().toString()))
                        return@setOnClickListeners
                    if (!isValidEmail(findViewById<EditText>(R.id.et_user).text.trim().toString())) {
                        Toast.makeText(
                            this,
                            getString(R.string.ssas_tip_correct_email),
                            Toast.LENGTH_SHORT
                        ).show()
                        return@setOnClickListeners
                    }
                    // Greyed while the request is pending; afterTextChanged recolours it if the
                    // email is edited while sending is still allowed.
                    findViewById<TextView>(R.id.tv_sendcode).setTextColor(Color.parseColor("#CCCCCC"))
                    viewModel.requestEmailCode(findViewById<EditText>(R.id.et_user).text.trim().toString())
                }
                // 登录
                it == findViewById<TextView>(R.id.tv_login) -> {
                    // The tip is hidden only after validation passes, so a failed check leaves its
                    // own message visible.
                    if (validateForm()) {
                        findViewById<LinearLayout>(R.id.ll_tip).visibility = View.GONE
                        viewModel.resetPassword(
                            findViewById<EditText>(R.id.et_user).text.trim().toString(),
                            findViewById<EditText>(R.id.et_code).text.trim().toString(),
                            findViewById<EditText>(R.id.et_pwd).text.trim().toString()
                        )
                    }
                }
            }
        }

    }

    /**
     * 表单基础信息验证
     */
    private fun validateForm(): Boolean {
        // The first failing check wins, in order: empty email, empty code, empty password, bad
        // email, mismatch. Emptiness is tested on untrimmed text, so an email of "  " passes the
        // first check and is caught by the email check instead. With a valid email and an empty
        // code, only the code message shows.
        return when {
            TextUtils.isEmpty(findViewById<EditText>(R.id.et_user).text) -> {
                findViewById<TextView>(R.id.tv_tip_text).text =
                    getString(R.string.ssas_tip_correct_email)
                findViewById<LinearLayout>(R.id.ll_tip).visibility = View.VISIBLE
                false
            }
            TextUtils.isEmpty(findViewById<EditText>(R.id.et_code).text) -> {
                findViewById<TextView>(R.id.tv_tip_text).text =
                    getString(R.string.sdfa_correct_code)
                findViewById<LinearLayout>(R.id.ll_tip).visibility = View.VISIBLE
                false
            }
            TextUtils.isEmpty(findViewById<EditText>(R.id.et_pwd).text) -> {
                findViewById<TextView>(R.id.tv_tip_text).text =
                    getString(R.string.smkdn_tip_correct_pwd)
                findViewById<LinearLayout>(R.id.ll_tip).visibility = View.VISIBLE
                false
            }
            !isValidEmail(findViewById<EditText>(R.id.et_user).text.trim().toString()) -> {
                findViewById<TextView>(R.id.tv_tip_text).text = getString(R.string.sdfse_tip_email)
                findViewById<LinearLayout>(R.id.ll_tip).visibility = View.VISIBLE
                false
            }
            // The confirmation field et_pwd2 has no emptiness check of its own; any trimmed
            // difference from et_pwd shows the mismatch message.
            findViewById<EditText>(R.id.et_pwd).text.trim().toString() != findViewById<EditText>(R.id.et_pwd2).text.trim().toString() -> {
                findViewById<TextView>(R.id.tv_tip_text).text =
                    getString(R.string.sdks_tip_passwords_different)
                findViewById<LinearLayout>(R.id.ll_tip).visibility = View.VISIBLE
                false
            }
            else -> true
        }

    }

    /**
     * 发送验证码回调
     * */
    private fun handleSendCodeResult(result: ApiResult<*>?) {
        // A null result counts as failure. On success the flag drops before the timer starts, so
        // taps during the countdown return early.
        if (result != null && result.isSuccess()) {
            canSendCode = false
            timer.start()
            Toast.makeText(this, getString(R.string.sdfs_tip_email_code_send), Toast.LENGTH_SHORT)
                .show()
        } else {
            // A non-empty server message is preferred, else the local send-error string is used.
            if (result != null && !TextUtils.isEmpty(result.responseMsg)) {
                findViewById<TextView>(R.id.tv_tip_text).text =
                    result.responseMsg
            } else
                findViewById<TextView>(R.id.tv_tip_text).text = getString(R.string.mkds_tip_email_code_send_err)

            findViewById<LinearLayout>(R.id.ll_tip).visibility = View.VISIBLE
        }

    }

    /**
     * 重置回调
     * */
    private fun handleResetResult(result: ApiResult<*>?) {
        if (result != null && result.isSuccess()) {
            // The success toast shows the server's own message text.
            Toast.makeText(this, result.responseMsg, Toast.LENGTH_SHORT).show()
            // Passes the trimmed account under the "user" extra to the login screen, which replaces
            // one already below, then finishes so back does not return here.
            startActivity(Intent(this, SBFirst::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                putExtra("user", findViewById<EditText>(R.id.et_user).text.trim().toString())
            })
            finish()
        } else {
            // Same fallback as the send handler, using the reset-failed string.
            if (result != null && !TextUtils.isEmpty(result.responseMsg)) {
                findViewById<TextView>(R.id.tv_tip_text).text =
                    result.responseMsg
            } else
                findViewById<TextView>(R.id.tv_tip_text).text =
                    getString(R.string.trrwe_tip_pwd_modification_failed)
            findViewById<LinearLayout>(R.id.ll_tip).visibility = View.VISIBLE
        }
    }


    override fun layoutId() = R.layout.activity_retrieve

    override fun initData() {

    }

    override fun initView(savedInstanceState: Bundle?) {
        bindListeners()
    }

    /**
     * Required by TextWatcher but unused; all reactions happen in afterTextChanged.
     */
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

    override fun afterTextChanged(s: Editable?) {
        when {
            // Identity comparison: s is the same Editable object the email field holds, not just
            // equal text.
            s === findViewById<EditText>(R.id.et_user).text -> {
                // During a countdown, email edits change neither the send control nor the tip, so
                // the timer's display stays as it is.
                if (!canSendCode){
                    return
                }
                // INVISIBLE rather than GONE keeps the tip's space, so the form does not shift
                // while typing.
                findViewById<LinearLayout>(R.id.ll_tip).visibility = View.INVISIBLE
                if (isEmailFormat(findViewById<EditText>(R.id.et_user).text.toString())){
                    findViewById<TextView>(R.id.tv_sendcode).setTextColor(Color.parseColor("#2979fd"))
                    findViewById<TextView>(R.id.tv_sendcode).isEnabled = true

                }else{
                    findViewById<TextView>(R.id.tv_sendcode).setTextColor(Color.parseColor("#CCCCCC"))
                    findViewById<TextView>(R.id.tv_sendcode).isEnabled = false
                }
            }
            else->{
                // Editing the code or password only clears the tip.
                findViewById<LinearLayout>(R.id.ll_tip).visibility = View.INVISIBLE
            }
        }

    }

    override fun createObserver() {
        // Each emitted result, including null, goes to its handler, which treats null as failure.
        viewModel.codeResult.observeInActivity(this) {
            //发送邮箱验证码
            handleSendCodeResult(it)
        }
        viewModel.resetResult.observeInActivity(this) {
            //重置密码
            handleResetResult(it)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Because the timer is lazy, this creates it here if no code was ever sent successfully.
        timer.reset()
    }
}
