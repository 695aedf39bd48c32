/*
 * Endpoint name constants, plus process-wide mutable fields for session and request state.
 * BaseResponseInterceptor overwrites elapsedTime and requestUrl after every response. Those two
 * fields therefore always describe the most recent call, whichever thread made it.
 */
package app.network.endpoints

object ApiEndpoints {

    const val userBehaviorCollection = "userBehaviorCollection"

    const val unreadCount: String = "unreadCount"

    const val signInAward: String = "sign_in_award"


    const val rechargeStrategies: String = "rechargeStrategies"


    const val signIn: String = "sign_in"


    const val userFunds: String = "userFunds"


    const val userRechargeOrderStatus: String = "userRechargeOrderStatus"


    const val packagesConfig: String = "packages_config"


    const val videoDislike: String = "video_dislike"

    const val reportLog: String = "reportlog"


    // 用户登录
    const val usersLogin: String = "users_login"


    // 个人中心
    const val personal: String = "personal"


    // 用户注册
    const val usersRegister: String = "users_register"


    // 视频列表
    const val videoList: String = "video_list"

    // 公告
    const val packagesAnnouncements: String = "packages_announcements"


    const val newsList: String = "getNewsList"


    // 支付方式
    const val payType: String = "paytype"


    const val topUp: String = "top_up"


    const val sendEmail: String = "send_email"


    const val changePassword: String = "change_password"


    const val paymentReport: String = "paymentReport"

    const val report: String = "report"


    const val userWithdrawOrderStatus: String = "userWithdrawOrderStatus"

    /** The back end: the system property bestwin.baseUrl, else the server stand-in on this machine. */
    var baseUrl: String = System.getProperty("bestwin.baseUrl", "http://127.0.0.1:8765/")


    var appVersion: String = ""


    var sessionId: String = ""


    /**
     * Round-trip time in milliseconds as text. For example, a request sent at 1000 with a response
     * received at 1250 stores "250".
     */
    var elapsedTime: String = ""

    /**
     * URL of the latest intercepted request, set together with elapsedTime.
     */
    var requestUrl: String = ""

    var lastBody: String = ""

    var authToken: String = ""


    var cachedBody: String = ""


    var token: String = ""
}
