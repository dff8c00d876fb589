/*
 * Serializes the ban parameter list to JSON with Gson and submits it to submitBannedApps along
 * with the type.
 */
package com.app.lock.ui.main.vm

import app.cookie.ApiClientHolder
import com.app.lock.model.UserAppBanParam
import com.blankj.utilcode.util.GsonUtils

internal suspend fun submitBannedAppsCoroutine(
    type: Int,
    addUserAppList: ArrayList<UserAppBanParam>,
) = ApiClientHolder.getApiRepository().submitBannedApps(type, GsonUtils.toJson(addUserAppList))
