package app.launcher;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * A button that HideAnimationBase slides: state.enabled turns true once a button that should hide
 * has moved fully above the top edge, and it is left alone from then on.
 */
public final class ButtonEntry {
    public final FloatingActionButton button;
    public final boolean shouldHide;
    public final BooleanValue state = new BooleanValue();

    public ButtonEntry(FloatingActionButton button, boolean shouldHide) {
        this.button = button;
        this.shouldHide = shouldHide;
    }
}
