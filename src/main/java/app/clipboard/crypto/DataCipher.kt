/*
 * Encrypts request JSON and decrypts responses with DesCipher, using a key built from a hex string
 * resource. Decrypted JSON is then parsed by Gson into ApiResponse objects. The key is rebuilt on
 * every access by reading the resource through UDApp.instance, so the application instance must
 * exist before any call. Parsing uses an explicit Type if one is given, otherwise the class, and
 * otherwise an erased fallback.
 */
package app.clipboard.crypto

import app.android.ext.error
import app.clipboard.DesCipher
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.dorviria.bestwin.R
import com.dorviria.bestwin.appbase.UDApp
import com.dorviria.bestwin.urdao.ApiResponse
import java.lang.reflect.Type

object DataCipher {
    //获取定义的秘钥配置值
    val key: String
        get() {
            // Each pair of hex digits becomes one character, e.g. "4142" gives "AB". The resource
            // must have an even length, or carr[i + 1] goes out of range.
            var key = ""
            val code = UDApp.instance.getString(R.string.dsga_code_Key)
            val carr = code.toCharArray()
            var i = 0
            while (i < carr.size) {
                key += Integer.parseInt("" + carr[i] + carr[i + 1], 16).toChar().toString()
                i += 2
            }
            return key
        }

    /**
     * hex字符串转string
     */
    fun hexToString(code: String): String {
        // Uses the same pair-by-pair conversion as key but accepts any input. Odd lengths also
        // overflow the index here.
        var result = ""
        val carr = code.toCharArray()
        var i = 0
        while (i < carr.size) {
            result += Integer.parseInt("" + carr[i] + carr[i + 1], 16).toChar().toString()
            i += 2
        }

        return result
    }

    /**
     * 将请求加密的数据转为JSON字符串,并做解密处理
     */
    fun decrypt(jsonString: String): String {
        // Uses the same resource-derived key as encrypt and the response parsers.
        return DesCipher.decrypt(DataCipher.key, jsonString)
    }

    /**
     * 解密返回值并转换为业务数据对象
     */
    fun <M> fromJsonResponse(
        result: String?,
        clazz: Class<M>?,
        type: Type?,
    ): ApiResponse<M> {
        // Without an explicit type, the class one gives the payload's type. M itself is erased at
        // runtime, so with neither, nested payloads come back as Gson's default maps and lists.
        val jsonData = Gson().fromJson<Any>(
            DesCipher.decrypt(key, result),
            type ?: clazz?.let { TypeToken.getParameterized(ApiResponse::class.java, it).type }
            ?: object : TypeToken<ApiResponse<M>?>() {}.type
        ) as ApiResponse<M>
        return jsonData
    }

    /**
     * 解密返回值并转换为列表数据对象
     */
    fun <M> fromJsonResponseList(
        result: String?,
        clazz: Class<M>?,
        type: Type?,
    ): ApiResponse<List<M>> {
        // The class is wrapped twice, so passing Foo parses into ApiResponse<List<Foo>>.
        val jsonData = Gson().fromJson<Any>(
            DesCipher.decrypt(key, result),
            type ?: clazz?.let { TypeToken.getParameterized(ApiResponse::class.java, TypeToken.getParameterized(List::class.java, it).type).type }
            ?: object : TypeToken<ApiResponse<List<M>>?>() {}.type
        ) as ApiResponse<List<M>>
        return jsonData
    }

    /**
     * 将JSON字符串做加密处理
     */
    fun encrypt(jsonString: String): String {
        "ensEnDataString:${jsonString.length}".error("devlog")
        return DesCipher.encrypt(this.key, jsonString)
    }
}
