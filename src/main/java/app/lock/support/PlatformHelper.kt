/*
 * Gathers static helpers used across the app: Kotlin-style null and state checks that throw with
 * stack traces trimmed to the caller, permission and feature checks chosen by PermissionType
 * ordinal, per-manufacturer navigation to background pop-up settings, media-file and content-URI
 * path helpers, a colour state list lookup with a shared cache, and a one-time move of the
 * WorkManager database. Every throwing check passes its exception through trimStackTrace before
 * throwing, and buildNullParamMessage walks the live stack to name the calling method.
 * isPermissionGranted and openBackgroundPopupSettings both use isOppoFamily to recognise those
 * devices. The settings navigation tries candidate intents in order through tryStartIntents or
 * tryResolvedIntents and falls back to openAppDetails. getColorStateListCompat reads and fills
 * ColorStateListCache only while holding its lock.
 */
package app.lock.support

import android.app.Activity
import android.app.AlarmManager
import android.app.NotificationManager
import android.app.admin.DevicePolicyManager
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.ContentUris
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.database.Cursor
import android.graphics.RectF
import android.net.Uri
import android.nfc.NfcAdapter
import android.os.Build
import android.os.Environment
import android.os.PowerManager
import android.os.Process
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.provider.Settings
import android.text.TextUtils
import android.util.Log
import android.util.SparseArray
import android.util.TypedValue
import android.view.View
import androidx.core.view.allViews
import androidx.customview.poolingcontainer.PoolingContainerListener
import androidx.work.Logger
import autostart.AutoStartUtils
import com.app.lock.receiver.AdminReceiver
import com.app.lock.utils.PermissionUtils
import com.app.lock.widget.FocusDurationWidgetProvider
import com.app.lock.widget.FocusWidgetProvider
import com.blankj.utilcode.util.SPUtils
import com.luck.picture.lib.config.SelectMimeType
import compat.CachedColorStateList
import compat.ColorResources
import compat.ColorStateListCache
import compat.ColorStateListInflater
import compat.ResourcesKey
import com.yalantis.ucrop.UCropImageEngine
import coroutine.ScopeBlock
import helpers.ArrayUtils
import imageloader.ImageLoaderThreadFactory
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.Closeable
import java.io.File
import java.io.InputStream
import java.io.OutputStream
import java.util.Arrays
import java.util.Collections
import java.util.LinkedHashMap
import java.util.Objects
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import notifications.NotificationsApi
import notifications.NotificationsHelper
import permission.PermissionType
import util.BindingUtils
import viewtags.ViewTagHolder
import workdb.NoBackupDirs
import workdb.WorkDatabasePaths

object PlatformHelper {

    @JvmField
    var cachedInstance: UCropImageEngine? = null

    /**
     * Always throws UnsupportedOperationException. The Nothing return type lets a caller use it
     * where any value is expected, and code after the call is unreachable.
     */
    @JvmStatic
    fun throwReifiedStub(): Nothing {
        throw UnsupportedOperationException("This function has a reified type parameter and thus can only be inlined at compilation time, not called directly.")
    }

    /**
     * Removes from the error every frame up to and including the last frame whose class is
     * className, so the trace starts at the code that called into that class. For example, frames
     * [PlatformHelper.checkNotNull, PlatformHelper.trimStackTrace, Foo.bar, Main.run] with
     * className PlatformHelper give a last match at index 1 and a kept trace of [Foo.bar,
     * Main.run]. The array is replaced, not edited in place.
     */
    @JvmStatic
    fun trimStackTrace(className: String, error: RuntimeException) {
        var startIndex = -1
        val stackTrace = error.stackTrace
        val stackSize = stackTrace.size
        var index = 0
        // The loop scans the whole trace and keeps overwriting startIndex, so a later matching
        // frame wins over an earlier one.
        while (index < stackSize) {
            if (className == stackTrace[index].className) {
                startIndex = index
            }
            index++
        }
        // When no frame matches, startIndex stays -1, the copy starts at index 0, and the trace is
        // kept whole.
        error.stackTrace = Arrays.copyOfRange(stackTrace, startIndex + 1, stackSize)
    }

    // 按 PermissionType 的序号判断
    @JvmStatic
    fun isFeatureSupported(context: Context, item: PermissionType): Boolean {
        // The branch is chosen by the enum's ordinal rather than by constant name, so reordering
        // or inserting PermissionType constants silently changes which check each item gets. Any
        // ordinal not listed reports true.
        return when (item.ordinal) {
            4 -> PermissionUtils.isBackgroundPopupSupported()
            7 -> Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
            // Ordinals 8 and 9 give the same answer as the default branch; they are listed
            // separately but add no extra test.
            8, 9 -> true
            // NFC counts as supported only when the device has a default adapter; a null adapter
            // means the hardware is absent.
            12 -> NfcAdapter.getDefaultAdapter(context) != null
            13 -> Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
            14 -> Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
            else -> true
        }
    }

    /**
     * Rethrows only VirtualMachineError, ThreadDeath and LinkageError. For any other throwable it
     * returns normally, so the caller can go on to handle or swallow that error.
     */
    @JvmStatic
    fun rethrowFatal(error: Throwable) {
        if (error is VirtualMachineError) {
            throw error
        }
        if (error is ThreadDeath) {
            throw error
        }
        if (error is LinkageError) {
            throw error
        }
    }

    /**
     * Throws NoWhenBranchMatchedException with frames from this object removed, so the top frame
     * is the method whose when had no matching branch.
     */
    @JvmStatic
    fun throwNoWhenBranch(): Nothing {
        val noWhenException = NoWhenBranchMatchedException()
        // Inside this object javaClass is PlatformHelper's own class, so trimStackTrace cuts every
        // frame belonging to this helper, here and in the other throwing checks.
        trimStackTrace(javaClass.name, noWhenException)
        throw noWhenException
    }

    @JvmStatic
    fun throwUninitialized(name: String): Nothing {
        // The message is assembled by BindingUtils.buildMessage from the fixed prefix, the
        // property name and the fixed suffix.
        val errorMsg = BindingUtils.buildMessage("lateinit property ", name, " has not been initialized")
        val uninitializedException = UninitializedPropertyAccessException(errorMsg)
        trimStackTrace(javaClass.name, uninitializedException)
        throw uninitializedException
    }

    /**
     * Returns the bounding box of x,y pairs after rounding each coordinate to one decimal place.
     * For [1.0, 2.0, 3.0, 0.04] the points are (1.0, 2.0) and (3.0, 0.0), giving left 1.0, top
     * 0.0, right 3.0 and bottom 2.0. The bounds start at positive infinity for left and top and
     * negative infinity for right and bottom, so the first point sets all four sides.
     */
    @JvmStatic
    fun rectFromPoints(points: FloatArray): RectF {
        val bounds = RectF(Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY, Float.NEGATIVE_INFINITY, Float.NEGATIVE_INFINITY)
        var index = 1
        // The array holds x,y pairs. A trailing unpaired value is ignored because index must be a
        // valid index.
        while (index < points.size) {
            // Rounding multiplies by ten, rounds to the nearest integer and divides back: 3.14
            // becomes round(31.4) = 31, then 3.1; 2.25 becomes round(22.5) = 23, then 2.3.
            val x: Float = Math.round(points[index - 1] * 10.0f) / 10.0f
            val y: Float = Math.round(points[index] * 10.0f) / 10.0f
            val n = bounds.left
            val min = if (x < n) x else n
            bounds.left = min
            val n2 = bounds.top
            val min2 = if (y < n2) y else n2
            bounds.top = min2
            val n3 = bounds.right
            val max = if (x > n3) x else n3
            bounds.right = max
            val n4 = bounds.bottom
            val max2 = if (y > n4) y else n4
            bounds.bottom = max2
            index += 2
        }
        // With at least one point the sides are already ordered and sort changes nothing. With
        // fewer than two values the loop never runs; sort then swaps the infinite starting values,
        // so the result stretches from negative to positive infinity on both axes.
        bounds.sort()
        return bounds
    }

