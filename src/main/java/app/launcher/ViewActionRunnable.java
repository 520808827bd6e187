/*
 * Runnable that performs one of two actions on a view, chosen by the constructor overload used.
 * Overloads resolve on the static type, so an EditText held in a View variable gets mode 0 and has
 * nested scrolling enabled instead of a keyboard.
 */
package app.launcher;

import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public final class ViewActionRunnable implements Runnable {

    // 0 enables nested scrolling on the view, 1 shows the soft keyboard for it
    public final int mode;
    public final View target;

    public ViewActionRunnable(final EditText text) {
        this.mode = 1;
        this.target = text;
    }

    public ViewActionRunnable(final View target) {
        this.mode = 0;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0: {
                this.target.setNestedScrollingEnabled(true);
                return;
            }
            // Any mode other than 0 lands here; the flag 1 is SHOW_IMPLICIT, and "input_method" is
            // the input method service name.
            default: {
                ((InputMethodManager) this.target.getContext().getSystemService("input_method")).showSoftInput(this.target, 1);
                return;
            }
        }
    }

}
