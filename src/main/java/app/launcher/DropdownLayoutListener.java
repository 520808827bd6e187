package app.launcher;

import android.view.ViewTreeObserver;

import androidx.appcompat.widget.AppCompatSpinner;

/**
 * Keeps an open SpinnerPopup2 with its spinner on layout changes: closes it once the spinner is
 * detached or no longer on screen, else recomputes its width and offset and shows it again there.
 */
public final class DropdownLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    private final SpinnerPopup2 popup;

    public DropdownLayoutListener(SpinnerPopup2 popup) {
        this.popup = popup;
    }

    @Override
    public void onGlobalLayout() {
        AppCompatSpinner spinner = popup.spinner;
        if (!spinner.isAttachedToWindow() || !spinner.getGlobalVisibleRect(popup.tempRect)) {
            popup.dismiss();
        } else {
            popup.computeContentWidth();
            popup.show();
        }
    }
}
