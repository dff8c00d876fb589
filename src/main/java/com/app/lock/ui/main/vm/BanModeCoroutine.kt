/*
 * Sends the mode's ban_id and its id, narrowed to Int, to banMode.
 */
package com.app.lock.ui.main.vm

import app.cookie.ApiClientHolder
import com.app.lock.db.table.ModeBean

internal suspend fun banModeCoroutine(modeBane: ModeBean) =
    ApiClientHolder.getApiRepository().banMode(modeBane.ban_id, modeBane.id.toInt())
