/*
 * Gives default behaviour for several callback interfaces. Editor and menu hooks pass their input
 * through or do nothing, bitmaps are allocated and recycled directly, profile-install results are
 * logged, and one WorkSpec migration step runs. The companion holds a lazily created singleton and
 * static helpers: rebuilding a SavedStateHandle from a Bundle, comparing SQL-like strings while
 * ignoring one outer pair of parentheses, binding argument arrays to SQLite statements, and
 * checking and requesting storage and runtime permissions. The only shared mutable state is the
 * singleton and the reflective mViewFlags field cache. That cache is filled on the first
 * setViewFlags call and reused by every later call.
 */
package app.compat

import app.asset.LoadListener
import migration.MigrationCallback
import androidx.appcompat.view.menu.MenuPresenter
import androidx.appcompat.view.menu.MenuBuilder
import imaging.ImageCallback
import permission.PermissionFragment
import sqlite.SqliteDatabase
import app.lock.support.PlatformHelper
import androidx.fragment.app.Fragment
import androidx.lifecycle.SavedStateHandle
import androidx.sqlite.db.SupportSQLiteProgram
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.permissions.PermissionResultCallback
import com.luck.picture.lib.utils.ActivityCompatHelper

import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.Spannable
import android.text.method.KeyListener
import android.util.Log
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection

import java.lang.reflect.Field

/**
 * Open so subclasses can replace single hooks. Here most hooks are pass-through or no-op, and the
 * bitmap and migration methods act directly.
 */
open class CompatUtils : LoadListener, MigrationCallback, MenuPresenter.Callback, ImageCallback {
    /**
     * Returns the given listener unchanged, null included.
     */
    open fun adjustKeyListener(listener: KeyListener?): KeyListener? {
        return listener
    }
    override fun reset(): Unit {
    }
    /**
     * Reports false, so editor-related handling is off by default.
     */
    open fun isEnabledForEditor(): Boolean {
        return false
    }
    open fun isSpannableHandled(spannable: Spannable?): Boolean {
        return false
    }
    open fun onWindowFocusChanged(enabled: Boolean): Unit {
    }
    /**
     * Returns the connection as given; info is not read here.
     */
    open fun wrapInputConnection(connection: InputConnection?, info: EditorInfo?): InputConnection? {
        return connection
    }
    /**
     * config must be non-null, or the !! throws NullPointerException. Bitmap.createBitmap also
     * throws IllegalArgumentException when width or height is zero or negative.
     */
    override fun createBitmap(width: Int, height: Int, config: Bitmap.Config?): Bitmap? {
        return Bitmap.createBitmap(width, height, config!!)
    }

    override fun onCloseMenu(menu: MenuBuilder, allMenusAreClosing: Boolean): Unit {
    }

    /**
     * The bitmap is recycled at once and must not be drawn afterwards; a null bitmap throws at the
     * !!.
     */
    override fun releaseBitmap(bitmap: Bitmap?): Unit {
        bitmap!!.recycle()
    }

    override fun onOpenSubMenu(menu: MenuBuilder): Boolean {
        return false
    }

    override fun onDiagnosticReceived(code: Int): Unit {
    }

