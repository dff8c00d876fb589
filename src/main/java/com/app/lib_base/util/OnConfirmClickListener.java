/*
 * Callback interface with a single method that takes no arguments and returns nothing.
 */
package com.app.lib_base.util;

public interface OnConfirmClickListener {
    void onConfirmClick();
}
