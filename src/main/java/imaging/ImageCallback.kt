package imaging

import android.graphics.Bitmap

/** Hands out bitmaps for decoding and takes them back. */
interface ImageCallback {
    fun createBitmap(width: Int, height: Int, config: Bitmap.Config?): Bitmap?
    fun obtainBitmap(width: Int, height: Int, config: Bitmap.Config?): Bitmap?
    fun releaseBitmap(bitmap: Bitmap?)
}
