/*
 * Holds application configuration: service keys and addresses, price values, a withdraw rate and
 * app version details.
 */
package com.app.lib_base.model

/**
 * All parameters have defaults, so Kotlin also generates a no-argument constructor for it.
 */
data class ConfigBean(
    var ry_app_key: String = "",
    var websocket_server_address: String = "",
    var silver_price: Int = 0,
    var gold_price: Int = 0,
    var drill_price: Int = 0,
    var platina_price: Int = 0,
    var violet_price: Int = 0,
    var europe_price: Int = 0,
    var dial_price: Int = 0,
    var withdraw_rate: Float = 0f,
    var agora_app_id: String = "",
    var version_app:String="",
    var version_note:String="",
    var version_down_url:String="",
    var tencentyun_im_appid:String="",
    var five_price: Int = 0,
    var six_price: Int = 0,
    var version_is_force_update:Int=0,
)
