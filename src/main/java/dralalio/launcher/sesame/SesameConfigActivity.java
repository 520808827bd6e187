/*
 * Shows no screen of its own: on creation it sends the user to the home screen and finishes at
 * once, so it reports no dialog context and throws if asked for a root view.
 */
package dralalio.launcher.sesame;

import android.os.Bundle;
import android.view.ViewGroup;

import app.launcher.BaseActivity2;
import app.launcher.DialogContext;

public final class SesameConfigActivity extends BaseActivity2 {
    @Override public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        goToHomeScreen();
        finish();
    }

    @Override public final DialogContext getDialogContext() { return DialogContext.NONE; }
    @Override public final ViewGroup getRootView()          { throw new UnsupportedOperationException(); }
}
