/*
 * Runs the password-reset flow as two separate requests: one asks the server to email a code, the
 * other sends that code with a new password. Each turns a string map into a request body, runs the
 * service call through request, and posts to its own event live data.
 */
package com.dorviria.bestwin.suview.sdac.acotherac

import android.app.Application
import app.file.base.EventLiveData
import app.clipboard.ApiRequestBuilder
import app.net.error.ApiResult
import com.android.jetpack.frame.InnerBaseViewModel
import com.android.jetpack.vext.request
import com.dorviria.bestwin.net.service
import com.dorviria.bestwin.urdao.ApiResponse

class RetrievePasswordViewModel(application: Application) : InnerBaseViewModel(application) {

    var email = ""
    var resetResult = EventLiveData<ApiResult<Any>>()
    var codeResult = EventLiveData<ApiResult<Any>>()

    fun requestEmailCode(email: String){
        val map = HashMap<String, String>()
        map["email"] = email
        // type is always the fixed string "2" for code requests made here.
        map["type"] = "2"
        request(
            {
                val requestBody = ApiRequestBuilder.buildRequestBody(map)
                service.sendEmail(requestBody)
            },
            {
                codeResult.setValue(it)
            },
            {
                codeResult.setValue(ApiResponse(500, "", ""))
            },
            true
        )
    }

    fun resetPassword(account: String, code: String, pwd: String) {
        val map = HashMap<String, String>()
        map["email"] = account
        map["code"] = code
        map["password"] = pwd
        // password_confirmation repeats pwd, so the confirmation always matches.
        map["password_confirmation"] = pwd
        request(
            {
                service.changePassword(ApiRequestBuilder.buildRequestBody(map))
            },
            {
                resetResult.setValue(it)
            },
            {
                // Here the error path posts null, not a code-500 response, so resetResult
                // observers must handle null.
                resetResult.setValue(null)
            }
        )
    }
}
