/*
 * Fills the edit-user screen from a UserInfo: stores the avatar path on the activity, loads it
 * into the head view, and sets the name and account fields.
 */
package com.app.lock.ui.set.act

import com.app.lib_base.ext.glide.ImageLoadUtils
import com.app.lib_base.model.UserInfo
import kotlin.jvm.internal.Lambda

class EditUserInfoObserver(private val activity: EditUserActivity) : Lambda<Unit>(1), Function1<UserInfo?, Unit> {
    override operator fun invoke(userinfo: UserInfo?) {
        // A null user fails here through !! before any view changes.
        activity.headImage = userinfo!!.head_pic
        ImageLoadUtils.loadDefaultOptionsImage(activity, userinfo.head_pic, activity.mDatabind.ivHead)

        activity.mDatabind.etName.setText(userinfo.nick_name)
        activity.mDatabind.etAccount.text = userinfo.user_name.ifEmpty { "" }
    }
}
