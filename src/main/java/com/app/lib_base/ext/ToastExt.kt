/*
 * Receiver form of showToast, so a string can toast itself.
 */
package com.app.lib_base.ext

fun String.showToast() {
    showToast(this)
}
