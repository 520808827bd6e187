// Stand-in for ModernAndroidPreferences (de.maxr1998:modernandroidpreferences, which no registry
// serves here): a preference chosen from a list in a dialog; the choice made in the dialog is kept
// apart until it is committed (stored under the key) or cancelled (dropped).
package de.Maxr1998.modernpreferences.preferences.choice;

import android.content.SharedPreferences;

import de.Maxr1998.modernpreferences.Preference;

public abstract class AbstractChoiceDialogPreference extends Preference {
    public String selection;
    public String pendingSelection;

    protected AbstractChoiceDialogPreference(String key) {
        super(key);
    }

    public void commitSelection() {
        selection = pendingSelection;
        SharedPreferences sp = sharedPreferences;
        if (sp != null) {
            sp.edit().putString(key, selection).apply();
        }
    }

    public void onCancelClicked() {
        pendingSelection = selection;
    }
}
