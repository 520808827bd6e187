package app.launcher;

import android.widget.Button;

/**
 * A panel around one button; ButtonClickListener reads the button and asks the panel to update
 * its state on a click.
 */
public class ButtonPanel {
    public Button button;

    public ButtonPanel(Button button) {
        this.button = button;
    }

    /**
     * Refreshes the button's drawable state so it reflects its current pressed/enabled state.
     */
    public void updateState() {
        Button button = this.button;
        if (button != null) {
            button.refreshDrawableState();
        }
    }
}
