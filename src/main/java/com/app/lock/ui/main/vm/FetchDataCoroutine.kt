/*
 * Suspends on the repository's fetchData call and returns its result unchanged.
 */
package com.app.lock.ui.main.vm

import app.cookie.ApiClientHolder

internal suspend fun fetchDataCoroutine() = ApiClientHolder.getApiRepository().fetchData()
