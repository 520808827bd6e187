/*
 * Input connection wrapper for an EditText that offers deletions around the cursor to a
 * ColorContrast routine first and falls back to the wrapped connection only when that routine
 * returns false. At construction it also lets EmojiCompat update the editor attributes, but only
 * once EmojiCompat is configured and loaded.
 */
package app.launcher;

import android.os.Bundle;
import android.text.Editable;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.emoji2.text.EmojiCompat;

public final class DeleteSurroundingInputConnection extends InputConnectionWrapper {
    public final ColorContrast helper;
    public final TextView textView;

    public DeleteSurroundingInputConnection(EditText textView, InputConnection target, EditorInfo outAttrs) {
        // Passing false makes the target given here fixed for this wrapper.
        super(target, false);
        this.textView = textView;
        this.helper = new ColorContrast();
        if (EmojiCompat.isConfigured()) {
            EmojiCompat support = EmojiCompat.get();
            // Only fill in the editor attributes once loading has reached state 1.
            if (support.getLoadState() == 1 && outAttrs != null) {
                if (outAttrs.extras == null) {
                    // Ensures an extras bundle exists before updateEditorInfo is called.
                    outAttrs.extras = new Bundle();
                }
                support.updateEditorInfo(outAttrs);
            }
        }
    }

    @Override
    public final boolean deleteSurroundingText(int beforeLength, int afterLength) {
        Editable editableText = this.textView.getEditableText();
        // A true result means the deletion was handled on the editable text, so the wrapped
        // connection is skipped; false here matches lengths in chars, while the code-point variant
        // below passes true.
        if (ColorContrast.handleDeleteSurroundingText(this, editableText, beforeLength, afterLength, false)) {
            return true;
        }
        return super.deleteSurroundingText(beforeLength, afterLength);
    }

    @Override
    public final boolean deleteSurroundingTextInCodePoints(int beforeLength, int afterLength) {
        Editable editableText = this.textView.getEditableText();
        if (ColorContrast.handleDeleteSurroundingText(this, editableText, beforeLength, afterLength, true)) {
            return true;
        }
        return super.deleteSurroundingTextInCodePoints(beforeLength, afterLength);
    }
}
