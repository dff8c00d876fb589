/*
 * Inflates a ColorStateList from XML by handing the resources, parser and theme (which may be
 * null) straight to the platform's ColorStateList.createFromXml.
 */
package compat

import android.content.res.ColorStateList
import android.content.res.Resources
import org.xmlpull.v1.XmlPullParser

object ColorStateListInflater {
    fun createFromXml(resources: Resources, parser: XmlPullParser, theme: Resources.Theme?): ColorStateList {
        return ColorStateList.createFromXml(resources, parser, theme)
    }
}
