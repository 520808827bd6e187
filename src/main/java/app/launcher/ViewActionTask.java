/*
 * Runs one of two actions on a view. Mode 0 asks the input method manager to show the soft
 * keyboard for it; any other mode gives the view a centred press-and-release flash.
 */
package app.launcher;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

public final class ViewActionTask implements Runnable {
    public final int mode;
    public final View view;

    public ViewActionTask(View view, int i) {
        this.mode = i;
        this.view = view;
    }

    @Override
    public final void run() {
        int i = this.mode;
        View view = this.view;
        switch (i) {
            case 0:
                ((InputMethodManager) view.getContext().getSystemService("input_method")).showSoftInput(view, 0);
                return;
            default:
                // Centring the hotspot before pressing and releasing makes the background's press
                // feedback start from the middle; the view must have a background.
                view.getBackground().setHotspot(view.getWidth() / 2.0f, view.getHeight() / 2.0f);
                view.setPressed(true);
                view.setPressed(false);
                return;
        }
    }
}
