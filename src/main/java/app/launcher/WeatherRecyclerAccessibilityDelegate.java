/*
 * Accessibility delegate for a RecyclerView that passes node info and events on to the list's
 * layout manager. It turns scroll-forward and scroll-backward actions into a smooth scroll of one
 * page. Each path first checks that the adapter has no pending updates, since until then the
 * layout does not match the data. Item-level handling goes to the ItemAccessibilityDelegate built
 * in the constructor, which holds a reference back to this delegate.
 */
package app.launcher;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.recyclerview.widget.RecyclerView;

public final class WeatherRecyclerAccessibilityDelegate extends AccessibilityDelegateCompat {
    public final RecyclerView recyclerView;
    public ItemAccessibilityDelegate itemDelegate;

    public WeatherRecyclerAccessibilityDelegate(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        // At construction itemDelegate has no value yet, so the else branch runs and builds a new
        // item delegate bound to this instance.
        ItemAccessibilityDelegate itemAccessibilityDelegate = this.itemDelegate;
        if (itemAccessibilityDelegate != null) {
            this.itemDelegate = itemAccessibilityDelegate;
        } else {
            this.itemDelegate = new ItemAccessibilityDelegate(this);
        }
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfoCompat accessibilityNodeInfoCompat) {
        super.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfoCompat);
        RecyclerView recyclerView = this.recyclerView;
        if (!recyclerView.hasPendingAdapterUpdates() && recyclerView.getLayoutManager() != null) {
            // The layout manager's node info needs the list's recycler and state, which only the list's own
            // public delegate hands it.
            recyclerView.getCompatAccessibilityDelegate().onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfoCompat);
        }
    }

    @Override
    public final void onInitializeAccessibilityEvent(View view, AccessibilityEvent accessibilityEvent) {
        super.onInitializeAccessibilityEvent(view, accessibilityEvent);
        // Only events for a RecyclerView are filled in from the layout manager, and other views
        // keep what the base class set. The pending-update check uses the stored list, but the
        // layout manager comes from the event's own view.
        if (view instanceof RecyclerView) {
            RecyclerView recyclerView = this.recyclerView;
            if (!recyclerView.hasPendingAdapterUpdates()) {
                RecyclerView hostView = (RecyclerView) view;
                if (hostView.getLayoutManager() != null) {
                    hostView.getLayoutManager().onInitializeAccessibilityEvent(accessibilityEvent);
                } else {
                    return;
                }
            }
        }
    }

    @Override
    public final boolean performAccessibilityAction(View view, int action, Bundle bundle) {
        if (super.performAccessibilityAction(view, action, bundle)) {
            return true;
        }
        RecyclerView recyclerView = this.recyclerView;
        if (!recyclerView.hasPendingAdapterUpdates() && recyclerView.getLayoutManager() != null) {
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            // The page size starts as the layout manager's size. When the list has no transform,
            // its on-screen visible rect is used instead, so a list partly clipped by its parent
            // scrolls only by the part that is shown.
            int height = layoutManager.getHeight();
            int width = layoutManager.getWidth();
            Rect rect = new Rect();
            if (recyclerView.getMatrix().isIdentity() && recyclerView.getGlobalVisibleRect(rect)) {
                height = rect.height();
                width = rect.width();
            }
            // dy stays 0 when the list can't scroll vertically in that direction. Example: a
            // visible height of 1000 with top padding 20 and bottom padding 30 gives dy 950
            // forward and -950 backward.
            int dy = 0;
            int dx;
            // 4096 is the scroll-forward action, 8192 the scroll-backward one
            if (action != 4096) {
                if (action != 8192) {
                    dy = 0;
                    dx = 0;
                } else {
                    if (recyclerView.canScrollVertically(-1)) {
                        dy = -(height - layoutManager.getPaddingTop() - layoutManager.getPaddingBottom());
                    }
                    if (recyclerView.canScrollHorizontally(-1)) {
                        dx = -(width - layoutManager.getPaddingLeft() - layoutManager.getPaddingRight());
                    } else {
                        dx = 0;
                    }
                }
            } else {
                if (recyclerView.canScrollVertically(1)) {
                    dy = (height - layoutManager.getPaddingTop()) - layoutManager.getPaddingBottom();
                }
                if (recyclerView.canScrollHorizontally(1)) {
                    dx = (width - layoutManager.getPaddingLeft()) - layoutManager.getPaddingRight();
                } else {
                    dx = 0;
                }
            }
            // Returns false when neither axis can move, so the action counts as unhandled.
            if (!(dy == 0 && dx == 0)) {
                recyclerView.smoothScrollBy(dx, dy);
                return true;
            }
        }
        return false;
    }
}
