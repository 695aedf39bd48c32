/*
 * Runs the sign-up form. The email field feeds RegisterViewModel.sendCode, and the submit button
 * validates all fields locally before calling register. Results return through the view model's
 * codeResult and registerResult, which createObserver routes to the two handlers. A successful
 * code send starts a countdown on the send button that blocks resending until it ends. Every error
 * appears in a single tip line; tapping a button hides it and editing any watched field makes it
 * invisible. The clipboard helper reads on resume and stops retrying on pause.
 */
package com.dorviria.bestwin.suview.sdac.acotherac

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.Toast
import app.clipboard.UserSession
import app.clipboard.ClipboardHelper
import app.clipboard.isValidEmail
import app.home.countdown.CountdownHandler
import app.net.error.ApiResult
import app.ui.binding.RegisterBinding
import com.app.module.event.account.LoginStateEvent
import com.dorviria.bestwin.R
import com.dorviria.bestwin.appbase.AppBaseActivity
import com.dorviria.bestwin.appbase.UDApp
import com.dorviria.bestwin.suview.sdac.shome.MSGHomeAc

/**
 * 注册：email, code sent by email, password twice and an optional invitation code (filled from an
 * 8-character code on the clipboard, as on the login page). A successful register logs the user in
 * as SBFirst does: token saved, home opened.
 */
class NICSecondAc : AppBaseActivity<RegisterViewModel, RegisterBinding>(), TextWatcher {

    /**已经成功发送验证码，防止连续点击重复发送*/
    private var canSendCode = true

    /**
     * Applies to both password fields, so one toggle shows or hides them together.
     */
    private var showPwd = false

    var clipboardHelper: ClipboardHelper = ClipboardHelper()

    /**
     * Built on first use and bound to the send-code button; its end callback is what re-enables
     * sending.
     */
    private val timer: CountdownHandler by lazy {
        CountdownHandler(mDatabind.tvSendCode)
            .setTimeEndListener(object : CountdownHandler.TimeEndListener {
                override fun onTimeEnd() {
                    canSendCode = true
                }
            })
    }

    override fun layoutId(): Int = R.layout.activity_register

    override fun initView(savedInstanceState: Bundle?) {
        // This activity is the single watcher for four fields. The invitation field is not
        // watched, so editing it leaves a shown tip in place.
        mDatabind.etUser.addTextChangedListener(this)
        mDatabind.etCode.addTextChangedListener(this)
        mDatabind.etPwd.addTextChangedListener(this)
        mDatabind.etPwd2.addTextChangedListener(this)

        clipboardHelper.listenForCode(this) { code ->
            if (TextUtils.isEmpty(mDatabind.etInvitationCode.text)) {
                mDatabind.etInvitationCode.setText(code)
            }
        }

        mDatabind.ivBack.setOnClickListener { finish() }
        mDatabind.tvGoSignIn.setOnClickListener {
            startActivity(Intent(this, SBFirst::class.java))
            // This screen finishes once the login screen starts.
            finish()
        }
        mDatabind.ivShowPwd.setOnClickListener {
            showPwd = !showPwd
            val method = if (showPwd) HideReturnsTransformationMethod.getInstance()
            else PasswordTransformationMethod.getInstance()
            mDatabind.etPwd.transformationMethod = method
            mDatabind.etPwd2.transformationMethod = method
        }
        mDatabind.tvSendCode.setOnClickListener {
            // The old tip is cleared on every tap, even when the tap is then ignored.
            mDatabind.llTip.visibility = View.GONE
            // canSendCode turns false only after a successful send, in handleSendCodeResult, and
            // true again when the countdown ends.
            if (!canSendCode) return@setOnClickListener
            if (!isValidEmail(mDatabind.etUser.text.trim().toString())) {
                showTip(getString(R.string.ssas_tip_correct_email))
                return@setOnClickListener
            }
            mViewModel.sendCode(mDatabind.etUser.text.trim().toString())
        }
        mDatabind.tvLogin.setOnClickListener {
            if (validateForm()) {
                mDatabind.llTip.visibility = View.GONE
                mViewModel.register(
                    mDatabind.etUser.text.trim().toString(),
                    mDatabind.etCode.text.trim().toString(),
                    mDatabind.etPwd.text.trim().toString(),
                    mDatabind.etInvitationCode.text.trim().toString()
                )
            }
        }
    }