    /**
     * Starts each intent in list order and stops at the first that does not throw, returning true.
     * Failures are logged and skipped. When every intent throws, or the list is empty, it opens
     * the app's details page through openAppDetails and returns false, even if that fallback page
     * opened.
     */
    @JvmStatic
    fun tryStartIntents(activity: Activity, intents: List<Intent>, brand: String): Boolean {
        for (intent in intents) {
            try {
                activity.startActivity(intent)
                Log.i("BackgroundPopupUtils", "$brand BackgroundPopup: 跳转成功 - ${intent.component?.className}")
                return true
            } catch (e: Exception) {
                Log.w("BackgroundPopupUtils", "$brand BackgroundPopup: 路径失败 - ${intent.component?.className}: ${e.message}")
            }
        }
        Log.i("BackgroundPopupUtils", "$brand BackgroundPopup: 全部失败，降级到应用详情页")
        openAppDetails(activity)
        return false
    }

    /**
     * Unlike tryStartIntents, each intent is first resolved with the PackageManager, and intents
     * with no matching activity are skipped without being started. When all fail it only logs and
     * returns false, leaving any fallback page to the caller.
     */
    @JvmStatic
    fun tryResolvedIntents(activity: Activity, intents: ArrayList<Intent>, brand: String): Boolean {
        val pm = activity.packageManager
        for (intent in intents) {
            // A null resolution means no installed activity handles this intent, so the method
            // moves on without calling startActivity and without an exception.
            val resolved = pm.resolveActivity(intent, 0)
            if (resolved == null) {
                Log.d("BackgroundPopupUtils", "$brand BackgroundPopup: 组件不存在 (resolve null) - ${intent.action ?: intent.component?.className}")
                continue
            }
            try {
                activity.startActivity(intent)
                Log.i("BackgroundPopupUtils", "$brand BackgroundPopup: 跳转成功 (resolve OK) - ${intent.action ?: intent.component?.className}")
                return true
            } catch (e: SecurityException) {
                Log.w("BackgroundPopupUtils", "$brand BackgroundPopup: SecurityException (需要签名权限) - ${intent.action ?: intent.component?.className}: ${e.message}")
            } catch (e: Exception) {
                Log.w("BackgroundPopupUtils", "$brand BackgroundPopup: 路径失败 - ${intent.action ?: intent.component?.className}: ${e.message}")
            }
        }
        Log.i("BackgroundPopupUtils", "$brand BackgroundPopup: 所有预设路径均失败")
        return false
    }

    /**
     * Copies all bytes from input to output in 1024-byte chunks and returns true after flushing.
     * Any exception while reading or writing is printed and gives false. Both wrappers are closed
     * in the finally block, and closing a buffered wrapper closes the stream it wraps, so the
     * caller's input and output are closed on every path.
     */
    @JvmStatic
    fun copyStream(input: InputStream, output: OutputStream): Boolean {
        var bis: BufferedInputStream? = null
        var bos: BufferedOutputStream? = null
        return try {
            bis = BufferedInputStream(input)
            bos = BufferedOutputStream(output)
            val buffer = ByteArray(1024)
            var n: Int
            // read returns -1 only at end of stream; any other count, including 0, is written as
            // that many bytes from the start of the buffer.
            while (bis.read(buffer).also { n = it } != -1) {
                output.write(buffer, 0, n)
            }
            output.flush()
            true
        } catch (e: Exception) {
            e.printStackTrace()
            false
        } finally {
            // closeQuietly swallows errors from close, so a failure while closing never changes
            // the returned Boolean.
            closeQuietly(bis)
            closeQuietly(bos)
        }
    }

    /**
     * A new Job is added only when the context has no Job element, so an element
     * the caller supplied is kept.
     */
    @JvmStatic
    fun scopeWithJob(context: CoroutineContext): CoroutineScope {
        return CoroutineScope(if (context[Job] == null) context + createJob() else context)
    }

    @JvmStatic
    fun createJob(): Job {
        return Job()
    }

    /**
     * Two nulls compare equal; a null and a non-null value compare unequal, and otherwise the
     * result of a == b decides.
     */
    @JvmStatic
    fun equalsNullSafe(a: Any?, b: Any?): Boolean {
        return if (a == null) b == null else a == b
    }

    /**
     * Walks the content view and all of its descendants and calls onRelease on every
     * PoolingContainerListener held in each view's ViewTagHolder.
     */
    @JvmStatic
    fun resetAllViewTags(content: View) {
        for (view in content.allViews) {
            // A view with no holder under this tag key gets a new one stored, so later lookups
            // find it; its list starts empty, so the inner loop does nothing for that view.
            val holder = view.getTag(2131231281) as ViewTagHolder?
                ?: ViewTagHolder().also {
                    view.setTag(2131231281, it)
                }
            val tagList = holder.items
            // The held listeners are released last to first.
            for (index in tagList.lastIndex downTo 0) {
                (BindingUtils.checkCast(tagList[index]) as PoolingContainerListener).onRelease()
            }
        }
    }

    /**
     * Throws IllegalStateException whose message is the given expression followed by "must not be
     * null", with this helper's frames removed; a non-null value returns silently.
     */
    @JvmStatic
    fun checkStateNotNull(value: Any?, expression: String) {
        if (value == null) {
            val error = IllegalStateException("$expression must not be null")
            trimStackTrace(javaClass.name, error)
            throw error
        }
    }

    /**
     * Throws a NullPointerException with no message when the value is null, with the trace trimmed
     * to the caller.
     */
    @JvmStatic
    fun requireNotNull(value: Any?) {
        if (value == null) {
            val error = NullPointerException()
            trimStackTrace(javaClass.name, error)
            throw error
        }
    }

    /**
     * The message is used exactly as given, with nothing added.
     */
    @JvmStatic
    fun checkNotNull(param: Any?, message: String) {
        if (param == null) {
            val error = NullPointerException(message)
            trimStackTrace(javaClass.name, error)
            throw error
        }
    }

    /**
     * Appends " must not be null" to the given text, so checkNotNullExpression(x, "foo") throws
     * "foo must not be null".
     */
    @JvmStatic
    fun checkNotNullExpression(param: Any?, message: String) {
        if (param == null) {
            val error = NullPointerException("$message must not be null")
            trimStackTrace(javaClass.name, error)
            throw error
        }
    }

    /**
     * The message names the external calling method and the parameter, built by
     * buildNullParamMessage from the current stack.
     */
    @JvmStatic
    fun checkParameterNotNull(param: Any?, message: String) {
        if (param == null) {
            val error = NullPointerException(buildNullParamMessage(message))
            trimStackTrace(javaClass.name, error)
            throw error
        }
    }

    /**
     * Same message as checkParameterNotNull, but thrown as IllegalArgumentException instead of
     * NullPointerException.
     */
    @JvmStatic
    fun checkArgumentNotNull(param: Any?, message: String) {
        if (param == null) {
            val error = IllegalArgumentException(buildNullParamMessage(message))
            trimStackTrace(javaClass.name, error)
            throw error
        }
    }

