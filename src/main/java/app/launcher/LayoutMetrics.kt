package app.launcher

/**
 * A screen's layout measures ActionDispatcher applies insets with: the extra top offset, and the
 * offset for a header of the given height under the given top inset.
 */
interface LayoutMetrics {
    val topOffset: Int

    fun offsetFor(height: Int, inset: Int): Int
}
