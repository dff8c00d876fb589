/*
 * Ends the usage session through UsageApi, passing the repository, screen time and urgent value.
 */
package com.app.lock.ui.main.vm

import app.cookie.ApiClientHolder
import usage.UsageApi

internal suspend fun reportScreenTimeCoroutine(screenUseTime: String, urgent: String) =
    UsageApi.endUsage(ApiClientHolder.getApiRepository(), screenUseTime, urgent)
