/*
 * Signs a user in with email and password, Google or Facebook, then opens the home screen.
 * initView fills in the account field, stores any code the clipboard helper delivers in openId,
 * and wires the views. Every login path calls the view model, and each value on its loginResult is
 * handled by handleLoginResult. Google's answer arrives in onActivityResult under request code
 * 220, and all other results are passed to the Facebook callbackManager. The Facebook path runs
 * from the login callback through requestFacebookProfile and handleFacebookProfile to
 * fetchProfilePicture, and then to thirdPartyLogin. Clipboard reading starts in onResume and its
 * retry is cancelled in onPause.
 */
package com.dorviria.bestwin.suview.sdac.acotherac

import android.content.Intent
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
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.GraphRequest
import com.facebook.GraphResponse
import com.facebook.HttpMethod
import com.facebook.Profile
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.dorviria.bestwin.R
import com.dorviria.bestwin.appbase.AppBaseActivity
import com.dorviria.bestwin.appbase.UDApp
import com.dorviria.bestwin.iurecustom.tvview.SpanTextView
import com.dorviria.bestwin.suview.sdac.shome.MSGHomeAc
import org.json.JSONException
import org.json.JSONObject
import app.android.ext.error
import app.android.ext.setOnClickListeners
import app.android.ext.toJson
import com.app.module.event.account.LoginStateEvent
import app.clipboard.UserSession
import app.clipboard.ClipboardHelper
import app.clipboard.isValidEmail
import app.net.error.ApiResult
import app.touch.span.highlightText
import app.ui.binding.LoginActivityBinding

/**
 * Registers itself as the TextWatcher on both input fields, so any edit hides the error tip.
 */
class SBFirst : AppBaseActivity<LoginViewModel, LoginActivityBinding>(), TextWatcher {
    /**
     * Filled by the clipboard helper callback and passed as the last argument of every
     * thirdPartyLogin call; it stays null if no code arrived before sign-in.
     */
    var openId : String? = null
    var lastTag: String = ""
    var clipboardHelper: ClipboardHelper = ClipboardHelper()

    /**
     * onActivityResult compares against this to tell the Google result apart from results that go
     * to Facebook's callbackManager.
     */
    private val signInRequestCode = 220

    /**
     * Facebook read permissions; the email granted here is what handleFacebookProfile later reads
     * from the profile.
     */
    private val permissions = listOf("public_profile", "email", "user_link")

    /**
     * The same instance receives both registerCallback and the forwarded onActivityResult, which
     * is how the Facebook callback gets its result.
     */
    private val callbackManager by lazy {
        CallbackManager.Factory.create()
    }

    /**
     * Asks Google for an ID token for the server client ID string resource, plus the user's email.
     */
    private val googleSignInOptions by lazy {
        GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken(getString(R.string.server_client_id))
            .requestEmail()
            .build()
    }

    /**
     * Used only for the silent sign-in in checkFacebookSession.
     */
    private val googleSignInClient by lazy {
        GoogleSignIn.getClient(this, googleSignInOptions)
    }

    /**
     * The intent is built on the first Google button click and reused on later clicks.
     */
    private val signInIntent by lazy {
        GoogleSignIn.getClient(this, googleSignInOptions).getSignInIntent()
    }




    /**
     * setupViews attaches the text watchers after the account field is prefilled, so the prefill
     * does not fire afterTextChanged.
     */
    override fun initView(savedInstanceState: Bundle?) {
        checkFacebookSession()

        val lastAccount = if (TextUtils.isEmpty(UserSession.getString("Lastaccount"))) null else UserSession.getString("Lastaccount")
        val user = intent?.getStringExtra("user")
        val username = if (!TextUtils.isEmpty(user)) user else lastAccount
        if (username != null) {
            findViewById<EditText>(R.id.et_user).setText(username)
        }

        // The callback may run later, and the most recent code replaces the previous one.
        clipboardHelper.listenForCode(this) { code  ->
            openId = code
        }

        setupViews()
    }

    /**
     * Hides the tip shown by isInputValid or handleLoginResult as soon as either field changes.
     */
    override fun afterTextChanged(s: Editable?) {
        findViewById<LinearLayout>(R.id.ll_tip).visibility = View.INVISIBLE
    }
    override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    /**
     * Results from both email and third-party logins arrive here.
     */
    override fun createObserver() {
        viewModel.loginResult.observe(this) { result->
            handleLoginResult(result)
        }
    }

    override fun initData() {

    }

