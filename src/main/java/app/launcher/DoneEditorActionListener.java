/*
 * Sends the reply text of an ActionPopup when the keyboard's send action fires.
 */
package app.launcher;

import android.view.KeyEvent;
import android.widget.TextView;

public final class DoneEditorActionListener implements TextView.OnEditorActionListener {
    public DoneEditorActionListener(final ActionPopup searchBarController) {
        this.controller = searchBarController;
    }

    public final ActionPopup controller;

    @Override // android.widget.TextView.OnEditorActionListener
    public final boolean onEditorAction(final TextView view, final int actionId, final KeyEvent event) {
        // 4 is EditorInfo.IME_ACTION_SEND
        if(actionId != 4) {
            // Other actions are left unhandled, so the framework applies its default behaviour.
            return false;
        }
        // The text is read from the edit field at the moment of sending.
        this.controller.sendReply(this.controller.getReplyEditText().getText());
        return true;
    }
}
