package app.launcher;

import android.view.View;

/** The "switch launcher" action: opens the system's choice of home app from the tapped view. */
public interface FallbackAction {
    void perform(View view);
}
