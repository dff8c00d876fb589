package com.app.lib_base.ext

import androidx.lifecycle.viewModelScope
import app.network.ApiException
import com.app.lib_base.base.viewmodel.BaseViewModel
import com.app.lib_base.model.ApiResponse
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Runs a repository call in viewModelScope and unwraps its ApiResponse: success gets data when the
 * code is 200; otherwise error gets the server's code and message. A failed call (no connection,
 * bad reply) reaches error too. The loading dialog is shown when isShowDialog and is dismissed when
 * the call ends.
 */
fun <T> BaseViewModel.request(
    block: suspend () -> ApiResponse<T>,
    success: (T) -> Any?,
    error: (ApiException) -> Any? = {},
    isShowDialog: Boolean = false,
    loadingMessage: String = "请求网络中..."
): Job = viewModelScope.launch {
    runCatching {
        if (isShowDialog) loadingChange.showDialog.value = loadingMessage
        block()
    }.onSuccess { response ->
        loadingChange.dismissDialog.value = false
        if (response.isSucces()) {
            success(response.data)
        } else {
            error(ApiException(response.code, response.msg, response.msg, 0))
        }
    }.onFailure { e ->
        loadingChange.dismissDialog.value = false
        error(ApiException(-1, null, e.toString(), 0))
    }
}

/**
 * Like request, but hands the raw result to success without looking at its code.
 */
fun <T> BaseViewModel.requestNoCheck(
    block: suspend () -> T,
    success: (T) -> Any?,
    error: (ApiException) -> Any? = {},
    isShowDialog: Boolean = false,
    loadingMessage: String = "请求网络中..."
): Job = viewModelScope.launch {
    runCatching {
        if (isShowDialog) loadingChange.showDialog.value = loadingMessage
        block()
    }.onSuccess {
        loadingChange.dismissDialog.value = false
        success(it)
    }.onFailure { e ->
        loadingChange.dismissDialog.value = false
        error(ApiException(-1, null, e.toString(), 0))
    }
}
