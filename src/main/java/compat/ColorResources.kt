/*
 * Passes a color state list lookup straight to Resources.getColorStateList with the given theme,
 * with no caching at this step.
 */
package compat

import android.content.res.ColorStateList
import android.content.res.Resources

object ColorResources {
    fun getColorStateList(resources: Resources, id: Int, theme: Resources.Theme?): ColorStateList? {
        return resources.getColorStateList(id, theme)
    }
}
