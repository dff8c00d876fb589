/*
 * Confirm handler for a MaterialDialog; pressing confirm hands control to the edit-user activity's
 * permissionRequest.
 */
package com.app.lock.ui.set.act

import com.afollestad.materialdialogs.MaterialDialog
import kotlin.jvm.internal.Lambda

class PermissionDialogConfirmAction(private val activity: EditUserActivity) : Lambda<Unit>(1), Function1<MaterialDialog, Unit> {
    override operator fun invoke(dialog: MaterialDialog) {
        activity.permissionRequest()
    }
}
