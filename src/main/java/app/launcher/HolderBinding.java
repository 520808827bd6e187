package app.launcher;

import androidx.core.view.ViewCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import kotlin.jvm.functions.Function1;

/**
 * Binds a widget page's long-press action for accessibility (as OptionsBinder does for a widget stack): the page's
 * long click is announced under {@code label}; performing it runs the view's long-click listener (LongPressListener).
 */
public final class HolderBinding {
    public HolderBinding(WidgetPageViewHolder holder, CharSequence label, Function1<ResizableWidgetItem, kotlin.Unit> action) {
        if (action != null) {
            ViewCompat.replaceAccessibilityAction(holder.itemView, AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_LONG_CLICK, label, null);
        }
    }
}
