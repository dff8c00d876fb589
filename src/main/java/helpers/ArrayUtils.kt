/*
 * Sizes a HashMap so that expectedSize entries stay within the default 0.75 load factor without a
 * resize.
 */
package helpers

object ArrayUtils {

    /**
     * HashMap 容量：能放下 expectedSize 个元素而不扩容。
     */
    @JvmStatic
    fun mapCapacity(expectedSize: Int): Int {
        return when {
            // Negative sizes are returned unchanged.
            expectedSize < 0 -> expectedSize
            // Sizes 0 to 2 get one extra slot, so 2 gives 3.
            expectedSize < 3 -> expectedSize + 1
            // Example: 12 gives 12 / 0.75 + 1 = 17; from 2^30 up the result is Int.MAX_VALUE.
            expectedSize < (1 shl 30) -> ((expectedSize / 0.75f) + 1.0f).toInt()
            else -> Int.MAX_VALUE
        }
    }
}