    /**
     * Only logs at debug level; nothing else reacts to a compressed profile.
     */
    override fun onProfileCompressed(): Unit {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    /**
     * Codes 6, 7 and 8 log at error level with data cast to Throwable, so data must then be a
     * Throwable or null, or the cast throws ClassCastException. Code 9 and any unlisted code reach
     * the else branch and log an empty message.
     */
    override fun onResultReceived(code: Int, data: Any?): Unit {
        when (code) {
            1 -> Log.d("ProfileInstaller", "RESULT_INSTALL_SUCCESS")
            2 -> Log.d("ProfileInstaller", "RESULT_ALREADY_INSTALLED")
            3 -> Log.d(
                "ProfileInstaller",
                "RESULT_UNSUPPORTED_ART_VERSION"
            )

            4 -> Log.d("ProfileInstaller", "RESULT_NOT_WRITABLE")
            5 -> Log.d(
                "ProfileInstaller",
                "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            )

            6 -> Log.e(
                "ProfileInstaller",
                "RESULT_BASELINE_PROFILE_NOT_FOUND",
                data as Throwable?
            )

            7 -> Log.e(
                "ProfileInstaller",
                "RESULT_IO_EXCEPTION",
                data as Throwable?
            )

            8 -> Log.e(
                "ProfileInstaller",
                "RESULT_PARSE_EXCEPTION",
                data as Throwable?
            )

            10 -> Log.d(
                "ProfileInstaller",
                "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            )

            11 -> Log.d(
                "ProfileInstaller",
                "RESULT_DELETE_SKIP_FILE_SUCCESS"
            )

            else -> Log.d("ProfileInstaller", "")
        }
    }

    /**
     * Allocates a new bitmap on every call, the same way createBitmap does; nothing is pooled or
     * reused.
     */
    override fun obtainBitmap(width: Int, height: Int, config: Bitmap.Config?): Bitmap? {
        return Bitmap.createBitmap(width, height, config!!)
    }

    /**
     * Changes every WorkSpec row whose last_enqueue_time is 0 to -1; rows holding, for example, 5
     * or -1 are untouched. db must be non-null.
     */
    override fun onPostMigrate(db: SqliteDatabase?): Unit {
        db!!.execSQL("UPDATE WorkSpec SET `last_enqueue_time` = -1 WHERE `last_enqueue_time` = 0")
    }

    /**
     * The mViewFlags field is looked up by reflection once and cached in the companion. When the
     * lookup fails, viewFlagsFieldFetched still becomes true, so later calls return right away
     * without retrying and the view keeps its flags.
     */
    open fun setViewFlags(flags: Int, view: View?) {
        if (!viewFlagsFieldFetched) {
            try {
                viewFlagsField = View::class.java.getDeclaredField("mViewFlags")
                viewFlagsField!!.isAccessible = true
            } catch (e: NoSuchFieldException) {
                Log.i("ViewUtilsBase", "fetchViewFlagsField: ")
            }

            viewFlagsFieldFetched = true
        }

        if (viewFlagsField == null) {
            return
        }

        try {
            // Worked example: stored flags 0x0D and flags 0x04 give 0x0D and ~0x0C = 0x01, then
            // 0x01 or 0x04 = 0x05. Bits of flags outside 0x0C are or-ed in as given, not masked.
            val intValue = viewFlagsField!!.getInt(view)
            // keeps the current flags except the bits under mask 0x0C, then adds the given flags
            viewFlagsField!!.setInt(view, flags or (intValue and 12.inv()))
        } catch (e: IllegalAccessException) {
            // the flags stay unchanged when the field can't be accessed
        }
    }

    companion object {
        /**
         * Stays null until getInstance first runs.
         */
        @JvmField
        var instance: CompatUtils? = null

        @JvmField
        var viewFlagsField: Field? = null

        @JvmField
        var viewFlagsFieldFetched: Boolean = false

        /**
         * Double-checked creation: the class lock is taken only while instance is null. The second
         * check keeps a thread that waited on the lock from replacing an instance another thread
         * has just created.
         */
        @JvmStatic
        fun getInstance(): CompatUtils? {
            if (instance == null) {
                synchronized(CompatUtils::class.java) {
                    if (instance == null) {
                        instance = CompatUtils()
                    }
                }
            }
            return instance
        }

        /**
         * With no saved bundle, the handle starts empty or from a copy of every key and value in
         * defaultState. A saved bundle must hold parallel "keys" and "values" lists of equal size;
         * otherwise check throws IllegalStateException with the given message.
         */
        @JvmStatic
        fun restoreStateFromBundle(bundle: Bundle?, defaultState: Bundle?): SavedStateHandle {
            return if (bundle == null) {
                if (defaultState == null) {
                    SavedStateHandle()
                } else {
                    val state = HashMap<String, Any?>()
                    for (key in defaultState.keySet()) {
                        state[key] = defaultState[key]
                    }
                    SavedStateHandle(state)
                }
            } else {
                // The class loader is set before the lists are read, so the parcelables inside
                // them can be unmarshalled with SavedStateHandle's loader.
                bundle.classLoader = SavedStateHandle::class.java.classLoader!!
                val keys = bundle.getParcelableArrayList<Parcelable>("keys")
                val values = bundle.getParcelableArrayList<Parcelable>("values")
                check(!(keys == null || values == null || keys.size != values.size)) { "Invalid bundle passed as restored state" }
                // Keys and values are paired by index, and the LinkedHashMap keeps the bundle's
                // order; for a repeated key, the later value wins.
                val state = LinkedHashMap<String, Any?>()
                val size = keys.size
                for (i in 0 until size) {
                    state[keys[i] as String] = values[i]
                }
                SavedStateHandle(state)
            }
        }

        // Compares current with other, also accepting current wrapped in one outer pair of parentheses.
        @JvmStatic
        fun equalsIgnoringOuterParentheses(current: String, other: String?): Boolean {
            if (current == other) {
                return true
            }
            if (current.length == 0) {
                return false
            }
            // depth counts open parentheses, and the wrapping counts only if the first '(' closes
            // at the last character. "(a = b)" against "a = b" passes, because depth first returns
            // to 0 at index 6, the last one. "(a)(b)" fails at index 2.
            var depth = 0
            for (index in current.indices) {
                val ch = current[index]
                if (index == 0 && ch != '(') {
                    return false
                }
                if (ch == '(') {
                    depth++
                } else if (ch == ')') {
                    depth--
                    if (depth == 0 && index != current.length - 1) {
                        return false
                    }
                }
            }
            // Unbalanced input such as "((a)" ends with depth 1 and is rejected.
            if (depth != 0) {
                return false
            }
            // Exactly one layer is removed and only the inside is trimmed. So "( x )" matches "x",
            // "((x))" does not match "x", and other is compared untrimmed.
            return current.substring(1, current.length - 1).trim() == other
        }

        /**
         * SQLite parameters are 1-based, so array slot i binds to index i + 1. Float widens to
         * double; Int, Short and Byte widen to long; Boolean becomes 1 or 0. A null array binds
         * nothing. Any other type throws IllegalArgumentException naming its position, and slots
         * before it stay bound.
         */
        @JvmStatic
        fun bindArgs(statement: SupportSQLiteProgram, args: Array<Any?>?) {
            if (args == null) {
                return
            }
            val length = args.size
            var i = 0
            while (i < length) {
                when (val obj = args[i]) {
                    null -> statement.bindNull(i + 1)
                    is ByteArray -> statement.bindBlob(i + 1, obj)
                    is Float -> statement.bindDouble(
                        i + 1, obj.toDouble()
                    )

                    is Double -> statement.bindDouble(
                        i + 1, obj
                    )

                    is Long -> statement.bindLong(i + 1, obj)
                    is Int -> statement.bindLong(i + 1, obj.toLong())
                    is Short -> statement.bindLong(i + 1, obj.toLong())
                    is Byte -> statement.bindLong(i + 1, obj.toLong())
                    is String -> statement.bindString(i + 1, obj)
                    is Boolean -> statement.bindLong(
                        i + 1,
                        (if (obj) 1 else 0).toLong()
                    )

                    else -> {
                        throw IllegalArgumentException(
                            "Cannot bind " + obj + " at index " + (i + 1) + " " + "Supported types: Null, ByteArray, Float, Double, Long, Int, Short, Byte, String"
                        )
                    }

                }
                i++
            }
        }

        /**
         * On TIRAMISU and newer, each media type needs its own READ_MEDIA permission, and any
         * other type needs both images and video. For example, a type that is neither image, video
         * nor audio fails if only images is granted. Older versions check READ_EXTERNAL_STORAGE
         * for every type.
         */
        @JvmStatic
        fun hasStoragePermission(mediaType: Int, context: Context): Boolean {
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                if (mediaType == SelectMimeType.TYPE_IMAGE) {
                    hasPermissions(
                        context,
                        arrayOf(
                            "android.permission.READ_MEDIA_IMAGES"
                        )
                    )
                } else if (mediaType == SelectMimeType.TYPE_VIDEO) {
                    hasPermissions(
                        context,
                        arrayOf(
                            "android.permission.READ_MEDIA_VIDEO"
                        )
                    )
                } else if (mediaType == SelectMimeType.TYPE_AUDIO) {
                    hasPermissions(
                        context,
                        arrayOf(
                            "android.permission.READ_MEDIA_AUDIO"
                        )
                    )
                } else hasPermissions(
                    context,
                    arrayOf(
                        "android.permission.READ_MEDIA_IMAGES"
                    )
                ) && hasPermissions(
                    context,
                    arrayOf(
                        "android.permission.READ_MEDIA_VIDEO"
                    )
                )
            } else {
                hasPermissions(
                    context,
                    arrayOf(
                        "android.permission.READ_EXTERNAL_STORAGE"
                    )
                )
            }
        }

        /**
         * Checks against the application context and stops at the first permission not granted. A
         * null or empty array counts as all granted.
         */
        @JvmStatic
        fun hasPermissions(context: Context, permissions: Array<String>?): Boolean {
            if (permissions != null) {
                for (permission in permissions) {
                    if (PlatformHelper.checkPermissionGranted(
                            context.applicationContext,
                            permission
                        ) != PackageManager.PERMISSION_GRANTED
                    ) {
                        return false
                    }
                }
            }
            return true
        }

        /**
         * Neither requests nor calls back when the activity is destroyed or the fragment is not a
         * PermissionFragment. Otherwise, a null permissions array throws NullPointerException at
         * the !! in the loop.
         */
        @JvmStatic
        fun requestPermissionsIfNeeded(
            fragment: Fragment,
            permissions: Array<String>?,
            callback: PermissionResultCallback,
        ) {
            val permissionGroups = ArrayList<Array<String>?>()
            permissionGroups.add(permissions)
            if (!ActivityCompatHelper.isDestroy(fragment.activity) && fragment is PermissionFragment) {
                val activity = fragment.requireActivity()
                val missingPermissions = ArrayList<String>()
                // Only permissions not yet granted are collected. With two permissions where only
                // the first is granted, only the second is requested.
                for (group in permissionGroups) {
                    for (permission in group!!) {
                        if (PlatformHelper.checkPermissionGranted(
                                activity,
                                permission
                            ) != PackageManager.PERMISSION_GRANTED
                        ) {
                            missingPermissions.add(permission)
                        }
                    }
                }
                // Missing permissions are requested once, through the fragment, with code 10086.
                // Otherwise onGranted runs at once.
                if (missingPermissions.size > 0) {
                    // The callback is stored on the fragment before requesting; in this branch,
                    // this method never calls it itself.
                    fragment.callback = callback
                    val requested = missingPermissions.toTypedArray()
                    fragment.requestPermissions(requested, 10086)
                    return
                }
                callback.onGranted()
            }
        }
    }
}
