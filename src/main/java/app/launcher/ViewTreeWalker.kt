package app.launcher

import android.view.View
import android.view.ViewGroup
import kotlin.sequences.SequenceScope

// Yields every descendant depth-first, each parent before its children
internal suspend fun SequenceScope<View>.yieldViewTree(root: ViewGroup) {
    // The child count is read once, so children added or removed during iteration are not
    // reflected. Recursing before advancing keeps each subtree ahead of its later siblings.
    val count = root.childCount
    var index = 0
    while (index < count) {
        val child = root.getChildAt(index)
        yield(child)
        if (child is ViewGroup) yieldViewTree(child)
        index++
    }
}
