package app.launcher;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import com.google.android.material.textfield.TextInputLayout;
import dralalio.launcher.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * A text-input dialog's field validation (kind 0, the rename dialog; bound with the sheet, the field's layout and the
 * field): while the text is blank the layout shows an error, which clears as soon as a name is typed.
 */
public final class ValidationAction implements Function3 {
    public final int kind;
    public final String initialText;

    public ValidationAction(int kind, String initialText) {
        this.kind = kind;
        this.initialText = initialText;
    }

    @Override
    public final Object invoke(Object sheet, Object layoutArg, Object fieldArg) {
        final TextInputLayout layout = (TextInputLayout) layoutArg;
        final EditText field = (EditText) fieldArg;
        field.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                layout.setError(s.toString().trim().isEmpty() ? field.getContext().getString(R.string.name_cannot_be_empty) : null);
            }
        });
        return Unit.INSTANCE;
    }
}
