package com.app.lock.ui.main.vm

import app.cookie.ApiClientHolder
import network.UsageApi

/**
 * Both strings are forwarded with the shared repository to UsageApi.
 */
internal suspend fun reportScreenTimeCoroutine(screenUseTime: String, urgent: String) =
    UsageApi.reportScreenTime(ApiClientHolder.getRepository(), screenUseTime, urgent)
