/*
 * Runs a suspending API call in the view model's coroutine scope, optionally posting
 * loading-dialog show and dismiss events around it, logs the outcome, and passes the result to
 * success or a mapped error callback.
 */
package com.android.jetpack.vext

import androidx.lifecycle.viewModelScope
import com.android.jetpack.frame.InnerBaseViewModel
import com.android.jetpack.request.RequestException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.android.ext.info
import app.android.ext.toJson
import app.net.error.ApiResult
import app.net.error.ExceptionMapper

fun <T> InnerBaseViewModel.request(
  block: suspend () -> ApiResult<T>,
  success: (ApiResult<T>) -> Unit,
  error: (RequestException) -> Unit = {},
  isShowDialog: Boolean = false,
  loadingMessage: String = ""
): Job {
  return viewModelScope.launch {
    // runCatching also catches anything thrown by the showDialog post, so such failures reach the
    // error callback too.
    runCatching {
      //是否打开loding
      if (isShowDialog) showDialog.postValue(loadingMessage)
      block.invoke()
    }.onSuccess {
      // Dismiss is posted before success runs, so the dialog closes even if success throws.
      if (isShowDialog) dismissDialog.postValue(false)
      ("onSuccess：" + it.toJson()).info()
      success(it)
    }.onFailure {
      //是否关闭loding
      if (isShowDialog) dismissDialog.postValue(false)
      //打印错误消息
      ("onFailure：" + it.message).info()
      // Any Throwable from block is mapped to RequestException first; the default error callback drops
      // it.
      error(ExceptionMapper.mapThrowable(it))
    }
  }
}
