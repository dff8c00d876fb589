package viewtags

/**
 * 挂在 View tag 上的监听列表。
 */
class ViewTagHolder {
    val items = ArrayList<Any>()
}