    /**
     * Returns PackageManager.PERMISSION_GRANTED or PERMISSION_DENIED for the running process.
     */
    @JvmStatic
    fun checkPermissionGranted(context: Context, permission: String?): Int {
        // A null permission throws at once, and this exception is not passed through
        // trimStackTrace.
        if (permission == null) {
            throw NullPointerException("permission must be non-null")
        }
        val sdkInt = Build.VERSION.SDK_INT
        // Below API 33, POST_NOTIFICATIONS is not a runtime permission. The answer there comes
        // from the notification setting instead, mapped to PERMISSION_GRANTED or PERMISSION_DENIED.
        return if (sdkInt < Build.VERSION_CODES.TIRAMISU && TextUtils.equals("android.permission.POST_NOTIFICATIONS", permission)) {
            if (NotificationsApi.areNotificationsEnabled(NotificationsHelper(context).notificationManager)) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
        } else {
            // Every other permission, and POST_NOTIFICATIONS on API 33 and above, is checked
            // against this process's own pid and uid.
            context.checkPermission(permission, Process.myPid(), Process.myUid())
        }
    }

    /**
     * Same check as checkPermissionGranted, under the name some callers use.
     */
    @JvmStatic
    fun checkSelfPermission(context: Context, permission: String?): Int {
        return checkPermissionGranted(context, permission)
    }

    /**
     * Opens the background pop-up setting; the request code goes to the default branch.
     */
    @JvmStatic
    fun requestPermissions(activity: Activity, requestCode: Int): Boolean {
        return openBackgroundPopupSettings(activity, requestCode)
    }

    /**
     * Closes the stream and discards any exception close throws.
     */
    @JvmStatic
    fun closeQuietly(closeable: Closeable?) {
        // The is-check is false for null, so a null argument does nothing.
        if (closeable is Closeable) {
            try {
                closeable.close()
            } catch (e: Exception) {
                // ignore
            }
        }
    }

    /**
     * Returns -1, 0 or 1 by comparing the two values; compareInts(2, 5) gives -1 and
     * compareInts(5, 5) gives 0.
     */
    @JvmStatic
    fun compareInts(a: Int, b: Int): Int {
        return if (a < b) -1 else if (a == b) 0 else 1
    }

    /**
     * toIndex equal to size passes, because an end index is exclusive; only a value greater than
     * size throws.
     */
    @JvmStatic
    fun checkToIndex(toIndex: Int, size: Int) {
        if (toIndex > size) {
            throw IndexOutOfBoundsException("toIndex ($toIndex) is greater than size ($size).")
        }
    }

    /**
     * coroutineScope returns only after the block and every coroutine it launched have finished,
     * and a failure in any child cancels the others and is rethrown here.
     */
    @JvmStatic
    suspend fun runSuspendBlock(block: ScopeBlock): Any? {
        return coroutineScope(block)
    }

