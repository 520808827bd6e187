package app.launcher;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.text.Editable;

import de.Maxr1998.modernpreferences.preferences.EditTextPreference;

/**
 * {@link android.content.DialogInterface.OnClickListener} for an edit text
 * preference dialog. Depending on {@link #mode} it either saves the text typed
 * by the user or puts the last saved input back into the edit field.
 *
 */
public final class EditTextSaveListener implements DialogInterface.OnClickListener {

    /** 0 saves the typed text, any other value restores the saved input. */
    public final int mode;
    /**
     * Field the typed text is read from in save mode and written back to in restore mode.
     */
    public final SearchEditText edit;
    public final EditTextPreference pref;

    public EditTextSaveListener(SearchEditText edit, EditTextPreference pref, int mode) {
        this.mode = mode;
        this.edit = edit;
        this.pref = pref;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (mode) {
            case 0: {
                String value;

                // keep the typed text as the preference's current input
                Editable text = edit.getText();
                // A null text leaves both the current input and the stored value unchanged, but
                // onSaved still runs.
                if (text != null) {
                    pref.currentInput = text;
                    // store the text in the shared preferences
                    value = text.toString();
                    SharedPreferences sp = pref.sharedPreferences;
                    if (sp != null) {
                        SharedPreferences.Editor editor = sp.edit();
                        editor.putString(pref.key, value);
                        // apply() writes asynchronously, so a read right after may still see the
                        // old value on disk.
                        editor.apply();
                    }
                }
                // Runs in save mode even when the text was null or no shared preferences were set.
                pref.onSaved();
                return;
            }
            default:
                // restore the last saved input
                edit.setText(pref.currentInput);
                return;
        }
    }
}
