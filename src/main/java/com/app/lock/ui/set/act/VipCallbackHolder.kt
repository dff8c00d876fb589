package com.app.lock.ui.set.act

import callback.Callback
import kotlin.jvm.internal.r_2

/**
 * Keeps the activity and callback together in one Callback instance.
 */
class VipCallbackHolder(val activity: VipActivity, val callback: r_2<*>) : Callback
