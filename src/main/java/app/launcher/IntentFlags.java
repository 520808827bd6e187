package app.launcher;

import android.widget.EditText;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * The text input dialog's setup callback (DialogController.showTextInputDialog's first-run
 * Function3: sheet, input layout, field) for a prefilled field: {@link #DEFAULT} puts the cursor
 * after the given text.
 */
public final class IntentFlags implements Function3<Object, Object, Object, Object> {
    public static final IntentFlags DEFAULT = new IntentFlags();

    private IntentFlags() {
    }

    @Override
    public Object invoke(Object sheet, Object inputLayout, Object editText) {
        EditText field = (EditText) editText;
        field.setSelection(field.length());
        return Unit.INSTANCE;
    }
}
