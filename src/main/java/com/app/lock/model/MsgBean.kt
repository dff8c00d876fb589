/*
 * Holds one record's strings and integer flags; defaults of empty or zero allow a no-argument
 * constructor.
 */
package com.app.lock.model

import java.io.Serializable

data class MsgBean(
    var id:String = "",
    var mid:String = "",
    var remark:String = "",
    var content:String = "",
    var r_id:Int = 0,
    var status:Int = 0,
    var is_read:Int = 0,
    var create_time:String = "",
    var add_time:String = ""
) :
    Serializable {
}
