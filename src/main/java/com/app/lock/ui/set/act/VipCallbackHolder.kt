package com.app.lock.ui.set.act

import kotlin.jvm.internal.Ref
import listener.OnDialogBtnClickListener

/**
 * Keeps the activity and callback together in one OnDialogBtnClickListener instance.
 */
class VipCallbackHolder(@JvmField val activity: VipActivity, @JvmField val callback: Ref.ObjectRef<*>) : OnDialogBtnClickListener
