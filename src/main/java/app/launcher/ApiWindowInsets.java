/*
 * Wraps a platform WindowInsets for the androidx compat layer. Gesture and tappable-element insets
 * are converted to androidx Insets the first time each is asked for, and each result is kept in a
 * public field. Insetting hands the work to the platform object and wraps what it returns in a new
 * compat instance.
 */
package app.launcher;

import android.view.WindowInsets;

import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;

public class ApiWindowInsets extends WindowInsetsImpl {

    public Insets systemGestureInsets = null;

    public Insets mandatorySystemGestureInsets = null;

    public Insets tappableElementInsets = null;

    public ApiWindowInsets(WindowInsetsCompat windowInsetsCompat, WindowInsets windowInsets) {
        super(windowInsetsCompat, windowInsets);
    }

    @Override
    public WindowInsetsCompat inset(int left, int top, int right, int bottom) {
        // The platform insets are left as they are; the shifted copy goes into a fresh compat
        // object, with no view supplied.
        return WindowInsetsCompat.toWindowInsetsCompat(this.platformInsets.inset(left, top, right, bottom), null);
    }

    @Override
    public Insets getSystemGestureInsets() {
        // A null field means not yet converted. The converted value is kept so later calls skip
        // the conversion, and setting the field back to null forces a fresh read.
        if (this.systemGestureInsets == null) {
            this.systemGestureInsets = Insets.toCompatInsets(this.platformInsets.getSystemGestureInsets());
        }
        return this.systemGestureInsets;
    }

    @Override
    public Insets getMandatorySystemGestureInsets() {
        if (this.mandatorySystemGestureInsets == null) {
            this.mandatorySystemGestureInsets = Insets.toCompatInsets(this.platformInsets.getMandatorySystemGestureInsets());
        }
        return this.mandatorySystemGestureInsets;
    }

    @Override
    public Insets getTappableElementInsets() {
        if (this.tappableElementInsets == null) {
            this.tappableElementInsets = Insets.toCompatInsets(this.platformInsets.getTappableElementInsets());
        }
        return this.tappableElementInsets;
    }

    @Override
    public void setStableInsets(Insets insets) {
    }
}