    override fun layoutId(): Int {
        return R.layout.activity_login
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == signInRequestCode) {
            val task = GoogleSignIn.getSignedInAccountFromIntent(data)
            try {
                // getResult throws ApiException on failure, which the catch turns into a toast.
                val account = task.getResult(ApiException::class.java)!!
                val loginInfo = account.toJson()
                "--${account.email}google result info:$loginInfo ".error("liu")
                // Provider type "3" marks Google. Appending "" turns a null id or name into the
                // text "null", and a null photo URL becomes "null" as well.
                viewModel.thirdPartyLogin("3", account.id + "", account.displayName + "", account.photoUrl.toString(), account.email,openId)
            } catch (e: ApiException) {
                "google result ApiException :$e ".error("liu")
                Toast.makeText(this, getString(R.string.vdas_google_login_failed)
                    , Toast.LENGTH_SHORT).show()
            }
        } else {
            // Anything that is not the Google request code goes to Facebook's callbackManager,
            // which completes the LoginManager flow; super runs in both cases.
            callbackManager.onActivityResult(requestCode, resultCode, data)
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onPause() {
        super.onPause()
        // Stops any pending clipboard retry while the activity is not visible.
        clipboardHelper.cancelRetry()
    }

    override fun onResume() {
        super.onResume()
        // Checks the clipboard for a code each time the activity comes to the front.
        clipboardHelper.readClipboard()
    }

    /**
     * Refreshes an existing Google sign-in silently and ignores the result. Logs out any current
     * Facebook profile, so the Facebook button starts a fresh login.
     */
    private fun checkFacebookSession() {
        if (GoogleSignIn.getLastSignedInAccount(this) != null) {
            googleSignInClient.silentSignIn().addOnCompleteListener(this) {}
        }
        if (Profile.getCurrentProfile() != null) {
            LoginManager.getInstance().logOut()
        }
    }

    private fun setupViews() {
         findViewById<EditText>(R.id.et_user).addTextChangedListener(this@SBFirst)
         findViewById<EditText>(R.id.et_pwd).addTextChangedListener(this@SBFirst)
        findViewById<SpanTextView>(R.id.tv_go_sing_up).enableSpans()
        // Rebuilds the label so the highlight phrase is clickable; the click opens NICSecondAc.
        findViewById<SpanTextView>(R.id.tv_go_sing_up).text = highlightText(
            findViewById<SpanTextView>(R.id.tv_go_sing_up).text.toString(),
            resources.getColor(R.color.ui_login_go),
            arrayOf(getString(R.string.sdeq_go_sing_up_highlight))) {
            startActivity(Intent(this, NICSecondAc::class.java))
        }
        // One listener for all buttons, dispatched by the clicked view
        setOnClickListeners(
            findViewById<ImageView>(R.id.iv_back),
            findViewById<LinearLayout>(R.id.ll_mode_google),
            findViewById<LinearLayout>(R.id.ll_mode_facebook),
            findViewById<TextView>(R.id.tv_forgot_password),
            findViewById<TextView>(R.id.tv_login)
        ) {
            // The clicked view is matched by equality against the same views found by id.
            when (it) {
                findViewById<ImageView>(R.id.iv_back) -> {
                    finish()
                }
                findViewById<TextView>(R.id.tv_forgot_password) -> {
                    startActivity(Intent(this, UYThirdAC::class.java))
                }
                findViewById<TextView>(R.id.tv_login) -> {
                    // When validation fails, isInputValid has already shown its tip, and no
                    // request is sent.
                    if(isInputValid()){
                        findViewById<LinearLayout>(R.id.ll_tip).visibility = View.INVISIBLE
                        // Type "1" means email login; both fields are trimmed before sending.
                        viewModel.loginWithEmail("1", findViewById<EditText>(R.id.et_user).text.trim().toString(), findViewById<EditText>(R.id.et_pwd).text.trim().toString())
                    }
                }
                findViewById<LinearLayout>(R.id.ll_mode_google) -> {
                    startActivityForResult(
                        signInIntent,
                        signInRequestCode,
                    )
                }
                findViewById<LinearLayout>(R.id.ll_mode_facebook) -> {
                    // Starts the Facebook login, then registers the callback on the shared
                    // callbackManager; the result only reaches it later, through onActivityResult.
                    LoginManager.getInstance().logInWithReadPermissions(this, permissions)
                    LoginManager.getInstance().registerCallback(
                        callbackManager,
                        object : FacebookCallback<LoginResult> {
                            override fun onSuccess(loginResult: LoginResult) {
                                // A successful login continues to the profile request; cancel and
                                // error show the same toast.
                                requestFacebookProfile(loginResult.accessToken)
                            }

                            override fun onCancel() {
                                Toast.makeText(
                                    this@SBFirst,
                                    getString(R.string.bffs_facebook_login_failed),
                                    Toast.LENGTH_SHORT
                                ).show()
                            }

                            override fun onError(error: FacebookException) {
                                Toast.makeText(
                                    this@SBFirst,
                                    getString(R.string.bffs_facebook_login_failed),
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                        },
                    )
                }
            }
        }
    }


    /**
     * The checks run in order: empty account, empty password, then email format, and the first
     * failing check sets the tip. With both fields empty, only the email tip appears.
     */
    private fun isInputValid() : Boolean{
        if (TextUtils.isEmpty(findViewById<EditText>(R.id.et_user).text.trim().toString())) {
            findViewById<TextView>(R.id.tv_tip_text).text = getString(R.string.sdfse_tip_email)
            findViewById<LinearLayout>(R.id.ll_tip).visibility = View.VISIBLE
            return false
        }
        if (TextUtils.isEmpty(findViewById<EditText>(R.id.et_pwd).text.trim().toString())) {
            findViewById<TextView>(R.id.tv_tip_text).text = getString(R.string.smkdn_tip_correct_pwd)
            findViewById<LinearLayout>(R.id.ll_tip).visibility = View.VISIBLE
            return false
        }
        if (!isValidEmail(findViewById<EditText>(R.id.et_user).text.trim().toString())) {
            findViewById<TextView>(R.id.tv_tip_text).text = getString(R.string.ssas_tip_correct_email)
            findViewById<LinearLayout>(R.id.ll_tip).visibility = View.VISIBLE
            return false
        }
        return true
    }

    /**
     * If the id is null or empty it returns without calling either callback method.
     */
    fun fetchProfilePicture(facebookUserId: String?, callback: FacebookProfileCallback) {
        if (facebookUserId == null || facebookUserId.isEmpty()) return

        // With redirect false, Graph returns JSON whose "data" object holds the URL instead of
        // redirecting to the image; the size asked for is 500 by 500.
        val params = Bundle().apply {
            putBoolean("redirect", false)
            putString("height", "500")
            putString("type", "normal")
            putString("width", "500")
        }

        GraphRequest(
            AccessToken.getCurrentAccessToken(),
            "/$facebookUserId/picture",
            params,
            HttpMethod.GET,
            GraphRequest.Callback { response ->
                if (response?.error != null) {
                    callback.onError(getString(R.string.bffs_facebook_login_failed))
                    return@Callback
                }

                // A response without a JSON body or "data" object is reported through onError.
                response?.jsonObject?.getJSONObject("data")?.let { data ->
                    callback.onSuccess(data)
                } ?: callback.onError(getString(R.string.bffs_facebook_login_failed))
            }
        ).executeAsync()
    }

    /**
     * Lets handleFacebookProfile choose what happens on a picture success or failure.
     */
    interface FacebookProfileCallback {
        @Throws(JSONException::class)
        fun onSuccess(picture: JSONObject)
        fun onError(error: String?)
    }

    /**
     * Asks Graph for the logged-in user's listed fields, and passes the result to
     * handleFacebookProfile.
     */
    fun requestFacebookProfile(accessToken: AccessToken) {
        GraphRequest.newMeRequest(accessToken) { json, response ->
            handleFacebookProfile(json, response)
        }.apply {
            parameters = Bundle().apply {
                putString("fields", "id,name,link,birthday,first_name,last_name,email,gender,verified,locale")
            }
        }.executeAsync()
    }

    /**
     * A null profile JSON shows the failure toast. Otherwise login goes ahead with provider type
     * "2" whether or not the picture was found.
     */
    private fun handleFacebookProfile(json: JSONObject?, response: GraphResponse?) {
        json?.let {
            val userId = it.optString("id")
            fetchProfilePicture(userId, object : FacebookProfileCallback {
                @Throws(JSONException::class)
                override fun onSuccess(headJson: JSONObject) {
                    // Uses the picture's "url" field as the avatar.
                    viewModel.thirdPartyLogin("2", userId, it.optString("name"),
                        headJson.getString("url"),it.optString("email") ,openId)
                }

                // If the picture fetch fails, login still proceeds with an empty avatar URL.
                override fun onError(error: String?) {
                    viewModel.thirdPartyLogin("2", userId, it.optString("name"),
                        "",it.optString("email"),openId)
                }
            })
        } ?: Toast.makeText(this, getString(R.string.bffs_facebook_login_failed), Toast.LENGTH_SHORT).show()
    }


    /**
     * Success needs isSuccess plus a non-empty string in responseData, which is saved as the
     * token.
     */
    private fun handleLoginResult(result: ApiResult<*>?) {
        if (result != null) {
            if (result.isSuccess() && !TextUtils.isEmpty(result.responseData as String?)) {
                UserSession.saveToken(result.responseData as String)
                // After a Google or Facebook login with an empty account field, the stored last
                // account is kept as it was.
                if (!TextUtils.isEmpty(findViewById<EditText>(R.id.et_user).text.trim().toString())) {
                    UserSession.put("Lastaccount", findViewById<EditText>(R.id.et_user).text.trim().toString())
                }
                // Opens home with action 0, posts login state 1 and closes this screen.
                val loginIntent = Intent(this, MSGHomeAc::class.java)
                loginIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                loginIntent.putExtra("action", 0)
                startActivity(loginIntent)
                UDApp.appLiveData.loginEvent.value = LoginStateEvent(1)
                finish()
            } else {
                // Shows the default message unless the server sent a non-empty one, which replaces
                // it.
                findViewById<TextView>(R.id.tv_tip_text).text = getString(R.string.sdfs_code_Key)
                if (!TextUtils.isEmpty(result.responseMsg)) {
                    findViewById<TextView>(R.id.tv_tip_text).text = (result.responseMsg)
                }
                findViewById<LinearLayout>(R.id.ll_tip).visibility = View.VISIBLE
            }
        } else {
            // A null result shows the default message too.
            findViewById<TextView>(R.id.tv_tip_text).text = getString(R.string.sdfs_code_Key)
            findViewById<LinearLayout>(R.id.ll_tip).visibility = View.VISIBLE
        }
    }

}
