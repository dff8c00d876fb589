package com.app.lock.ui.guide

/**
 * 返回 Unit 的空函数类
 */
object ReturnUnitAction : Function0<Unit> {
    override fun invoke() {}
}
