package compat

import android.content.res.Resources

/**
 * 颜色缓存的键：同一 Resources 与主题共用一组缓存。
 */
data class ResourcesKey(val resources: Resources, val theme: Resources.Theme?)
