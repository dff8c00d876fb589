/*
 * Names the type of a suspending block that runs with a CoroutineScope as receiver and may return
 * any value, null included.
 */
package coroutine

import kotlinx.coroutines.CoroutineScope

typealias ScopeBlock = suspend CoroutineScope.() -> Any?
