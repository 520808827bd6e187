/*
 * Shows a themed screen that closes itself in the same onCreate call that builds it, and gives its
 * dialog context as NONE.
 */
package dralalio.launcher.morning_mode;

import android.os.Bundle;
import android.view.ViewGroup;

import app.launcher.ContextHolder2;
import app.launcher.DialogContext;
import launcher.LookState;

import dralalio.launcher.R;

public final class MorningModeNotificationActivity extends ContextHolder2 {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        LookState lookState = (LookState) getContextWrapperFactory();
        setTheme(lookState.getDetailsTheme());

        setContentView(R.layout.morning_mode_layout);

        // Calling finish here means the activity starts to close right after its layout is set,
        // without waiting for user input.
        finish();
    }

    @Override
    public final DialogContext getDialogContext() {
        return DialogContext.NONE;
    }

    @Override
    public final ViewGroup getRootView() {
        return (ViewGroup) findViewById(R.id.root_view);
    }
}
