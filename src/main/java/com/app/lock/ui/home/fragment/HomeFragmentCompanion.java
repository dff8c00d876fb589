/*
 * Empty holder class; HomeFragment exposes one shared instance as Companion.
 */
package com.app.lock.ui.home.fragment;

public final class HomeFragmentCompanion {
}
