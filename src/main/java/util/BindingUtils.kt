/*
 * Static helpers for joining strings, logging and preparing Intents. The two chain helpers add an
 * intent to the caller's list and return a new empty Intent for the next step.
 * setupComponentIntent and setComponentFlags change the passed intent in place.
 */
package util

import android.content.Intent
import android.app.Activity
import android.util.Log

object BindingUtils {

    @JvmStatic
    fun buildMessage(a: String, b: String, c: String): String {
        return a + b + c
    }

    @JvmStatic
    fun checkCast(o: Any?): Any? {
        // Returns its argument unchanged; no type check happens.
        return o
    }

    @JvmStatic
    fun logError(e: Throwable, sb: StringBuilder, tag: String) {
        // The caller's StringBuilder is changed; a null message is appended as "null".
        sb.append(e.message)
        Log.e(tag, sb.toString())
    }

    @JvmStatic
    fun setupComponentIntent(pkg: String, cls: String, intent: Intent, activity: Activity, extraKey: String) {
        intent.setClassName(pkg, cls)
        // The extra's value is the calling activity's own package name.
        intent.putExtra(extraKey, activity.packageName)
    }

    @JvmStatic
    fun chainIntent(intent: Intent, flags: Int, list: MutableList<Intent>, added: Intent): Intent {
        // The flags go on intent, while the list receives added, a different object.
        intent.flags = flags
        list.add(added)
        return Intent()
    }

    @JvmStatic
    fun chainIntentNoFlags(list: MutableList<Intent>, intent: Intent): Intent {
        list.add(intent)
        return Intent()
    }

    @JvmStatic
    fun setComponentFlags(pkg: String, cls: String, intent: Intent, flags: Int) {
        intent.setClassName(pkg, cls)
        intent.flags = flags
    }
}
