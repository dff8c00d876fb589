/*
 * Builds a new ScreenTimeAnalyzer from the settings fragment's context on each call;
 * requireContext throws if the fragment is not attached.
 */
package com.app.lock.ui.set.frg

import com.app.lock.utils.ScreenTimeAnalyzer
import kotlin.jvm.internal.Lambda

class ScreenTimeAnalyzerFactory(private val fragment: SetFragment) : Lambda<ScreenTimeAnalyzer>(0), Function0<ScreenTimeAnalyzer> {
    override operator fun invoke() : ScreenTimeAnalyzer {
        return ScreenTimeAnalyzer(fragment.requireContext())
    }
}
