package app.launcher

import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat.AccessibilityActionCompat

/**
 * Binds a widget stack's options entry: a long press on the stack runs [callback] for the page
 * shown, and accessibility services announce that long press under [label].
 */
class OptionsBinder(
    holder: WidgetStackViewHolder,
    label: CharSequence?,
    callback: ((ResizableWidgetItem?, WidgetStackViewHolder) -> Unit)?,
) {
    init {
        if (callback != null) {
            val view = holder.recyclerView
            view.setOnLongClickListener {
                callback(holder.currentItem, holder)
                true
            }
            ViewCompat.replaceAccessibilityAction(view, AccessibilityActionCompat.ACTION_LONG_CLICK, label, null)
        }
    }
}
