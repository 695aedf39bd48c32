/*
 * Backs an email registration screen: sendCode and register each build a map of form fields, turn
 * it into a request body, call the shared service inside request, and post the outcome to an
 * EventLiveData the screen observes. Failures still post a value, so observers hear back either
 * way.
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

class RegisterViewModel(application: Application) : InnerBaseViewModel(application) {

    var email = ""
    /**
     * Gets the send-code result; on error it instead gets an ApiResponse with code 500 and empty
     * strings.
     */
    var codeResult = EventLiveData<ApiResult<Any>>()
    /**
     * Gets the registration result, or null on error, so observers must handle null.
     */
    var registerResult = EventLiveData<ApiResult<String>>()


    fun sendCode(email: String) {
        val params = HashMap<String, String>()
        params["type"] = "1"
        params["email"] = email
        request(
                block = {
                    service.sendCode(ApiRequestBuilder.buildRequestBody(params))
                },
                success = {
                    codeResult.setValue(it)
                },
                error = {
            codeResult.setValue(ApiResponse(500, "", ""))
        }, true
        )
    }

    fun register(account:String,code:String,pwd:String,invitation:String) {
        val params = HashMap<String, String>()
        params["channel"] = "1"
        params["email"] = account
        params["password"] = pwd
        params["code"] = code
        // The invitation code is sent only when non-empty; an empty string leaves the key out of
        // the request.
        if(!TextUtils.isEmpty(invitation)){
            params["invitation_code"] = invitation
        }
        request(
                block = {
                    service.registerUser(ApiRequestBuilder.buildRequestBody(params))
                },
                success = {
                    registerResult.setValue(it)
                },
                error = {
            registerResult.setValue(null)
        }, true
        )
    }
}
