/*
 * Runnable that acts on a Material text input layout in one of two ways, chosen by kind.
 */
package app.launcher;

import android.view.View;

import com.google.android.material.textfield.TextInputLayout;

public final class LayoutRetryRunnable implements Runnable {
    public final int kind;
    public final TextInputLayout layout;

    public LayoutRetryRunnable(TextInputLayout textInputLayout, int i) {
        this.kind = i;
        this.layout = textInputLayout;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            // Kind 0 clicks the end icon, then skips its drawables' state-change animations so
            // they show their final state at once.
            case 0:
                View view = this.layout.findViewById(com.google.android.material.R.id.text_input_end_icon);
                view.performClick();
                view.jumpDrawablesToCurrentState();
                return;
            // Any other kind asks the layout's edit text to lay out again.
            default:
                this.layout.getEditText().requestLayout();
                return;
        }
    }
}
