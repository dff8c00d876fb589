package com.app.lib_base.model

/**
 * A VIP product of the server's list: id is what pay_member sends, title and amount are shown.
 */
data class MemberProductListBean(
    val id: String = "",
    val title: String = "",
    val amount: String = ""
)
