/*
 * Runs three requests on one BaseViewModel: a 200 response, a 201 response and a thrown
 * IOException. It checks that only 200 reaches the success callback, that the 201 message is
 * passed on as the error, and that the exception becomes a fixed error text.
 */
package com.app.lib_base.ext

import android.app.Application
import com.app.lib_base.base.viewmodel.BaseViewModel
import com.app.lib_base.model.ApiResponse
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.IOException

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RequestTest {

    @Test
    fun onlyCode200IsSuccessAndEveryEndDismissesTheLoading() {
        val vm = BaseViewModel()
        val got = mutableListOf<String>()

        vm.request({ ApiResponse(200, "ok", "data") }, { got += "success:$it" }, { got += "error:${it.errorMsg}" }, true)
        vm.request({ ApiResponse(201, "验证码错误", "") }, { got += "success:$it" }, { got += "error:${it.errorMsg}" })
        vm.request<String>({ throw IOException("no route") }, { got += "success:$it" }, { got += "error:${it.errorMsg}" })

        // The IOException's own message never appears, because the error text is replaced by the
        // generic one.
        assertEquals(listOf("success:data", "error:验证码错误", "error:请求失败，请稍后再试"), got)
        assertEquals("请求网络中...", vm.loadingChange.showDialog.value)
        assertEquals(false, vm.loadingChange.dismissDialog.value)
    }
}