    override fun createObserver() {
        // Both observers are bound to this activity's lifecycle and receive every result the view
        // model sets, including the failure values it posts.
        mViewModel.codeResult.observe(this) {
            handleSendCodeResult(it)
        }
        mViewModel.registerResult.observe(this) {
            handleRegisterResult(it)
        }
    }

    /**
     * 表单基础信息验证：only the first failure is shown.
     */
    private fun validateForm(): Boolean {
        // Every field is trimmed before it is checked. A password made only of spaces therefore
        // counts as empty.
        return when {
            !isValidEmail(mDatabind.etUser.text.trim().toString()) -> {
                showTip(getString(R.string.ssas_tip_correct_email))
                false
            }
            TextUtils.isEmpty(mDatabind.etCode.text.trim()) -> {
                showTip(getString(R.string.sdfa_correct_code))
                false
            }
            TextUtils.isEmpty(mDatabind.etPwd.text.trim()) -> {
                showTip(getString(R.string.smkdn_tip_correct_pwd))
                false
            }
            // Because both values are trimmed, "abc" and "abc " count as matching.
            mDatabind.etPwd.text.trim().toString() != mDatabind.etPwd2.text.trim().toString() -> {
                showTip(getString(R.string.sdks_tip_passwords_different))
                false
            }
            else -> true
        }
    }

    private fun showTip(text: String) {
        mDatabind.tvTipText.text = text
        mDatabind.llTip.visibility = View.VISIBLE
    }

    /**
     * 发送验证码回调
     */
    private fun handleSendCodeResult(result: ApiResult<Any>?) {
        // A failed request reaches this handler as code 500 with an empty message, so it falls
        // through to the generic text in the last branch.
        if (result != null && result.isSuccess()) {
            canSendCode = false
            // Sending is locked before the countdown starts, and only the countdown's end unlocks
            // it.
            timer.start()
            Toast.makeText(this, getString(R.string.sdfs_tip_email_code_send), Toast.LENGTH_SHORT).show()
        } else if (result != null && !TextUtils.isEmpty(result.responseMsg)) {
            showTip(result.responseMsg)
        } else {
            showTip(getString(R.string.mkds_tip_email_code_send_err))
        }
    }

    /**
     * 注册回调：the token is saved and home opens, as after a login.
     */
    private fun handleRegisterResult(result: ApiResult<String>?) {
        // A success that carries no token is handled like a failure.
        if (result != null && result.isSuccess() && !TextUtils.isEmpty(result.responseData)) {
            UserSession.saveToken(result.responseData)
            // The trimmed email is saved under "Lastaccount".
            UserSession.put("Lastaccount", mDatabind.etUser.text.trim().toString())
            val intent = Intent(this, MSGHomeAc::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.putExtra("action", 0)
            // Home opens with action 0, then the login event is posted, and only then does this
            // screen finish.
            startActivity(intent)
            // 1 after a login, as SBFirst posts it.
            UDApp.appLiveData.loginEvent.value = LoginStateEvent(1)
            finish()
        } else if (result != null && !TextUtils.isEmpty(result.responseMsg)) {
            showTip(result.responseMsg)
        } else {
            // Reached when the result is null, which RegisterViewModel posts when the request
            // fails, or when a failure carries no message.
            showTip(getString(R.string.sdfs_code_Key))
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        // INVISIBLE rather than GONE keeps the tip's space, so the form does not shift while the
        // user types.
        mDatabind.llTip.visibility = View.INVISIBLE
    }

    override fun onResume() {
        super.onResume()
        // Reading on every resume picks up a code copied while the user was in another app.
        clipboardHelper.readClipboard()
    }

    override fun onPause() {
        super.onPause()
        clipboardHelper.cancelRetry()
    }

    override fun onDestroy() {
        super.onDestroy()
        // timer is lazy, so resetting it here also builds it when it was never used.
        timer.reset()
    }
}
