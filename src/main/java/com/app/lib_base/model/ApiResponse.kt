/*
 * Carries a server reply's code, message and typed payload through the BaseResponse accessor
 * overrides.
 */
package com.app.lib_base.model

import app.network.BaseResponse

data class ApiResponse<T>(val code:Int,val msg:String,val data:T):BaseResponse() {
    override fun getResponseCode(): Int {
        return code;
    }

    override fun getResponseData(): T {
        return data;
    }

    override fun getResponseMsg(): String {
        return msg;
    }

    /**
     * Only code 200 counts as success, so 201 fails.
     */
    override fun isSucces(): Boolean {
        return code == 200;
    }
}
