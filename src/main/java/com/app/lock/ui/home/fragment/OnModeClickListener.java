/*
 * Marker interface with no methods; HomeFragment casts listeners to MainActivityHolder.
 */
package com.app.lock.ui.home.fragment;

public interface OnModeClickListener {
}
