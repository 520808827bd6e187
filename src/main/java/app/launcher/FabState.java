/*
 * Immutable holder that pairs a floating action button with a BooleanValue and a flag saying
 * whether it is shown.
 */
package app.launcher;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FabState {
    public final FloatingActionButton fab;
    public final BooleanValue enabledValue;
    public final boolean shown;

    public FabState(BooleanValue enabledValue, FloatingActionButton fab, boolean shown) {
        this.enabledValue = enabledValue;
        this.fab = fab;
        this.shown = shown;
    }
}
