// Stand-in for ModernAndroidPreferences (de.maxr1998:modernandroidpreferences, which no registry
// serves here): a text preference; its dialog keeps the current input and saves it under the key.
package de.Maxr1998.modernpreferences.preferences;

import de.Maxr1998.modernpreferences.Preference;

public class EditTextPreference extends Preference {
    public CharSequence currentInput;

    public EditTextPreference(String key) {
        super(key);
    }

    /** The text was saved: the screen shows the new value. */
    public void onSaved() {
        notifyChange();
    }
}
