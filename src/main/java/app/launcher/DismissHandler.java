package app.launcher;

import android.view.ViewTreeObserver;
import android.widget.PopupWindow;

/**
 * When a SpinnerPopup2 closes, takes its layout listener off the spinner's view tree, so the
 * listener stops following the spinner.
 */
public final class DismissHandler implements PopupWindow.OnDismissListener {
    private final SpinnerPopup2 popup;
    private final ViewTreeObserver.OnGlobalLayoutListener layoutListener;

    public DismissHandler(SpinnerPopup2 popup, ViewTreeObserver.OnGlobalLayoutListener layoutListener) {
        this.popup = popup;
        this.layoutListener = layoutListener;
    }

    @Override
    public void onDismiss() {
        ViewTreeObserver viewTreeObserver = popup.spinner.getViewTreeObserver();
        if (viewTreeObserver != null) {
            viewTreeObserver.removeOnGlobalLayoutListener(layoutListener);
        }
    }
}
