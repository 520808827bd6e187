package app.launcher;

import android.widget.EditText;

/**
 * Helpers for the dialogs' text fields.
 */
public final class EditTextHelper {
    private EditTextHelper() {
    }

    /** The field's current text as a String (empty when the field holds none). */
    public static String readText(EditText editText) {
        return String.valueOf(editText.getText() == null ? "" : editText.getText());
    }
}
