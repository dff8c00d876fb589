/*
 * Wraps the activity's performFinalCheck as a no-argument callback.
 */
package com.app.lock.ui.guide

/**
 * 最终校验动作
 */
class FinalCheckAction(private val activity: PermissionGuideActivityV2) : Function0<Unit> {
    override fun invoke() {
        activity.performFinalCheck()
    }
}
