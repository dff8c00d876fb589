/*
 * Shorthands for View visibility; hiding always uses GONE, so hidden views take no layout space.
 */
package com.app.lib_base.ext.view

import android.view.View

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.gone() {
    visibility = View.GONE
}

fun View.visibleOrGone(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}