    /**
     * An audio chooseMode gives .amr, video gives .mp4, and anything else gives an image whose suffix
     * defaults to .jpg. suffix only applies to that last case. A non-empty fileName is used
     * unchanged, with no suffix added.
     */
    @JvmStatic
    fun createMediaFile(context: Context, chooseMode: Int, fileName: String?, suffix: String?, directory: String?): File {
        // Returns the File for a new capture and creates its folder, but never the file itself.
        // For example, a TYPE_VIDEO call with a null fileName, no directory and mounted storage
        // gives DCIM/Camera/ plus the name from TimeFormatter.formatName("VID_") followed by
        // ".mp4".
        val applicationContext = context.applicationContext
        val file: File
        // With no directory given, the folder is chosen by storage state: the public DCIM Camera
        // folder when external storage is mounted, otherwise the path
        // DaemonThreadFactory.getDirectoryPath gives for this chooseMode.
        if (TextUtils.isEmpty(directory)) {
            val storageDir: File
            if (TextUtils.equals(Environment.MEDIA_MOUNTED, Environment.getExternalStorageState())) {
                storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)
                file = File("${storageDir.absolutePath}${File.separator}Camera${File.separator}")
            } else {
                val path = DaemonThreadFactory.getDirectoryPath(chooseMode, applicationContext)
                storageDir = File(path)
                file = File("${storageDir.absolutePath}${File.separator}")
            }
            // Only storageDir is created here; for the mounted case that is DCIM itself, and the
            // Camera subfolder is created by the mkdirs call after this if/else.
            if (!storageDir.exists()) {
                storageDir.mkdirs()
            }
        } else {
            // A given directory is used as the folder itself, not as the parent of the folder.
            file = File(directory)
            // A directory path with no parent component, such as a bare name, throws
            // NullPointerException before anything is created.
            val parentFile = file.parentFile ?: throw NullPointerException()
            if (!parentFile.exists()) {
                file.parentFile.mkdirs()
            }
        }
        // mkdirs results are not checked, so a folder that cannot be created surfaces only when
        // the returned File is written.
        if (!file.exists()) {
            file.mkdirs()
        }
        val isEmpty = TextUtils.isEmpty(fileName)
        return when (chooseMode) {
            SelectMimeType.TYPE_AUDIO -> {
                val name = if (isEmpty) TimeFormatter.formatName("AUD_") + ".amr" else fileName
                File(file, name)
            }
            SelectMimeType.TYPE_VIDEO -> {
                val name = if (isEmpty) TimeFormatter.formatName("VID_") + ".mp4" else fileName
                File(file, name)
            }
            else -> {
                val fileSuffix = if (TextUtils.isEmpty(suffix)) ".jpg" else suffix
                val name = if (isEmpty) TimeFormatter.formatName("IMG_") + fileSuffix else fileName
                File(file, name)
            }
        }
    }

    /**
     * A fixed pool of exactly three threads, since core and maximum size are both 3. The
     * LinkedBlockingQueue has no capacity bound, so extra tasks wait in the queue instead of being
     * rejected, and the zero keep-alive has no effect because no thread above the core count is
     * ever created.
     */
    @JvmStatic
    fun createImageLoaderExecutor(): ThreadPoolExecutor {
        val taskQueue = LinkedBlockingQueue<Runnable>()
        return ThreadPoolExecutor(3, 3, 0L, TimeUnit.MILLISECONDS, taskQueue, ImageLoaderThreadFactory(3, "uil-pool-"))
    }

    @JvmStatic
    fun buildNullParamMessage(paramName: String): String {
        val stackTrace = Thread.currentThread().stackTrace
        val helperClassName = javaClass.name
        var index = 0
        // Precondition: some frame of this object must be on the current stack, or the loop runs
        // past the end of the array. The first loop stops at the innermost frame of this object.
        // The second loop skips the whole run of this object's frames, so the frame it lands on is
        // the external caller. For example, with [Thread.getStackTrace,
        // PlatformHelper.buildNullParamMessage, PlatformHelper.checkParameterNotNull, Foo.bar], index
        // ends at 3 and the message names Foo.bar.
        while (stackTrace[index].className != helperClassName) {
            index++
        }
        while (stackTrace[index].className == helperClassName) {
            index++
        }
        val element = stackTrace[index]
        // With the stack from the example above and paramName "view", the message ends "method
        // Foo.bar, parameter view".
        return "Parameter specified as non-null is null: method ${element.className}.${element.methodName}, parameter $paramName"
    }

    /**
     * Returns a ColorStateList for the resource id, checking a cache keyed by Resources and Theme,
     * then inflating colour XML itself, then leaving the lookup to ColorResources. Only results
     * inflated here are stored in the cache.
     */
    @JvmStatic
    fun getColorStateListCompat(id: Int, context: Context): ColorStateList? {
        val resources = context.resources
        val theme = context.theme
        // The key pairs the Resources and the Theme, so the same id under another theme or
        // Resources object has a separate cache slot.
        val key = ResourcesKey(resources, theme)
        var entry: ColorStateList?
        synchronized(ColorStateListCache.lock) {
            entry = ColorStateListCache.caches.get(key)?.let { it ->
                if (it.size() > 0) {
                    val entry = it[id]
                    if (entry != null) {
                        // An entry is valid only if it was made under the current configuration
                        // and for the same theme, compared by theme hash code, where an entry with
                        // hash 0 matches only a null theme. A change such as rotation or night
                        // mode therefore makes earlier entries stale.
                        if (entry.configuration == resources.configuration &&
                            ((theme == null && entry.themeHash == 0) || (theme != null && entry.themeHash == theme.hashCode()))
                        ) {
                            entry.value
                        } else {
                            // Stale entries are removed on read, so the next part of the method
                            // rebuilds and stores a fresh one.
                            it.remove(id)
                            null
                        }
                    } else {
                        null
                    }
                } else {
                    null
                }
            }
        }
        if (entry != null) {
            return entry
        }
        // The TypedValue is taken from typedValueHolder, or created and stored there on first use,
        // so lookups reuse one object instead of allocating each time.
        val typedValue = ColorStateListCache.typedValueHolder.get() ?: TypedValue().also { ColorStateListCache.typedValueHolder.set(it) }
        // resolveRefs is true, so a reference to another resource is followed to its final value
        // before the type is examined.
        resources.getValue(id, typedValue, true)
        val type = typedValue.type
        var compatValue: ColorStateList? = null
        // Plain colour values skip XML inflation and fall through to ColorResources at the end.
        if (type !in TypedValue.TYPE_FIRST_COLOR_INT..TypedValue.TYPE_LAST_COLOR_INT) {
            val xmlData = resources.getXml(id)
            try {
                // Inflation errors are caught and logged; compatValue stays null and the method
                // falls through to the ColorResources path.
                compatValue = ColorStateListInflater.createFromXml(resources, xmlData, theme)
            } catch (e: Exception) {
                Log.w("ResourcesCompat", "Failed to inflate ColorStateList, leaving it to the framework", e)
            }
        }
        val cs = compatValue
        if (cs != null) {
            // The lock is taken again here rather than held during inflation, so slow XML parsing
            // does not block other threads' cache reads.
            synchronized(ColorStateListCache.lock) {
                val entries = ColorStateListCache.caches.get(key)
                if (entries == null) {
                    SparseArray<CachedColorStateList>().let { its ->
                        ColorStateListCache.caches.put(key, its)
                        its
                    }
                } else {
                    entries
                }.append(id, CachedColorStateList(cs, key.resources.configuration, theme))
            }
            return cs
        }
        // Reached for plain colour values and for inflation failures or null results.
        return ColorResources.getColorStateList(resources, id, theme)
    }

    /**
     * Queries the URI for its "_data" column and returns the first row's value. An empty string
     * comes back when the query gives no cursor, the cursor has no rows, or the column is missing.
     */
    @JvmStatic
    fun getDataColumn(context: Context, uri: Uri, selection: String?, selectionArgs: Array<String>?): String {
        var cursor: Cursor? = null
        val columnProjection = arrayOf("_data")
        try {
            cursor = context.contentResolver.query(uri, columnProjection, selection, selectionArgs, null)
            if (cursor != null && cursor.moveToFirst()) {
                // getColumnIndexOrThrow throws IllegalArgumentException when the provider lacks
                // the column, and that is caught below.
                return cursor.getString(cursor.getColumnIndexOrThrow("_data"))
            }
        } catch (e: IllegalArgumentException) {
            Log.i("PictureFileUtils", "getDataColumn: _data - [" + e.message + "]")
        } finally {
            // The finally block also runs on the early return above, so the cursor is closed on
            // every path.
            cursor?.close()
        }
        return ""
    }

    /**
     * Maps a content or file URI to a filesystem path using the storage, downloads and media
     * document providers, Google Photos content URIs, or a "_data" query. An empty string means no
     * mapping, and null can come from lastPathSegment or path.
     */
    @JvmStatic
    fun getRealPathFromUri(c: Context, intentUri: Uri): String? {
        val context = c.applicationContext
        if (DocumentsContract.isDocumentUri(context, intentUri)) {
            if ("com.android.externalstorage.documents" == intentUri.authority) {
                // A document id such as "primary:DCIM/a.jpg" splits into type "primary" and path
                // "DCIM/a.jpg", giving the storage root plus "/DCIM/a.jpg".
                val data = DocumentsContract.getDocumentId(intentUri).split(":")
                val type = data[0]
                // Volumes other than "primary" match nothing here and reach the final empty
                // return.
                if ("primary".equals(type, ignoreCase = true)) {
                    // The relative path is joined to the storage root, on Q and later too.
                    return Environment.getExternalStorageDirectory().toString() + "/" + data[1]
                }
            } else {
                if ("com.android.providers.downloads.documents" == intentUri.authority) {
                    val id = DocumentsContract.getDocumentId(intentUri)
                    // Recent releases give ids such as "raw:/storage/..." (the path itself) or
                    // "msf:42"; only a numeric id is a row of public_downloads, other ids give "".
                    if (id.startsWith("raw:")) return id.substring(4)
                    val rowId = id.toLongOrNull() ?: return ""
                    val parse = Uri.parse("content://downloads/public_downloads")
                    return getDataColumn(context, ContentUris.withAppendedId(parse, rowId), null, null)
                }
                if ("com.android.providers.media.documents" == intentUri.authority) {
                    // A document id such as "image:42" splits into the type "image" and the row id
                    // "42", which is then queried as _id=? in the Images table.
                    val docId = DocumentsContract.getDocumentId(intentUri)
                    val split = docId.split(":")
                    val type = split[0]
                    val contentUri = when (type) {
                        "image" -> MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                        "video" -> MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                        "audio" -> MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                        else -> null
                    }
                    // Other media types have no table here and give "".
                    return getDataColumn(context, contentUri ?: return "", "_id=?", arrayOf(split[1]))
                }
            }
        } else {
            if ("content".equals(intentUri.scheme, ignoreCase = true)) {
                // For Google Photos content URIs the last path segment is returned as is, without
                // a query.
                return if ("com.google.android.apps.photos.content" == intentUri.authority) {
                    intentUri.lastPathSegment
                } else {
                    getDataColumn(context, intentUri, null, null)
                }
            }
            // A file URI already carries a path, so it is returned directly.
            if ("file".equals(intentUri.scheme, ignoreCase = true)) {
                return intentUri.path
            }
        }
        return ""
    }

    /**
     * True when the manufacturer or the brand matches one of the listed names, ignoring case;
     * "oplus" is checked only against the manufacturer.
     */
    @JvmStatic
    fun isOppoFamily(): Boolean {
        val manufacturer = Build.MANUFACTURER
        val brand = Build.BRAND
        val isOppo = manufacturer.equals("oppo", true) ||
                manufacturer.equals("realme", true) ||
                manufacturer.equals("oplus", true) ||
                manufacturer.equals("oneplus", true) ||
                brand.equals("oppo", true) ||
                brand.equals("realme", true) ||
                brand.equals("oneplus", true)
        return isOppo
    }

    // 按 PermissionType 的序号判断
    @JvmStatic
    fun isPermissionGranted(context: Context, item: PermissionType): Boolean {
        // Reports whether the item is currently granted or confirmed, chosen by ordinal from 0 to
        // 16; any higher ordinal throws NoWhenBranchMatchedException. Several items cannot be
        // queried from the system and rely on a confirmation flag kept in SPUtils.
        return when (item.ordinal) {
            0 -> PermissionUtils.isAccessibilityEnabled(context)
            // Auto-start is granted when AutoStartUtils says so, or else when the user has
            // confirmed the guide; an exception from the check also falls back to that stored
            // flag.
            1 -> {
                try {
                    if (AutoStartUtils.isAutoStartAllowed(context)) true
                    else {
                        val manager = SPUtils.getInstance("")
                        manager.getBoolean("guide_auto_start_confirmed_v3", false)
                    }
                } catch (e: Exception) {
                    val manager = SPUtils.getInstance("")
                    manager.getBoolean("guide_auto_start_confirmed_v3", false)
                }
            }
            // Associated start has no system query here and depends only on its confirmation flag,
            // which defaults to false.
            2 -> {
                val manager = SPUtils.getInstance("")
                manager.getBoolean("guide_associated_start_confirmed_v3", false)
            }
            // Granted when the system is ignoring battery optimisations for this package.
            3 -> {
                val powerManager = context.getSystemService(Context.POWER_SERVICE) as PowerManager
                powerManager.isIgnoringBatteryOptimizations(context.packageName)
            }
            // Only the listed manufacturers and the isOppoFamily devices need the background
            // pop-up confirmation flag; every other device reports true without checking anything.
            4 -> {
                val manufacturer = Build.MANUFACTURER
                val needGuide = manufacturer.equals("xiaomi", true) ||
                        manufacturer.equals("redmi", true) ||
                        manufacturer.equals("huawei", true) ||
                        manufacturer.equals("honor", true) ||
                        isOppoFamily() ||
                        manufacturer.equals("vivo", true) ||
                        manufacturer.equals("iqoo", true) ||
                        manufacturer.equals("meizu", true) ||
                        manufacturer.equals("oneplus", true)
                if (!needGuide) true else {
                    val manager = SPUtils.getInstance("")
                    manager.getBoolean("background_popup_confirmed", false)
                }
            }
            // Lock task, like associated start, depends only on its stored confirmation flag.
            5 -> {
                val manager = SPUtils.getInstance("")
                manager.getBoolean("guide_lock_task_confirmed_v3", false)
            }
            // Granted when this package is among the enabled notification listener packages; any
            // exception is logged and gives false. Ordinal 8 performs the same check.
            6 -> {
                try {
                    val allServices: Set<String> = NotificationsHelper.getEnabledListenerPackages(context)
                    val packageName = context.packageName
                    allServices.contains(packageName)
                } catch (e: Exception) {
                    BindingUtils.logError(e, StringBuilder("isNotificationListenerEnabled error: "), "PermissionUtil")
                    false
                }
            }
            7 -> {
                val sdkInt = Build.VERSION.SDK_INT
                // The condition parses as below-33 OR (enabled AND (below-33 OR granted)). Below
                // API 33 this is always true; on 33 and above, notifications must be enabled and
                // POST_NOTIFICATIONS granted.
                if (sdkInt < Build.VERSION_CODES.TIRAMISU ||
                    NotificationsApi.areNotificationsEnabled(NotificationsHelper(context).notificationManager) &&
                    (sdkInt < Build.VERSION_CODES.TIRAMISU ||
                     checkPermissionGranted(context, "android.permission.POST_NOTIFICATIONS") == PackageManager.PERMISSION_GRANTED)) {
                    true
                } else {
                    false
                }
            }
            8 -> {
                try {
                    val allServices: Set<String> = NotificationsHelper.getEnabledListenerPackages(context)
                    val packageName = context.packageName
                    allServices.contains(packageName)
                } catch (e: Exception) {
                    BindingUtils.logError(e, StringBuilder("isNotificationListenerEnabled error: "), "PermissionUtil")
                    false
                }
            }
            // checkPermissionGranted throws only on a null name, so this constant name always gets
            // a real check.
            9 -> {
                checkPermissionGranted(context, "android.permission.READ_PHONE_STATE") == PackageManager.PERMISSION_GRANTED
            }
            // Settings.canDrawOverlays reports the overlay permission for this app.
            10 -> {
                Settings.canDrawOverlays(context)
            }
            11 -> {
                // Usage access is checked only for an Activity context; any other Context reports
                // false.
                if (context is Activity) {
                    PermissionUtils.isUsageAccessGranted(context)
                } else {
                    false
                }
            }
            // A device with no NFC adapter reports true, so the missing hardware never counts as a
            // missing permission; with an adapter, NFC must be switched on.
            12 -> {
                val nfcAdapter = NfcAdapter.getDefaultAdapter(context)
                if (nfcAdapter != null) {
                    val adapter = NfcAdapter.getDefaultAdapter(context)
                    adapter != null && adapter.isEnabled
                } else {
                    true
                }
            }
            // Exact alarms need the check only from API 31; earlier versions report true, and a
            // missing AlarmManager reports false.
            13 -> {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    val manager = context.getSystemService(Context.ALARM_SERVICE) as? AlarmManager
                    manager?.canScheduleExactAlarms() ?: false
                } else {
                    true
                }
            }
            // Full-screen intents need the check only from API 34; earlier versions report true,
            // and a missing NotificationManager reports false.
            14 -> {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager
                    manager?.canUseFullScreenIntent() ?: false
                } else {
                    true
                }
            }
            // Granted when AdminReceiver is an active device administrator; a missing
            // DevicePolicyManager or any exception gives false.
            15 -> {
                try {
                    val manager = context.getSystemService(Context.DEVICE_POLICY_SERVICE) as? DevicePolicyManager
                    val name = ComponentName(context, AdminReceiver::class.java)
                    manager?.isAdminActive(name) ?: false
                } catch (e: Exception) {
                    Log.e("DeviceAdminHelper", "检查设备管理器状态失败", e)
                    false
                }
            }
            // Granted when at least one home-screen widget of either provider exists; the duration
            // widget is looked at only when the focus widget has none, and any exception gives
            // false.
            16 -> {
                try {
                    val manager = AppWidgetManager.getInstance(context)
                    val ids1 = manager.getAppWidgetIds(ComponentName(context, FocusWidgetProvider::class.java))
                    val ids2 = manager.getAppWidgetIds(ComponentName(context, FocusDurationWidgetProvider::class.java))
                    Objects.requireNonNull(ids1)
                    if (ids1.isNotEmpty()) {
                        true
                    } else {
                        Objects.requireNonNull(ids2)
                        ids2.isNotEmpty()
                    }
                } catch (e: Exception) {
                    false
                }
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * Chooses the settings route by Build.MANUFACTURER, testing branches top to bottom so the
     * first match wins; isOppoFamily also tests the brand. Only the default branch uses
     * requestCode. The return value means a listed route started, not that the user granted
     * anything.
     */
    @JvmStatic
    fun openBackgroundPopupSettings(activity: Activity, requestCode: Int): Boolean {
        val manufacturer = Build.MANUFACTURER

        when {
            // The three MIUI routes are tried in order, each targeting the security center with
            // this package in "extra_pkgname".
            manufacturer.equals("xiaomi", true) || manufacturer.equals("redmi", true) -> {
                return tryStartIntents(
                    activity,
                    listOf(
                        // 路线1: miui AppPermEditor
                        Intent("miui.intent.action.APP_PERM_EDITOR").also {
                            it.setClassName("com.miui.securitycenter", "com.miui.permcenter.permissions.AppPermissionsEditorActivity")
                            it.putExtra("extra_pkgname", activity.packageName)
                            it.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        },
                        // 路线2: miui PermissionsEditor
                        Intent("miui.intent.action.APP_PERM_EDITOR").also {
                            it.setClassName("com.miui.securitycenter", "com.miui.permcenter.permissions.PermissionsEditorActivity")
                            it.putExtra("extra_pkgname", activity.packageName)
                            it.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        },
                        // 路线3: RealAppPermissionsEditor
                        Intent().also {
                            BindingUtils.setupComponentIntent("com.miui.securitycenter", "com.miui.permcenter.permissions.RealAppPermissionsEditorActivity", it, activity, "extra_pkgname")
                            it.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        }
                    ),
                    "Xiaomi"
                )
            }
            // The two action-based Huawei routes come first, then the explicit permission-manager
            // activities, ending at its main screen.
            manufacturer.equals("huawei", true) -> {
                return tryStartIntents(
                    activity,
                    listOf(
                        // 路线1: 华为 SINGLE_APP_PERMISSION action
                        Intent().also {
                            it.action = "com.huawei.systemmanager.action.SINGLE_APP_PERMISSION"
                            it.putExtra("packageName", activity.packageName)
                            it.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        },
                        // 路线2: 华为 ACCESS_NOTIFICATION_MANAGER action
                        Intent().also {
                            it.action = "com.huawei.systemmanager.action.ACCESS_NOTIFICATION_MANAGER"
                            it.putExtra("packageName", activity.packageName)
                            it.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        },
                        // 路线3: SingleAppPermissionActivity
                        Intent().also {
                            BindingUtils.setupComponentIntent("com.huawei.systemmanager", "com.huawei.permissionmanager.ui.SingleAppPermissionActivity", it, activity, "packageName")
                            it.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        },
                        // 路线4: SingleAppActivity
                        Intent().also {
                            BindingUtils.setupComponentIntent("com.huawei.systemmanager", "com.huawei.permissionmanager.ui.SingleAppActivity", it, activity, "packageName")
                            it.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        },
                        // 路线5: 华为权限管理首页
                        Intent().also {
                            BindingUtils.setupComponentIntent("com.huawei.systemmanager", "com.huawei.permissionmanager.ui.MainActivity", it, activity, "packageName")
                            it.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        }
                    ),
                    "Huawei"
                )
            }
            // After its own system manager routes, Honor falls back to the Huawei permission
            // activity as the last candidate.
            manufacturer.equals("honor", true) -> {
                return tryStartIntents(
                    activity,
                    listOf(
                        // 路线1: 荣耀 SINGLE_APP_PERMISSION action
                        Intent().also {
                            it.action = "com.hihonor.systemmanager.action.SINGLE_APP_PERMISSION"
                            it.putExtra("packageName", activity.packageName)
                            it.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        },
                        // 路线2: SingleAppPermissionActivity
                        Intent().also {
                            BindingUtils.setupComponentIntent("com.hihonor.systemmanager", "com.hihonor.permissionmanager.ui.SingleAppPermissionActivity", it, activity, "packageName")
                            it.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        },
                        // 路线3: SingleAppActivity
                        Intent().also {
                            BindingUtils.setupComponentIntent("com.hihonor.systemmanager", "com.hihonor.permissionmanager.ui.SingleAppActivity", it, activity, "packageName")
                            it.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        },
                        // 路线4: 荣耀权限管理首页
                        Intent().also {
                            BindingUtils.setupComponentIntent("com.hihonor.systemmanager", "com.hihonor.permissionmanager.ui.MainActivity", it, activity, "packageName")
                            it.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        },
                        // 路线5: 回退到华为权限页
                        Intent().also {
                            BindingUtils.setupComponentIntent("com.huawei.systemmanager", "com.huawei.permissionmanager.ui.SingleAppPermissionActivity", it, activity, "packageName")
                            it.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        }
                    ),
                    "Honor"
                )
            }
            // Reached by every device isOppoFamily accepts, which covers the matching brand names
            // as well as manufacturers. Candidates are gathered in the intents list and tried
            // through tryResolvedIntents, so routes with no installed activity are skipped
            // silently.
            isOppoFamily() -> {
                // 多路径依次尝试，全部失败则降级到应用详情页
                val intents = java.util.ArrayList<Intent>()

                // 路线1a: 安全中心后台弹窗
                val intent = Intent()
                BindingUtils.setupComponentIntent("com.oplus.securitypermission", "com.oplus.securitypermission.permission.BackgroundPopupActivity", intent, activity, "packageName")

                // 路线1b: 后台允许启动
                val intent1 = BindingUtils.chainIntent(intent, Intent.FLAG_ACTIVITY_NEW_TASK, intents, intent)
                BindingUtils.setupComponentIntent("com.oplus.securitypermission", "com.oplus.securitypermission.permission.BackgroundStartActivity", intent1, activity, "packageName")

                // 路线1c: 安全中心特殊权限入口
                val intent2 = BindingUtils.chainIntent(intent1, Intent.FLAG_ACTIVITY_NEW_TASK, intents, intent1)
                BindingUtils.setupComponentIntent("com.oplus.securitypermission", "com.oplus.securitypermission.specialapps.SpecialAppsActivity", intent2, activity, "package_name")
                intent2.putExtra("permission_type", "start_background_activity")

                // 路线1d: 安全中心单应用权限页
                val intent3 = BindingUtils.chainIntent(intent2, Intent.FLAG_ACTIVITY_NEW_TASK, intents, intent2)
                BindingUtils.setupComponentIntent("com.oplus.securitypermission", "com.oplus.securitypermission.permission.SingleAppPermissionActivity", intent3, activity, "packageName")

                // 路线1e: 安全中心权限入口
                val intent4 = BindingUtils.chainIntent(intent3, Intent.FLAG_ACTIVITY_NEW_TASK, intents, intent3)
                BindingUtils.setupComponentIntent("com.oplus.safecenter", "com.oplus.safecenter.privacypermissionsentry.PermissionTopActivity", intent4, activity, "packageName")

                // 路线1f: ColorOS 后台弹窗
                val intent5 = BindingUtils.chainIntent(intent4, Intent.FLAG_ACTIVITY_NEW_TASK, intents, intent4)
                BindingUtils.setupComponentIntent("com.coloros.safecenter", "com.coloros.safecenter.permission.BackgroundPopupActivity", intent5, activity, "packageName")

                // 路线1g: 单应用权限页
                val intent6 = BindingUtils.chainIntent(intent5, Intent.FLAG_ACTIVITY_NEW_TASK, intents, intent5)
                BindingUtils.setupComponentIntent("com.coloros.safecenter", "com.coloros.safecenter.permission.singlepage.SinglePermissionActivity", intent6, activity, "packageName")
                intent6.putExtra("permission", "background_start")

                // 路线1h: ColorOS 权限入口
                val intent7 = BindingUtils.chainIntent(intent6, Intent.FLAG_ACTIVITY_NEW_TASK, intents, intent6)
                BindingUtils.setupComponentIntent("com.coloros.safecenter", "com.coloros.privacypermissionsentry.PermissionTopActivity", intent7, activity, "packageName")

                // 路线1i: 安全中心权限管理
                val intent8 = BindingUtils.chainIntent(intent7, Intent.FLAG_ACTIVITY_NEW_TASK, intents, intent7)
                BindingUtils.setupComponentIntent("com.coloros.safecenter", "com.coloros.safecenter.permission.singlepage.PermissionAppDetailActivity", intent8, activity, "packagename")

                // 路线2: ColorOS 权限管理
                val intent9 = BindingUtils.chainIntent(intent8, Intent.FLAG_ACTIVITY_NEW_TASK, intents, intent8)
                BindingUtils.setupComponentIntent("com.coloros.safecenter", "com.coloros.safecenter.permission.PermissionManagerActivity", intent9, activity, "packageName")

                // 路线3: Android 隐私仪表盘
                val intent10 = BindingUtils.chainIntent(intent9, Intent.FLAG_ACTIVITY_NEW_TASK, intents, intent9)
                BindingUtils.setComponentFlags("com.android.settings", "com.android.settings.Settings\$PrivacyDashboardActivity", intent10, Intent.FLAG_ACTIVITY_NEW_TASK)
                // The privacy dashboard intent is added explicitly, followed by the action-based
                // privacy settings intent as a separate candidate.
                intents.add(intent10)
                val intent11 = Intent()
                intent11.action = Settings.ACTION_PRIVACY_SETTINGS
                intent11.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                intents.add(intent11)

                // 路线4: 特殊应用访问权限
                val intent12 = Intent()
                BindingUtils.setComponentFlags("com.android.settings", "com.android.settings.Settings\$SpecialAccessSettingsActivity", intent12, Intent.FLAG_ACTIVITY_NEW_TASK)

                // 路线5: 应用和通知仪表盘
                val intent13 = BindingUtils.chainIntentNoFlags(intents, intent12)
                BindingUtils.setComponentFlags("com.android.settings", "com.android.settings.Settings\$AppAndNotificationDashboardActivity", intent13, Intent.FLAG_ACTIVITY_NEW_TASK)

                // 路线6: 应用管理列表
                val intent14 = BindingUtils.chainIntentNoFlags(intents, intent13)
                BindingUtils.setComponentFlags("com.android.settings", "com.android.settings.Settings\$ManageApplicationsActivity", intent14, Intent.FLAG_ACTIVITY_NEW_TASK)
                intents.add(intent14)

                // tryResolvedIntents opens no fallback page itself, so the fallback for this
                // branch is handled just below.
                val succeeded = tryResolvedIntents(activity, intents, "OPPO")
                if (!succeeded) {
                    // 全部路径失败，跳转到应用详情页让用户手动操作
                    try {
                        val appDetail = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                            data = Uri.fromParts("package", activity.packageName, null)
                            flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        }
                        activity.startActivity(appDetail)
                        Log.i("BackgroundPopupUtils", "OPPO BackgroundPopup: 降级到应用详情页，已显示引导")
                    } catch (e: Exception) {
                        Log.e("BackgroundPopupUtils", "OPPO BackgroundPopup: 无法跳转到应用详情页: ${e.message}")
                        openAppDetails(activity)
                    }
                }
                // Returns false whenever no listed route started, even when the details page
                // opened as a fallback.
                return succeeded
            }
            // The last candidate is the app details page itself, so it is tried only when every
            // vendor page fails to resolve or start; there is no further fallback after
            // tryResolvedIntents here.
            manufacturer.equals("vivo", true) || manufacturer.equals("iqoo", true) -> {
                val intents = java.util.ArrayList<Intent>()
                // 路线1: 后台启动管理页
                intents.add(
                    Intent().also {
                        BindingUtils.setComponentFlags("com.vivo.permissionmanager", "com.vivo.permissionmanager.activity.StartBgActivityControlActivity", it, Intent.FLAG_ACTIVITY_NEW_TASK)
                    }
                )
                // 路线2: iQOO 变体 action
                intents.add(
                    Intent().also {
                        // This route is found only by its action, with no component or package
                        // extra.
                        it.action = "com.iqoo.secure.PERMISSION_MANAGER"
                        it.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    }
                )
                // 路线3: PurviewTabActivity
                intents.add(
                    Intent().also {
                        BindingUtils.setupComponentIntent("com.vivo.permissionmanager", "com.vivo.permissionmanager.activity.PurviewTabActivity", it, activity, "packagename")
                        it.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    }
                )
                // 路线4: 最终降级到 ACTION_APPLICATION_DETAILS_SETTINGS
                intents.add(
                    Intent().also {
                        it.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                        it.data = Uri.parse("package:${activity.packageName}")
                        it.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    }
                )
                return tryResolvedIntents(activity, intents, "Vivo")
            }
            // Meizu tries its app security page, passing this package, and then its smart
            // background page; if both throw, tryStartIntents opens the app details page.
            manufacturer.equals("meizu", true) -> {
                return tryStartIntents(
                    activity,
                    listOf(
                        Intent("com.meizu.safe.security.SHOW_APPSEC").also {
                            BindingUtils.setupComponentIntent("com.meizu.safe", "com.meizu.safe.security.AppSecActivity", it, activity, "packageName")
                            it.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        },
                        Intent().also {
                            BindingUtils.setComponentFlags("com.meizu.safe", "com.meizu.safe.permission.SmartBGActivity", it, Intent.FLAG_ACTIVITY_NEW_TASK)
                        }
                    ),
                    "Meizu"
                )
            }
            manufacturer.equals("oneplus", true) -> {
                val intents = java.util.ArrayList<Intent>()
                // 路线1: 设置内后台弹窗页
                val intent = Intent()
                BindingUtils.setComponentFlags("com.android.settings", "com.oplus.settings.OplusSettingsActivity\$OplusBackgroundPopUpPageActivity", intent, Intent.FLAG_ACTIVITY_NEW_TASK)
                // 路线2: 直接跳转 OnePlus 安全中心
                val intent1 = BindingUtils.chainIntentNoFlags(intents, intent)
                BindingUtils.setComponentFlags("com.oneplus.security", "com.oneplus.security.backgroundpopup.view.BackgroundPopupActivity", intent1, Intent.FLAG_ACTIVITY_NEW_TASK)
                // 路线3: 安全中心后台启动管理器
                val intent2 = BindingUtils.chainIntentNoFlags(intents, intent1)
                BindingUtils.setupComponentIntent("com.oplus.securitypermission", "com.oplus.securitypermission.permission.BackgroundPopupActivity", intent2, activity, "packageName")
                // 路线4: 安全中心特殊应用
                val intent3 = BindingUtils.chainIntent(intent2, Intent.FLAG_ACTIVITY_NEW_TASK, intents, intent2)
                BindingUtils.setupComponentIntent("com.oplus.securitypermission", "com.oplus.securitypermission.specialapps.SpecialAppsActivity", intent3, activity, "package_name")
                intent3.putExtra("permission_type", "start_background_activity")
                // 路线5: 安全中心单应用权限页
                val intent4 = BindingUtils.chainIntent(intent3, Intent.FLAG_ACTIVITY_NEW_TASK, intents, intent3)
                BindingUtils.setupComponentIntent("com.oplus.securitypermission", "com.oplus.securitypermission.permission.SingleAppPermissionActivity", intent4, activity, "packageName")
                // 路线6: 安全中心权限入口
                val intent5 = BindingUtils.chainIntent(intent4, Intent.FLAG_ACTIVITY_NEW_TASK, intents, intent4)
                BindingUtils.setupComponentIntent("com.oplus.safecenter", "com.oplus.safecenter.privacypermissionsentry.PermissionTopActivity", intent5, activity, "packageName")
                // 路线7: ColorOS 后台弹窗
                val intent6 = BindingUtils.chainIntent(intent5, Intent.FLAG_ACTIVITY_NEW_TASK, intents, intent5)
                BindingUtils.setupComponentIntent("com.coloros.safecenter", "com.coloros.safecenter.permission.BackgroundPopupActivity", intent6, activity, "packageName")
                // 路线8: ColorOS 单应用权限页
                val intent7 = BindingUtils.chainIntent(intent6, Intent.FLAG_ACTIVITY_NEW_TASK, intents, intent6)
                BindingUtils.setupComponentIntent("com.coloros.safecenter", "com.coloros.safecenter.permission.singlepage.SinglePermissionActivity", intent7, activity, "packageName")
                intent7.putExtra("permission", "background_start")
                // 路线9: ColorOS 权限入口
                val intent8 = BindingUtils.chainIntent(intent7, Intent.FLAG_ACTIVITY_NEW_TASK, intents, intent7)
                BindingUtils.setupComponentIntent("com.coloros.safecenter", "com.coloros.privacypermissionsentry.PermissionTopActivity", intent8, activity, "packageName")
                // 路线10: ColorOS 权限管理器
                val intent9 = BindingUtils.chainIntent(intent8, Intent.FLAG_ACTIVITY_NEW_TASK, intents, intent8)
                BindingUtils.setupComponentIntent("com.coloros.safecenter", "com.coloros.safecenter.permission.singlepage.PermissionAppDetailActivity", intent9, activity, "packagename")
                // 路线11: ColorOS 权限管理
                val intent10 = BindingUtils.chainIntent(intent9, Intent.FLAG_ACTIVITY_NEW_TASK, intents, intent9)
                BindingUtils.setupComponentIntent("com.coloros.safecenter", "com.coloros.safecenter.permission.PermissionManagerActivity", intent10, activity, "packageName")
                // 路线12: Android 隐私仪表盘
                val intent11 = BindingUtils.chainIntent(intent10, Intent.FLAG_ACTIVITY_NEW_TASK, intents, intent10)
                BindingUtils.setComponentFlags("com.android.settings", "com.android.settings.Settings\$PrivacyDashboardActivity", intent11, Intent.FLAG_ACTIVITY_NEW_TASK)
                intents.add(intent11)
                val intent12 = Intent()
                intent12.action = Settings.ACTION_PRIVACY_SETTINGS
                intent12.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                intents.add(intent12)
                // 路线13: 特殊应用访问
                val intent13 = Intent()
                BindingUtils.setComponentFlags("com.android.settings", "com.android.settings.Settings\$SpecialAccessSettingsActivity", intent13, Intent.FLAG_ACTIVITY_NEW_TASK)
                // 路线14: 应用和通知仪表盘
                val intent14 = BindingUtils.chainIntentNoFlags(intents, intent13)
                BindingUtils.setComponentFlags("com.android.settings", "com.android.settings.Settings\$AppAndNotificationDashboardActivity", intent14, Intent.FLAG_ACTIVITY_NEW_TASK)
                intents.add(intent14)
                // 路线15: 系统设置首页
                intents.add(
                    Intent().also {
                        it.action = Settings.ACTION_SETTINGS
                        it.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    }
                )
                // 路线16: 应用详情
                intents.add(
                    Intent().also {
                        it.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                        it.data = Uri.parse("package:${activity.packageName}")
                        it.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    }
                )
                val succeeded = tryResolvedIntents(activity, intents, "OnePlus")
                if (!succeeded) {
                    try {
                        val appDetail = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                            data = Uri.fromParts("package", activity.packageName, null)
                            flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        }
                        activity.startActivity(appDetail)
                        Log.i("BackgroundPopupUtils", "OnePlus BackgroundPopup: 降级到应用详情页，已显示引导")
                    } catch (e: Exception) {
                        Log.e("BackgroundPopupUtils", "OnePlus BackgroundPopup: 无法跳转到应用详情页: ${e.message}")
                        openAppDetails(activity)
                    }
                }
                return succeeded
            }
            else -> {
                // Every other manufacturer gets the overlay permission screen for this package,
                // started for a result with requestCode, so the answer reaches the activity's
                // onActivityResult. This branch returns true even when the start failed and
                // openAppDetails ran instead.
                try {
                    val intent = Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION").apply {
                        data = Uri.parse("package:${activity.packageName}")
                    }
                    activity.startActivityForResult(intent, requestCode)
                } catch (e: Exception) {
                    Log.w("BackgroundPopupUtils", "悬浮窗权限跳转失败: ${e.message}")
                    openAppDetails(activity)
                }
                return true
            }
        }
    }

    /**
     * Moves the WorkManager database and its companion files from the app's database folder to the
     * no-backup folder given by NoBackupDirs, one rename per file. It does nothing unless the main
     * database file still exists at the old location.
     */
    @JvmStatic
    fun migrateWorkDatabase(context: Context) {
        val databasePath = context.getDatabasePath("androidx.work.workdb")
        if (databasePath.exists()) {
            Logger.get().debug(WorkDatabasePaths.TAG, "Migrating WorkDatabase to the no-backup directory")
            val oldDatabasePath = context.getDatabasePath("androidx.work.workdb")
            // For each suffix in DATABASE_EXTRA_FILES, the old database path with that suffix maps
            // to the new path with the same suffix.
            val newDatabasePath = File(NoBackupDirs.INSTANCE.getNoBackupDir(context), "androidx.work.workdb")
            val suffixes = WorkDatabasePaths.DATABASE_EXTRA_FILES
            val capacity = ArrayUtils.mapCapacity(suffixes.size)
            // The map's initial capacity is never below 16, whatever mapCapacity returns for a
            // short suffix list.
            val pairs = LinkedHashMap<File, File>(if (capacity < 16) 16 else capacity)
            for (suffix in suffixes) {
                val pair = Pair(
                    File(oldDatabasePath.path + suffix),
                    File(newDatabasePath.path + suffix)
                )
                pairs.put(pair.component1(), pair.component2())
            }
            val databasePair = Pair(oldDatabasePath, newDatabasePath)
            // With no suffixes, only the main database is moved. Otherwise the main database is
            // inserted last, and because a LinkedHashMap keeps insertion order, the companion
            // files are renamed before the main file.
            val pairList: Map<File, File> = if (pairs.isEmpty()) {
                Collections.singletonMap(databasePair.component1(), databasePair.component2())
            } else {
                LinkedHashMap(pairs).also { it.put(databasePair.component1(), databasePair.component2()) }
            }

            pairList.forEach { (oldFile, newFile) ->
                if (oldFile.exists()) {
                    // An existing file at the target is overwritten by the rename; this is only
                    // logged as a warning.
                    if (newFile.exists()) {
                        Logger.get().warning(WorkDatabasePaths.TAG, "Over-writing contents of $newFile")
                    }

                    // A failed rename is only logged; the old file stays where it was and the
                    // remaining files are still attempted.
                    val renamed = oldFile.renameTo(newFile)
                    val message = if (renamed) {
                        "Migrated $oldFile" + "to $newFile"
                    } else {
                        "Renaming $oldFile to $newFile failed"
                    }
                    Logger.get().debug(WorkDatabasePaths.TAG, message)
                }
            }
        }
    }

    /**
     * Tries three pages in turn, the app's own details page, then the list of installed
     * applications, then the main settings screen, moving on only when startActivity throws. If
     * all three fail the error is logged and nothing is thrown to the caller.
     */
    @JvmStatic
    fun openAppDetails(activity: Activity) {
        try {
            val appDetail = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                data = Uri.fromParts("package", activity.packageName, null)
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            activity.startActivity(appDetail)
            Log.i("BackgroundPopupUtils", "openAppDetails: 成功跳转到应用详情页")
        } catch (e: Exception) {
            Log.w("BackgroundPopupUtils", "openAppDetails: ACTION_APPLICATION_DETAILS_SETTINGS 失败: ${e.message}")
            try {
                val manageApps = Intent(Settings.ACTION_MANAGE_APPLICATIONS_SETTINGS).apply {
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }
                activity.startActivity(manageApps)
                Log.i("BackgroundPopupUtils", "openAppDetails: 成功跳转到应用管理列表")
            } catch (e2: Exception) {
                Log.w("BackgroundPopupUtils", "openAppDetails: ACTION_MANAGE_APPLICATIONS_SETTINGS 失败: ${e2.message}")
                try {
                    val systemSettings = Intent(Settings.ACTION_SETTINGS).apply {
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    }
                    activity.startActivity(systemSettings)
                    Log.i("BackgroundPopupUtils", "openAppDetails: 成功跳转到系统设置")
                } catch (e3: Exception) {
                    BindingUtils.logError(e3, StringBuilder("openAppDetails: 所有跳转方式均失败: "), "BackgroundPopupUtils")
                }
            }
        }
    }
}
