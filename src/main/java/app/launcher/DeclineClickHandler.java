package app.launcher;

import android.view.View;

/**
 * The first-start dialog's negative button (kind 2): declining the terms leaves the launcher (its activity finishes).
 */
public final class DeclineClickHandler implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public DeclineClickHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        // kind 2 is the only kind any file builds
        ((FirstStartDialog) target).activity.finish();
    }
}
