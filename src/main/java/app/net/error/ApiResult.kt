package app.net.error

/**
 * What every server answer offers its callers: the code, the message and the data of the envelope
 * {errcode, msg, result}. urdao/ApiResponse holds the envelope itself.
 */
abstract class ApiResult<T> {

    abstract val responseCode: Int

    abstract val responseMsg: String

    abstract val responseData: T

    abstract fun isSuccess(): Boolean
}
