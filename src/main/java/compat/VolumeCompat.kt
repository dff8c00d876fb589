/*
 * Reads from the given AudioManager the lowest volume the notification stream allows, with nothing
 * cached.
 */
package compat

import android.media.AudioManager

object VolumeCompat {

    /** 通知音量的最小值（API 28+） */
    @JvmStatic
    fun getMinNotificationVolume(audioManager: AudioManager): Int =
        audioManager.getStreamMinVolume(AudioManager.STREAM_NOTIFICATION)
}
