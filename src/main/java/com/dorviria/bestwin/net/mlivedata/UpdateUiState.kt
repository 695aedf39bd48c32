/*
 * Holds a request's result as data, message, tag and one status code that statusCode, type and
 * codeValue all read and write.
 */
package com.dorviria.bestwin.net.mlivedata

// 定义网络请求返回数据处理的样式
class UpdateUiState<T> {
    companion object {
        var defaultCode: Int = 800
        var fallbackCode: Int = 801
        val loginType: Int get() = fallbackCode
    }

    var data: T? = null
    var message = ""
    var tag = ""
    var code: Int = fallbackCode
    var statusCode: Int
        set(value) {
            code = value
        }
        get() = code

    var type: Int by this::code
    var codeValue: Int by this::code
    var successCode = 200

    /**
     * The value is computed once on first read, so later changes to successCode never change
     * isSuccess.
     */
    private val isSuccessLazy = lazy { successCode == 200 }
    val isSuccess get() = isSuccessLazy.value
}
