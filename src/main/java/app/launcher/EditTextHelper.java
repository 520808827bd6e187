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

    /**
     * Once emoji loading has succeeded (loadState 1 = EmojiCompat.LOAD_STATE_SUCCEEDED), runs EmojiCompat over the
     * attached field's text in place and puts its selection back; a null or detached field is left alone.
     */
    public static void refreshText(EditText editText, int loadState) {
        if (loadState != androidx.emoji2.text.EmojiCompat.LOAD_STATE_SUCCEEDED || editText == null
                || !editText.isAttachedToWindow()) {
            return;
        }
        android.text.Editable text = editText.getEditableText();
        int selectionStart = android.text.Selection.getSelectionStart(text);
        int selectionEnd = android.text.Selection.getSelectionEnd(text);
        androidx.emoji2.text.EmojiCompat.get().process(text);
        if (selectionStart >= 0 && selectionEnd >= 0) {
            android.text.Selection.setSelection(text, selectionStart, selectionEnd);
        } else if (selectionStart >= 0) {
            android.text.Selection.setSelection(text, selectionStart);
        } else if (selectionEnd >= 0) {
            android.text.Selection.setSelection(text, selectionEnd);
        }
    }
}
