package api.service

import app.android.ext.error
import app.clipboard.crypto.DataCipher
import com.google.gson.Gson
import com.dorviria.bestwin.appbase.UDApp
import com.dorviria.bestwin.urdao.ApiResponse
import okhttp3.Response
import okhttp3.ResponseBody
import org.json.JSONObject

class JsonBodyInterceptor : BaseResponseInterceptor() {

    var requestTag = ""


    override fun parseBody(response: Response, url: String, body: String): Response {
        var decryptedJson: JSONObject? = null

        try {
            // Any failure in decrypting, parsing or checking the code is only logged, and
            // decryptedJson stays null, so the body is passed on as it came.
            val buffRequest = DataCipher.decrypt(body)
            "Response data ：$buffRequest".error("dev")
            decryptedJson = JSONObject(buffRequest)
            // 解析解密后的 JSON
            val responseObject = Gson().fromJson(buffRequest, ApiResponse::class.java)
            // 处理响应代码 401 或 402
            if (responseObject.responseCode == 401 || responseObject.responseCode == 402) {
                // On 401 or 402 the app is sent home, but the response is still passed on.
                UDApp.instance.clearAndOpenHome()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // 获取 mediaType 并创建新响应
        // The new body keeps the original content type.
        val mediaType = response.body()?.contentType()

        // 创建新的响应体
        val newResponse = ResponseBody.create(mediaType, decryptedJson?.toString() ?: body)

        // 返回新的 Response
        return response.newBuilder().body(newResponse).build()
    }


}
