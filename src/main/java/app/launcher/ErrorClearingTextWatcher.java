/*
 * Forwards each text edit to an optional callback and, when configured to, clears the error shown
 * on a Material TextInputLayout. Only onTextChanged does work; the before and after hooks are
 * empty.
 */
package app.launcher;

import android.text.Editable;
import android.text.TextWatcher;

import com.google.android.material.textfield.TextInputLayout;

public final class ErrorClearingTextWatcher implements TextWatcher {
    public final TextChangedCallback callback;
    public final boolean clearError;
    public final TextInputLayout layout;

    public ErrorClearingTextWatcher(TextChangedCallback callback, boolean clearError, TextInputLayout layout) {
        this.callback = callback;
        this.clearError = clearError;
        this.layout = layout;
    }

    @Override
    public final void afterTextChanged(Editable s) {    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {    }

    /**
     * Runs on each change to the text, so the error disappears as soon as the user edits the
     * field, not after focus leaves.
     */
    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        TextChangedCallback v = this.callback;
        // The callback may be null, in which case only the error clearing applies.
        if (v != null) {
            v.invoke(s);
        }
        if (this.clearError) {
            this.layout.setError(null);
        }
    }
}
