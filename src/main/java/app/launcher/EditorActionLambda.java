package app.launcher;

import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;

import kotlin.jvm.functions.Function3;

/**
 * A text-input sheet's IME action (EditTextAttacher, kind 1): runs the dialog's input callback with the sheet, the
 * field's layout and the field.
 */
public final class EditorActionLambda implements TextView.OnEditorActionListener {
    public final Function3 callback;
    public final DialogSheetBase sheet;
    public final TextInputLayout layout;
    public final EditText editText;
    public final int kind;

    public EditorActionLambda(Function3 callback, DialogSheetBase sheet, TextInputLayout layout, EditText editText, int kind) {
        this.callback = callback;
        this.sheet = sheet;
        this.layout = layout;
        this.editText = editText;
        this.kind = kind;
    }

    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        this.callback.invoke(this.sheet, this.layout, this.editText);
        return true;
    }
}
