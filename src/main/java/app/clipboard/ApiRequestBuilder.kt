package app.clipboard

import app.clipboard.crypto.DataCipher
import app.network.endpoints.ApiEndpoints
import com.dorviria.bestwin.urdao.AppInit
import me.jessyan.retrofiturlmanager.RetrofitUrlManager
import okhttp3.MediaType
import okhttp3.RequestBody
import org.json.JSONObject

/**
 * Request bodies: the caller's parameters plus the common ones, as JSON encrypted by DataCipher.
 * Also registers the per-endpoint addresses that the init call returns.
 */
object ApiRequestBuilder {

    /**
     * Adds the values every request carries to params and returns it.
     */
    fun addCommonParams(params: HashMap<String, String>): HashMap<String, String> {
        params["appVersion"] = ApiEndpoints.appVersion
        params["sessionId"] = ApiEndpoints.sessionId
        params["lastBody"] = ApiEndpoints.lastBody
        params["elapsedTime"] = ApiEndpoints.elapsedTime
        params["requestUrl"] = ApiEndpoints.requestUrl
        params["token"] = UserSession.token ?: ""
        return params
    }

    fun buildRequestBody(params: HashMap<String, String>): RequestBody {
        val json = JSONObject(addCommonParams(params) as Map<*, *>).toString()
        return RequestBody.create(MediaType.parse("text/plain; charset=utf-8"), DataCipher.encrypt(json))
    }

    /**
     * Each interface_address entry becomes the domain of the endpoint whose ApiEndpoints name the
     * service's Domain-Name header carries; an empty entry registers nothing.
     */
    fun initDomains(init: AppInit?) {
        val address = init?.interface_address ?: return
        val domains = linkedMapOf(
            ApiEndpoints.packagesConfig to address.packages_config,
            ApiEndpoints.usersRegister to address.users_register,
            ApiEndpoints.usersLogin to address.users_login,
            ApiEndpoints.personal to address.users_center,
            ApiEndpoints.sendEmail to address.send_email,
            ApiEndpoints.changePassword to address.change_password,
            ApiEndpoints.packagesAnnouncements to address.packages_announcements,
            ApiEndpoints.signInAward to address.sign_in_award,
            ApiEndpoints.signIn to address.sign_in,
            ApiEndpoints.rechargeStrategies to address.recharge_strategies,
            ApiEndpoints.payType to address.pay_type,
            ApiEndpoints.topUp to address.top_up,
            ApiEndpoints.userRechargeOrderStatus to address.userRechargeOrderStatus,
            ApiEndpoints.report to address.report,
            ApiEndpoints.paymentReport to address.paymentReport,
            ApiEndpoints.userFunds to address.userFunds,
            ApiEndpoints.unreadCount to address.unreadCount,
            ApiEndpoints.userWithdrawOrderStatus to address.userWithdrawOrderStatus,
            ApiEndpoints.reportLog to address.reportToLog,
            ApiEndpoints.userBehaviorCollection to address.userBehaviorCollection,
            ApiEndpoints.newsList to address.getNewsList,
        )
        for ((name, url) in domains) {
            // Gson leaves a missing entry null although the field is declared non-null.
            @Suppress("SENSELESS_COMPARISON")
            if (url != null && url.isNotEmpty()) {
                RetrofitUrlManager.getInstance().putDomain(name, url)
            }
        }
    }
}
