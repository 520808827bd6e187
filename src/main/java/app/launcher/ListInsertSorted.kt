package app.launcher

import java.util.Collections

/**
 * Inserts item into a list kept sorted by comparator (HomeScreen's hsi list): at its insertion
 * point when absent, in front of the equal element otherwise, so the list stays sorted.
 */
fun <T> MutableList<T>.insertSorted(item: T, comparator: Comparator<in T>) {
    val position = Collections.binarySearch(this, item, comparator)
    add(if (position < 0) -(position + 1) else position, item)
}
