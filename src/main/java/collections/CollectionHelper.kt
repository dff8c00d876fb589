/*
 * Copies an array into a LinkedHashSet, keeping first-seen order and dropping duplicates.
 */
package collections

object CollectionHelper {

    /** 由数组建立可修改的有序集合 */
    @JvmStatic
    fun <T> newSetOf(elements: Array<T>): MutableSet<T> {
        return linkedSetOf(*elements)
    }
}
