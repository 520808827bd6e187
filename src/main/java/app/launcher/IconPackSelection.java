package app.launcher;

import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

import dralalio.launcher.R;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Ref;

/**
 * Submit button of the e-mail input dialog (SettingsActionHandler kind 1): an address the filter
 * accepts is stored in the result holder and the dialog closes; otherwise the field shows an error.
 */
public final class IconPackSelection implements Function3<Object, Object, Object, Object> {
    public final Ref.ObjectRef result;
    public final IconPackPicker picker;
    public final String currentEmail;
    public final RegexFilter filter;

    public IconPackSelection(Ref.ObjectRef result, IconPackPicker picker, String currentEmail, RegexFilter filter) {
        this.result = result;
        this.picker = picker;
        this.currentEmail = currentEmail;
        this.filter = filter;
    }

    @Override
    public Object invoke(Object dialog, Object inputLayout, Object editText) {
        String text = ((EditText) editText).getText().toString().trim();
        if (this.filter != null && !this.filter.matches2(text)) {
            ((TextInputLayout) inputLayout).setError(this.picker.context.getString(R.string.purchase_email_required));
            return Boolean.FALSE;
        }
        this.result.element = text;
        return Boolean.TRUE;
    }
}
