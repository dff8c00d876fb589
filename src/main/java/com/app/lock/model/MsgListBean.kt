/*
 * Groups two mutable lists of MsgBean, each starting empty rather than null.
 */
package com.app.lock.model

import java.io.Serializable

data class MsgListBean(
    var apply_list:ArrayList<MsgBean> = arrayListOf(),
    var massage_list:ArrayList<MsgBean> = arrayListOf()
) :
    Serializable {
}
