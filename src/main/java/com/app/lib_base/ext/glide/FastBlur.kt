package com.app.lib_base.ext.glide

import android.graphics.Bitmap
import kotlin.math.max
import kotlin.math.min

/**
 * Box blur of a bitmap (a horizontal then a vertical running-average pass, done twice), for
 * BlurTransformation.
 */
class FastBlur {
    companion object {
        /**
         * Blurs sentBitmap with the given radius. With canReuseInBitmap the input is blurred in
         * place (it must be mutable); otherwise a copy is blurred.
         */
        fun blur(sentBitmap: Bitmap, radius: Int, canReuseInBitmap: Boolean): Bitmap {
            val bitmap = if (canReuseInBitmap && sentBitmap.isMutable) sentBitmap
            else sentBitmap.copy(sentBitmap.config ?: Bitmap.Config.ARGB_8888, true)
            val w = bitmap.width
            val h = bitmap.height
            val pixels = IntArray(w * h)
            bitmap.getPixels(pixels, 0, w, 0, 0, w, h)
            val buffer = IntArray(max(w, h))
            repeat(2) {
                for (y in 0 until h) blurLine(pixels, y * w, 1, w, radius, buffer)
                for (x in 0 until w) blurLine(pixels, x, w, h, radius, buffer)
            }
            bitmap.setPixels(pixels, 0, w, 0, 0, w, h)
            return bitmap
        }

        /** Replaces each of the count pixels from start (stride step) by the mean of its 2*radius+1 neighbours. */
        private fun blurLine(pixels: IntArray, start: Int, step: Int, count: Int, radius: Int, buffer: IntArray) {
            for (i in 0 until count) buffer[i] = pixels[start + i * step]
            var a = 0
            var r = 0
            var g = 0
            var b = 0
            val window = 2 * radius + 1
            fun add(p: Int, sign: Int) {
                a += sign * (p ushr 24)
                r += sign * ((p shr 16) and 0xff)
                g += sign * ((p shr 8) and 0xff)
                b += sign * (p and 0xff)
            }
            for (k in -radius..radius) add(buffer[min(max(k, 0), count - 1)], 1)
            for (i in 0 until count) {
                pixels[start + i * step] = ((a / window) shl 24) or ((r / window) shl 16) or ((g / window) shl 8) or (b / window)
                add(buffer[min(i + radius + 1, count - 1)], 1)
                add(buffer[max(i - radius, 0)], -1)
            }
        }
    }
}
