/*
 * Sets up the text field inside a dialog sheet once it is called with the sheet and its root view.
 * invoke finds the TextInputLayout and its EditText and runs the optional setup callback. It wraps
 * the optional formatter and change callback into listeners bound to the sheet and both views,
 * then passes every stored setting to NetworkKt.configureTextInput. Last, it focuses the field,
 * opens the soft keyboard and installs a sheet focus listener. The second constructor turns a
 * plain four-argument formatter into the suspend form.
 */
package app.launcher;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import android.graphics.drawable.Drawable;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;

import dralalio.launcher.R;

import com.google.android.material.textfield.TextInputLayout;

public final class EditTextAttacher extends NumberedBase implements Function2 {
    public final int inputType;
    public final Function3 textWatcher;
    public final SuspendFunction4 formatter;
    public final Function3 changeListener;
    public final CharSequence hint;
    public final CharSequence errorText;
    public final CharSequence helperText;
    public final CharSequence counterText;
    public final Drawable icon;
    public final boolean singleLine;
    public EditTextAttacher(final int n, final Function3 textWatcher, final SuspendFunction4 formatter, final Function3 changeListener, final CharSequence hint, final CharSequence errorText, final CharSequence helperText, final CharSequence counterText, final Drawable icon, final boolean singleLine) {
        super(2);
        this.inputType = n;
        this.textWatcher = textWatcher;
        this.formatter = formatter;
        this.changeListener = changeListener;
        this.hint = hint;
        this.errorText = errorText;
        this.helperText = helperText;
        this.counterText = counterText;
        this.icon = icon;
        this.singleLine = singleLine;
    }

    @Override
    public final Object invoke(Object sheetObject, Object rootView) {
        // sheetObject must be a SimpleDialogSheet or the cast throws, and rootView must contain
        // edit_text_input_layout.
        DialogSheetBase sheet = (SimpleDialogSheet) sheetObject;
        final TextInputLayout layout = (TextInputLayout) ((View) rootView).findViewById(R.id.edit_text_input_layout);
        final EditText editText = layout.findViewById(R.id.edit_text);

        // Masking tests only the multi-line bit, so TYPE_CLASS_TEXT | TYPE_TEXT_FLAG_MULTI_LINE
        // still counts as multi-line.
        boolean isMultiLine = (this.inputType & InputType.TYPE_TEXT_FLAG_MULTI_LINE) == InputType.TYPE_TEXT_FLAG_MULTI_LINE;

        if (isMultiLine) {
            editText.setMaxLines(10);
        }

        // Runs once, right away, with sheet, layout and field; it is not kept as a listener.
        if (this.textWatcher != null) {
            this.textWatcher.invoke(sheet, layout, editText);
        }
        LauncherActionLambda textWatcher = null;
        // Stays null without a formatter, so configureTextInput gets no text listener.
        if (this.formatter != null) {
            textWatcher = new LauncherActionLambda(this.formatter, sheet, layout, editText, 4);
        }
        EditorActionLambda focusChangeListener = null;
        if (this.changeListener != null) {
            focusChangeListener = new EditorActionLambda(this.changeListener, sheet, layout, editText, 1);
        }

        NetworkKt.configureTextInput(
                layout,
                editText,
                this.hint,
                this.errorText,
                this.helperText,
                this.counterText,
                this.icon,
                this.inputType,
                this.singleLine,
                textWatcher,
                focusChangeListener,
                0,
                2048
        );
        sheet.getClass();

        // Focus comes first because showSoftInput acts on the focused view; 1 is
        // InputMethodManager.SHOW_IMPLICIT.
        editText.requestFocus();
        ((ContextHolder2) sheet.owner).getInputMethodManager().showSoftInput(editText, 1);

        // Set after requestFocus, so the first focus gain above does not reach this listener.
        editText.setOnFocusChangeListener(new SheetFocusListener(0, sheet));

        // Function2 needs a return value, so Unit is returned.
        return Unit.INSTANCE;
    }

    /** The same with the text formatter given as a plain four-argument function (DialogController.showTextInputDialog's ActionDispatcher). */
    public EditTextAttacher(final int n, final Function3 textWatcher, final kotlin.jvm.functions.Function4 formatter, final Function3 changeListener, final CharSequence hint, final CharSequence errorText, final CharSequence helperText, final CharSequence counterText, final Drawable icon, final boolean singleLine) {
        // A null formatter stays null; otherwise a method reference adapts it.
        this(n, textWatcher, formatter == null ? null : (SuspendFunction4) formatter::invoke, changeListener, hint, errorText, helperText, counterText, icon, singleLine);
    }
}
