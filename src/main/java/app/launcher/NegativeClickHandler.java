package app.launcher;

import android.view.View;

/**
 * R8-merged click listener; kind 1 is a SimpleDialogSheet's negative button: it records NEGATIVE as
 * the sheet's result and closes the sheet.
 */
public final class NegativeClickHandler implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public NegativeClickHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        SimpleDialogSheet sheet = (SimpleDialogSheet) this.target;
        sheet.dialogResult = DialogButton.NEGATIVE;
        sheet.dismiss();
    }
}
