/*
 * Sets the emergency switch view's selected state from the emergencySwitch value stored in MMKV
 * each time the observed Boolean fires. Nothing happens while the fragment has no binding, and
 * with no MMKV instance the switch shows as unselected.
 */
package com.app.lock.ui.set.frg

import kotlin.jvm.internal.Lambda
import app.storage.MmkvHolder

class EmergencySwitchObserver(private val fragment: SetFragment) : Lambda<Unit>(1), Function1<Boolean?, Unit> {
    override operator fun invoke(it: Boolean?) {
        val tvSetSwitch = fragment.mDatabind?.tvSetSwitch
        if (tvSetSwitch != null) {
            var selected = false
            val oldKeys = arrayOf<String>()
            val mmkv = MmkvHolder.mmkv
            if (mmkv != null) {
                // When the key is missing, take the value of the first alternative key found and store it under the key
                if (!mmkv.containsKey("emergencySwitch")) {
                    // If no key in oldKeys is present, selected stays false and nothing is
                    // written.
                    for (key in oldKeys) {
                        if (mmkv.containsKey(key)) {
                            selected = mmkv.decodeBool(key, false)
                            mmkv.encode("emergencySwitch", selected)
                            break
                        }
                    }
                } else {
                    selected = mmkv.decodeBool("emergencySwitch", false)
                }
            }
            tvSetSwitch.isSelected = selected
        }
    }
}
