/*
 * Lets one listener class serve two dialog buttons. The int given at construction chooses the
 * behaviour, not the button index passed to onClick. Zero commits the preference's selection and
 * then notifies listeners of the change. Any other value runs the cancel handling.
 */
package app.launcher;

import android.content.DialogInterface;

import de.Maxr1998.modernpreferences.preferences.choice.AbstractChoiceDialogPreference;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int switching_field;
    public final AbstractChoiceDialogPreference preference;

    public DialogClickListener(AbstractChoiceDialogPreference preference, int i) {
        this.switching_field = i;
        this.preference = preference;
    }

    @Override
    public final void onClick(DialogInterface dialog, int p2) {
        int i = this.switching_field;
        AbstractChoiceDialogPreference pref = this.preference;
        // The selection is committed before notifyChange so that the notification reports the new
        // value. The p2 button argument plays no part in choosing a case.
        switch (i) {
            case 0:
                pref.commitSelection();
                pref.notifyChange();
                return;
            default:
                pref.onCancelClicked();
                return;
        }
    }
}
