package api.service

import app.clipboard.UserSession
import app.network.endpoints.ApiEndpoints
import com.dorviria.bestwin.urdao.Banner
import com.dorviria.bestwin.urdao.UserFunds
import com.dorviria.bestwin.urdao.ApiResponse
import com.dorviria.bestwin.urdao.UnreadCount
import com.dorviria.bestwin.urdao.WithdrawStatus
import com.dorviria.bestwin.urdao.RechargeOrder
import com.dorviria.bestwin.urdao.AppInit
import com.dorviria.bestwin.urdao.SignInAward
import com.dorviria.bestwin.urdao.RechargeStrategies
import com.dorviria.bestwin.urdao.UserInfo
import com.dorviria.bestwin.urdao.Announcement
import com.dorviria.bestwin.urdao.PayChannel
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST

/**
 * The back end's calls. Each path is the endpoint's ApiEndpoints name; the Domain-Name header sends
 * it to the address the init call gave for it (ApiRequestBuilder.initDomains), else to the base URL.
 * Bodies are the encrypted parameters from ApiRequestBuilder.buildRequestBody; a call without
 * parameters carries the stored token in a header instead. Answers are the
 * envelope {errcode, msg, result}, decrypted by JsonBodyInterceptor.
 */
interface ApiService {

    /** The app's setup (init). */
    @POST(ApiEndpoints.packagesConfig)
    suspend fun getPackagesConfig(): ApiResponse<AppInit>

    @Headers("Domain-Name: " + ApiEndpoints.usersLogin)
    @POST(ApiEndpoints.usersLogin)
    suspend fun loginUser(@Body body: RequestBody): ApiResponse<String>

    /** The code mailed for registering. */
    @Headers("Domain-Name: " + ApiEndpoints.sendEmail)
    @POST(ApiEndpoints.sendEmail)
    suspend fun sendCode(@Body body: RequestBody): ApiResponse<Any>

    @Headers("Domain-Name: " + ApiEndpoints.usersRegister)
    @POST(ApiEndpoints.usersRegister)
    suspend fun registerUser(@Body body: RequestBody): ApiResponse<String>

    /** The code mailed for a new password. */
    @Headers("Domain-Name: " + ApiEndpoints.sendEmail)
    @POST(ApiEndpoints.sendEmail)
    suspend fun sendEmail(@Body body: RequestBody): ApiResponse<Any>

    /** The password change. */
    @Headers("Domain-Name: " + ApiEndpoints.changePassword)
    @POST(ApiEndpoints.changePassword)
    suspend fun changePassword(@Body body: RequestBody): ApiResponse<Any>

    /** The user's own information (user centre). */
    @Headers("Domain-Name: " + ApiEndpoints.personal)
    @POST(ApiEndpoints.personal)
    suspend fun getPersonalInfo(@Header("token") token: String? = UserSession.token): ApiResponse<UserInfo>

    /** The pay types. */
    @Headers("Domain-Name: " + ApiEndpoints.payType)
    @POST(ApiEndpoints.payType)
    suspend fun getPayTypes(@Header("token") token: String? = UserSession.token): ApiResponse<ArrayList<PayChannel>>

    /** The recharge amounts. */
    @Headers("Domain-Name: " + ApiEndpoints.rechargeStrategies)
    @POST(ApiEndpoints.rechargeStrategies)
    suspend fun getRechargeStrategies(@Header("token") token: String? = UserSession.token): ApiResponse<RechargeStrategies>

    /** The recharge order: the result is the pay link, the message the order id. */
    @Headers("Domain-Name: " + ApiEndpoints.topUp)
    @POST(ApiEndpoints.topUp)
    suspend fun topUp(@Body body: RequestBody): ApiResponse<String>

    /** The state of the recharge order. */
    @Headers("Domain-Name: " + ApiEndpoints.userRechargeOrderStatus)
    @POST(ApiEndpoints.userRechargeOrderStatus)
    suspend fun getRechargeOrderStatus(@Header("token") token: String? = UserSession.token): ApiResponse<RechargeOrder>

    @Headers("Domain-Name: " + ApiEndpoints.report)
    @POST(ApiEndpoints.report)
    suspend fun reportOrder(@Body body: RequestBody): ApiResponse<String>

    @Headers("Domain-Name: " + ApiEndpoints.userBehaviorCollection)
    @POST(ApiEndpoints.userBehaviorCollection)
    suspend fun collectUserBehavior(@Body body: RequestBody): ApiResponse<Any>

    @Headers("Domain-Name: " + ApiEndpoints.paymentReport)
    @POST(ApiEndpoints.paymentReport)
    suspend fun reportPayment(@Body body: RequestBody): ApiResponse<Any>

    @Headers("Domain-Name: " + ApiEndpoints.reportLog)
    @POST(ApiEndpoints.reportLog)
    suspend fun reportLog(@Body body: RequestBody): ApiResponse<Any>

    /** The state of the withdrawal order. */
    @Headers("Domain-Name: " + ApiEndpoints.userWithdrawOrderStatus)
    @POST(ApiEndpoints.userWithdrawOrderStatus)
    suspend fun getWithdrawOrderStatus(@Header("token") token: String? = UserSession.token): ApiResponse<WithdrawStatus>

    @Headers("Domain-Name: " + ApiEndpoints.signInAward)
    @POST(ApiEndpoints.signInAward)
    suspend fun getSignInAward(@Header("token") token: String? = UserSession.token): ApiResponse<SignInAward>

    /** The news image. */
    @Headers("Domain-Name: " + ApiEndpoints.newsList)
    @POST(ApiEndpoints.newsList)
    suspend fun getNewsList(@Header("token") token: String? = UserSession.token): ApiResponse<Banner>

    /** The daily sign-in. */
    @Headers("Domain-Name: " + ApiEndpoints.signIn)
    @POST(ApiEndpoints.signIn)
    suspend fun signIn(@Header("token") token: String? = UserSession.token): ApiResponse<Any>

    /** The home tab's notices. */
    @Headers("Domain-Name: " + ApiEndpoints.packagesAnnouncements)
    @POST(ApiEndpoints.packagesAnnouncements)
    suspend fun getAnnouncements(@Header("token") token: String? = UserSession.token): ApiResponse<List<Announcement>>

    /** The user's funds (home tab header). */
    @Headers("Domain-Name: " + ApiEndpoints.userFunds)
    @POST(ApiEndpoints.userFunds)
    suspend fun getUserFunds(@Header("token") token: String? = UserSession.token): ApiResponse<UserFunds>

    /** The count of unread messages (home tab badge). */
    @Headers("Domain-Name: " + ApiEndpoints.unreadCount)
    @POST(ApiEndpoints.unreadCount)
    suspend fun getMessageCount(@Header("token") token: String? = UserSession.token): ApiResponse<UnreadCount>
}
