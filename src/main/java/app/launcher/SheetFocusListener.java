package app.launcher;

import android.view.View;

/**
 * A dialog sheet's text-field focus listener (kind 0, EditTextAttacher / CoordinateInputFunction): when the field loses
 * focus, the soft keyboard shown for it is hidden.
 */
public final class SheetFocusListener implements View.OnFocusChangeListener {
    public final int kind;
    public final DialogSheetBase sheet;

    public SheetFocusListener(int kind, DialogSheetBase sheet) {
        this.kind = kind;
        this.sheet = sheet;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        if (!hasFocus) {
            ((ContextHolder2) this.sheet.owner).getInputMethodManager().hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
