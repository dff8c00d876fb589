/*
 * Launches activities with extras given as key-value pairs, and delivers results to callbacks
 * instead of onActivityResult. Every start path builds its Intent with putExtras, which maps each
 * pair to the matching putExtra overload. For a result, a GhostFragment is added to the caller's
 * fragment manager with a fresh code from the shared counter, and it is removed again after the
 * callback runs. finish is the return side: it sets RESULT_OK with the pairs as the result data
 * and closes the activity.
 */
package com.app.lib_base.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.commit
import java.io.Serializable
import kotlin.reflect.KClass

object ActivityMessenger {
    /**
     * Shared by all result requests; it starts at 0, so the first request code is 1.
     */
    private var sRequestCode = 0
        private set(value) {
            // wraps back to 1 instead of reaching Int.MAX_VALUE
            field = if (value >= Int.MAX_VALUE) 1 else value
        }

    /**
     * Reified overloads take the target as a type argument; the KClass overloads do the same with
     * a runtime class.
     */
    inline fun <reified TARGET : Activity> startActivity(starter: Context, vararg params: Pair<String, Any?>) =
        starter.startActivity(Intent(starter, TARGET::class.java).putExtras(*params))

    fun startActivity(starter: Context, target: KClass<out Activity>, vararg params: Pair<String, Any?>) =
        starter.startActivity(Intent(starter, target.java).putExtras(*params))

    /**
     * Fragment starters build the Intent from starter.context and launch through the fragment
     * itself.
     */
    inline fun <reified TARGET : Activity> startActivity(starter: Fragment, vararg params: Pair<String, Any?>) =
        starter.startActivity(Intent(starter.context, TARGET::class.java).putExtras(*params))

    fun startActivity(starter: Fragment, target: KClass<out Activity>, vararg params: Pair<String, Any?>) =
        starter.startActivity(Intent(starter.context, target.java).putExtras(*params))

    inline fun <reified TARGET : Activity> startActivity(starter: FragmentActivity, vararg params: Pair<String, Any?>) =
        starter.startActivity(Intent(starter, TARGET::class.java).putExtras(*params))

    fun startActivity(starter: FragmentActivity, target: KClass<out Activity>, vararg params: Pair<String, Any?>) =
        starter.startActivity(Intent(starter, target.java).putExtras(*params))

    /**
     * Builds the Intent here and then delegates to the overload that takes a ready Intent.
     */
    inline fun <reified TARGET : Activity> startActivityForResult(starter: FragmentActivity, params: Array<Pair<String, Any?>>, noinline callback: (data: Intent?) -> Unit) =
        startActivityForResult(starter, Intent(starter, TARGET::class.java).putExtras(*params), callback)

    /**
     * Goes through the host activity; if the fragment has none, the call does nothing and the
     * callback never runs.
     */
    inline fun <reified TARGET : Activity> startActivityForResult(starter: Fragment, params: Array<Pair<String, Any?>>, noinline callback: (data: Intent?) -> Unit) =
        startActivityForResult(starter.activity, TARGET::class, params, callback)

    fun startActivityForResult(activity: FragmentActivity?, target: KClass<out Activity>, params: Array<Pair<String, Any?>>, callback: (data: Intent?) -> Unit) {
        activity?.apply {
            val intent = Intent(this, target.java).putExtras(*params)
            val fm = supportFragmentManager
            // A new fragment is made for every request and paired with the next counter value.
            val fragment = GhostFragment()
            sRequestCode += 1
            // The lambda removes the fragment right after handing the result to callback, so the
            // fragment does not stay in the manager.
            fragment.init(sRequestCode, intent) {
                callback(it)
                fm.commit(allowStateLoss = true) { remove(fragment) }
            }
            // allowStateLoss lets the add go through even after the activity's state has been
            // saved, instead of throwing.
            fm.commit(allowStateLoss = true) { add(fragment, GhostFragment::class.java.simpleName) }
        }
    }

    /**
     * Same flow as the KClass overload, but it takes a ready Intent, so any flags or extras
     * already set on it are kept.
     */
    fun startActivityForResult(activity: FragmentActivity?, intent: Intent, callback: (data: Intent?) -> Unit) {
        activity?.apply {
            val fm = supportFragmentManager
            val fragment = GhostFragment()
            sRequestCode += 1
            fragment.init(sRequestCode, intent) {
                callback(it)
                fm.commit(allowStateLoss = true) { remove(fragment) }
            }
            fm.commit(allowStateLoss = true) { add(fragment, GhostFragment::class.java.simpleName) }
        }
    }

    /**
     * Sets RESULT_OK with the pairs as the result data, then closes the activity.
     */
    fun finish(src: Activity, vararg params: Pair<String, Any?>) {src.setResult(Activity.RESULT_OK, Intent().putExtras(*params));src.finish()}

    /**
     * Returns null and does nothing when the fragment is not attached to an activity.
     */
    fun finish(src: Fragment, vararg params: Pair<String, Any?>): Unit? = src.activity?.let { finish(it, *params) }
}

/**
 * Puts each pair as an extra of the value's type and returns the same Intent.
 */
fun Intent.putExtras(vararg params: Pair<String, Any?>): Intent {
    for ((key, value) in params) {
        // Branch order matters because the first matching branch wins: String comes before
        // CharSequence and Bundle before Parcelable, and a value that is both Parcelable and
        // Serializable is stored as Parcelable.
        when (value) {
            // A null value is stored as a null String extra under the key.
            null -> putExtra(key, null as String?)
            is Int -> putExtra(key, value)
            is Long -> putExtra(key, value)
            is Boolean -> putExtra(key, value)
            is Float -> putExtra(key, value)
            is Double -> putExtra(key, value)
            is Short -> putExtra(key, value)
            is Byte -> putExtra(key, value)
            is Char -> putExtra(key, value)
            is String -> putExtra(key, value)
            is CharSequence -> putExtra(key, value)
            is Bundle -> putExtra(key, value)
            is Parcelable -> putExtra(key, value)
            is Serializable -> putExtra(key, value)
            else -> throw IllegalArgumentException("Intent extra $key has wrong type ${value.javaClass.name}")
        }
    }
    return this
}

/** The extra under key, or defaultValue when it is missing. */
@Suppress("UNCHECKED_CAST", "DEPRECATION")
fun <O> Intent.get(key: String, defaultValue: O? = null): O? =
    (extras?.get(key) as? O) ?: defaultValue

/** A delegate reading the Intent extra extraName (null when missing). */
fun <T> Activity.extraAct(extraName: String): ActivityExtras<T?> = ActivityExtras(extraName, null)

/** A delegate reading the Intent extra extraName, or defaultValue when missing. */
fun <T> Activity.extraAct(extraName: String, defaultValue: T): ActivityExtras<T> = ActivityExtras(extraName, defaultValue)
