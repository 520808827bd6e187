/*
 * Supplies accessibility information for three kinds of Material widgets, with the integer mode
 * picking which behaviour applies to the stored target. Mode 1 treats the target as a button
 * toggle group and reports each button's column position and checked state. Mode 2 copies a
 * checkable image button's checkable and checked flags into both node info and events. Any other
 * mode marks a navigation menu item as checkable when its item data is. Every branch calls the
 * superclass first, so the default node and event data are filled in before being adjusted.
 */
package app.launcher;

import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.internal.NavigationMenuItemView;

public final class AccessibilityDelegateWrapper extends AccessibilityDelegateCompat {
    /**
     * Chooses the branch in both callbacks, and each branch casts the target to the type it
     * expects, so mode and target must be paired correctly at construction.
     */
    public final int mode;
    public final Object target;

    public AccessibilityDelegateWrapper(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override // androidx.core.view.AccessibilityDelegateCompat
    public final void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfoCompat nodeInfo) {
        int index;
        AccessibilityNodeInfo accessibilityNodeInfo = nodeInfo.unwrap();
        int currentMode = this.mode;
        Object obj = this.target;
        switch (currentMode) {
            case 1:
                super.onInitializeAccessibilityNodeInfo(view, nodeInfo);
                MaterialButtonToggleGroup materialButtonToggleGroup = (MaterialButtonToggleGroup) obj;
                materialButtonToggleGroup.getClass();
                // The group is described as one row with one column per visible button. The column
                // counts only MaterialButton children that come before this view and are not GONE,
                // so with children A, B (GONE) and C, button C gets column 1.
                if (view instanceof MaterialButton) {
                    // Position of the button among the visible buttons of the group
                    index = 0;
                    for (int childIndex = 0; childIndex < materialButtonToggleGroup.getChildCount(); childIndex++) {
                        if (materialButtonToggleGroup.getChildAt(childIndex) == view) {
                            accessibilityNodeInfo.setCollectionItemInfo(AccessibilityNodeInfo.CollectionItemInfo.obtain(0, 1, index, 1, false, ((MaterialButton) view).isChecked()));
                            return;
                        }
                        if ((materialButtonToggleGroup.getChildAt(childIndex) instanceof MaterialButton) && materialButtonToggleGroup.getChildAt(childIndex).getVisibility() != View.GONE) {
                            index++;
                        }
                    }
                }
                // Reached when the view is not found among the group's children, in which case
                // column -1 is reported.
                index = -1;
                accessibilityNodeInfo.setCollectionItemInfo(AccessibilityNodeInfo.CollectionItemInfo.obtain(0, 1, index, 1, false, ((MaterialButton) view).isChecked()));
                return;
            case 2:
                super.onInitializeAccessibilityNodeInfo(view, nodeInfo);
                CheckableImageButton checkableImageButton = (CheckableImageButton) obj;
                accessibilityNodeInfo.setCheckable(checkableImageButton.isCheckable());
                accessibilityNodeInfo.setChecked(checkableImageButton.isChecked());
                return;
            default:
                super.onInitializeAccessibilityNodeInfo(view, nodeInfo);
                accessibilityNodeInfo.setCheckable(((NavigationMenuItemView) obj).getItemData().isCheckable());
                return;
        }
    }

    @Override // androidx.core.view.AccessibilityDelegateCompat
    public final void onInitializeAccessibilityEvent(View view, AccessibilityEvent accessibilityEvent) {
        switch (this.mode) {
            // Only mode 2 adds state to events, so that events from a checkable image button carry
            // its checked flag; other modes keep the default event.
            case 2:
                super.onInitializeAccessibilityEvent(view, accessibilityEvent);
                accessibilityEvent.setChecked(((CheckableImageButton) this.target).isChecked());
                return;
            default:
                super.onInitializeAccessibilityEvent(view, accessibilityEvent);
                return;
        }
    }
}
