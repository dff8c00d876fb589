/*
 * Cache entry pairing a color state list with a copy of the configuration it was built under and
 * the theme's hash code. A null theme is stored as hash 0.
 */
package compat

import android.content.res.ColorStateList
import android.content.res.Configuration
import android.content.res.Resources

/**
 * 缓存项：记下生成时的配置与主题哈希，二者不同时缓存失效。
 */
class CachedColorStateList(val value: ColorStateList, configuration: Configuration, theme: Resources.Theme?) {
    /**
     * The copy keeps later changes to the caller's Configuration from altering the stored one.
     */
    val configuration: Configuration = Configuration(configuration)
    val themeHash: Int = theme?.hashCode() ?: 0
}
