/*
 * Lets a type hand out the CoordinatorLayout.Behavior that applies to it.
 */
package app.launcher;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public interface HasBehavior {
    CoordinatorLayout.Behavior getBehavior();
}
