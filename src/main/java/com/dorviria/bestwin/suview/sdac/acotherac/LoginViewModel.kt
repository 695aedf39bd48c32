/*
 * Builds a map of login fields and sends it through one private login path, which turns the map
 * into a request body and calls the user-login service inside the base view model's request
 * helper. Both public entry points end in login, so their results land on loginResult for
 * observers. The success callback posts the service result, and the error callback posts a
 * code-500 response with empty strings.
 */
package com.dorviria.bestwin.suview.sdac.acotherac

import android.app.Application
import android.text.TextUtils
import app.clipboard.ApiRequestBuilder
import app.file.base.EventLiveData
import app.net.error.ApiResult
import com.android.jetpack.frame.InnerBaseViewModel
import com.android.jetpack.vext.request
import com.dorviria.bestwin.net.service
import com.dorviria.bestwin.urdao.ApiResponse

class LoginViewModel(application: Application): InnerBaseViewModel(application) {

    var email = ""
    var loginResult = EventLiveData<ApiResult<String>>()

    private fun login(map: HashMap<String, String>) {
        request(
            {
                val requestBody = ApiRequestBuilder.buildRequestBody(map)
                service.loginUser(requestBody)
            },
            {
                loginResult.setValue(it)
            },
            {
                // On error, observers still get a value rather than nothing, so one observer can
                // handle both branches by checking the code.
                loginResult.setValue(ApiResponse(500, "", ""))
            },
            true
        )
    }

    /**
     * 第三方登录
     */
    fun thirdPartyLogin(
        channel: String,
        channel_id: String,
        name: String?,
        avatar: String?,
        data: String?,
        invitationCode: String?
    ){
        val map = HashMap<String, String>()
        // TextUtils.isEmpty is true for null, so data!! runs only on a non-empty string; the
        // literal text "null" also counts as absent, e.g. data = "null" adds no thirdparty_email
        // key.
        if(!TextUtils.isEmpty(data) && data != "null") {
            map["thirdparty_email"] = data!!
        }
        // channel is sent on every call, while each other third-party field is added only when
        // non-empty and not "null".
        map["channel"] = channel
        if(!TextUtils.isEmpty(channel_id) && channel_id != "null") {
            map["channel_id"] = channel_id
        }
        if(!TextUtils.isEmpty(avatar) && avatar != "null") {
            map["avatar"] = avatar!!
        }
        if(!TextUtils.isEmpty(name) && name != "null") {
            map["name"] = name!!
        }
        if(!TextUtils.isEmpty(invitationCode) && invitationCode != "null") {
            map["invitation_code"] = invitationCode!!
        }

        login(map)
    }

    /**
     * 账号登录
     */
    fun loginWithEmail(channel: String, email: String, pwd: String) {
        val map = HashMap<String, String>()
        // Email login sends all three fields with no empty or "null" check, unlike the third-party
        // path.
        map["channel"] = channel
        map["email"] = email
        map["password"] = pwd

        login(map)
    }
}
