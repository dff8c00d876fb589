/*
 * Keeps one multi-process MMKV store behind static accessors for the privacy agreement, the app
 * lock switch, the in-call pause and the NFC delegation time. initialize must run before reads or
 * writes have any effect. Several accessors are aliases that return the same value. The two-key
 * readers move a value stored under a legacy key onto the new key the first time it is read.
 */
package app.storage

import android.content.Context
import com.blankj.utilcode.util.LogUtils
import com.tencent.mmkv.MMKV

/**
 * 全局 MMKV（多进程模式）：主进程与 :monitor 进程共用同一份存储。
 * 未初始化时 mmkv 为 null，读取返回默认值，写入被跳过。
 */
object MmkvHolder {
    private const val TAG = "MmkvHolder"
    private const val KEY_APP_LOCK_ENABLED = "is_app_lock_enabled"
    private const val KEY_PRIVACY_ACCEPTED = "privacy_agreement_accepted"

    // NFC 委托解锁后的安全冷却期：此期间 UsageStats 仍可能报告被锁应用在前台
    private const val SAFE_COOLDOWN_MS = 5_000L

    @JvmField
    val instance: MmkvHolder = this

    @Volatile
    @JvmField
    var mmkv: MMKV? = null

    @Volatile
    @JvmField
    var initialized = false

    @Volatile
    @JvmField
    var ready = false

    @JvmStatic
    val store: MMKV?
        get() = mmkv

    @JvmStatic
    val kv: MMKV?
        get() = mmkv

    @JvmStatic
    fun init(context: Context) = initialize(context)

    @Synchronized
    fun initialize(context: Context) {
        // Later calls return here, so MMKV.initialize runs once; @Synchronized keeps two threads
        // from both passing this check.
        if (mmkv != null) return
        val root = MMKV.initialize(context)
        mmkv = MMKV.defaultMMKV(MMKV.MULTI_PROCESS_MODE, null)
        initialized = true
        ready = true
        LogUtils.i(TAG, "MMKV 已初始化 (多进程): $root")
    }

    @JvmStatic
    fun isPrivacyAccepted(): Boolean = mmkv?.decodeBool(KEY_PRIVACY_ACCEPTED, false) ?: false

    @JvmStatic
    fun isPrivacyAgreed(): Boolean = isPrivacyAccepted()

    /** 同意状态是否已落盘：由新打开的实例从文件读回。 */
    @JvmStatic
    fun isPersisted(): Boolean {
        if (mmkv == null) return false
        // Reads through MMKV.defaultMMKV again rather than the cached field; before initialize it
        // returns false.
        return MMKV.defaultMMKV(MMKV.MULTI_PROCESS_MODE, null).decodeBool(KEY_PRIVACY_ACCEPTED, false)
    }

    @JvmStatic
    fun isAppLockEnabled(): Boolean = mmkv?.decodeBool(KEY_APP_LOCK_ENABLED, false) ?: false

    @get:JvmName("appLockEnabled")
    val isAppLockEnabled: Boolean
        get() = isAppLockEnabled()

    @JvmStatic
    fun isEnabled(): Boolean = isAppLockEnabled()

    @JvmStatic
    fun isEmergencyMode(): Boolean = isAppLockEnabled()

    /** 通话中暂停锁定（LockStateManager 写入的来电状态）。 */
    @JvmStatic
    fun isLockPaused(): Boolean = getBoolean("state_is_in_call", "is_in_call")

    @JvmStatic
    fun isInSafeCooldown(): Boolean {
        // A missing key reads as 0, so since becomes the whole epoch time and fails the range, as
        // does a future timestamp.
        val since = System.currentTimeMillis() - getLong("nfc_delegation_timestamp")
        // A stamp 3,000 ms old gives 3000, inside 0..4999, so true; at 5,000 ms the cooldown is
        // over.
        return since in 0 until SAFE_COOLDOWN_MS
    }

    @JvmStatic
    fun getBoolean(key: String): Boolean = getBoolean(key, null)

    /** 新 key 优先；否则读取旧 key 并迁移到新 key；都不存在时为 false。 */
    @JvmStatic
    fun getBoolean(key: String, legacyKey: String?): Boolean {
        val kv = mmkv ?: return false
        return if (legacyKey == null) kv.decodeBool(key, false)
        else getBooleanAny(kv, key, false, legacyKey)
    }

    @JvmStatic
    fun getBooleanAny(mmkv: MMKV, key: String, defaultValue: Boolean, vararg legacyKeys: String): Boolean {
        if (mmkv.containsKey(key)) return mmkv.decodeBool(key, defaultValue)
        // Legacy keys are tried in the order given; if none is present, nothing is written and
        // defaultValue is returned.
        val legacyKey = legacyKeys.firstOrNull { mmkv.containsKey(it) } ?: return defaultValue
        val value = mmkv.decodeBool(legacyKey, defaultValue)
        // Copies the value to the new key so later reads take the first branch; the legacy key
        // stays.
        mmkv.encode(key, value)
        return value
    }

    @JvmStatic
    fun getLong(key: String): Long = getLong(key, null)

    @JvmStatic
    fun getLong(key: String, legacyKey: String?): Long {
        val kv = mmkv ?: return 0L
        if (kv.containsKey(key)) return kv.decodeLong(key, 0L)
        if (legacyKey == null || !kv.containsKey(legacyKey)) return 0L
        val value = kv.decodeLong(legacyKey, 0L)
        kv.encode(key, value)
        return value
    }

    @JvmStatic
    fun putBoolean(key: String, value: Boolean) {
        mmkv?.encode(key, value)
    }

    @JvmStatic
    fun saveBoolean(key: String, value: Boolean) = putBoolean(key, value)

    /**
     * The value comes before the key here, the reverse of putBoolean.
     */
    @JvmStatic
    fun putLong(value: Long, key: String) {
        mmkv?.encode(key, value)
    }
}
