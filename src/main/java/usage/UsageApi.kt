/*
 * Forwards both strings unchanged to ApiRepository.userEndUsage and returns its response,
 * suspending until the response arrives.
 */
package usage

import app.cookie.ApiRepository
import com.app.lib_base.model.ApiResponse

/**
 * 结束使用：上报本次屏幕使用时间，urgent 为 "1" 时计一次紧急开锁。
 */
object UsageApi {
    suspend fun endUsage(repository: ApiRepository, screenUseTime: String, urgent: String): ApiResponse<Any?> =
        repository.userEndUsage(screenUseTime, urgent)
}
