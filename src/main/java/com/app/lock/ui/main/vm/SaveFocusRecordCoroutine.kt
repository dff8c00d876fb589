/*
 * Sends one focus record (app key, name and duration) to the repository.
 */
package com.app.lock.ui.main.vm

import app.cookie.ApiClientHolder

internal suspend fun saveFocusRecordCoroutine(appKey: String, appName: String, duration: String) =
    ApiClientHolder.getApiRepository().saveFocusRecord(appKey, appName, duration)
