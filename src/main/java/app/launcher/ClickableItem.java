package app.launcher;

import android.view.View;

/**
 * A row with an optional click listener (OnboardingViewLambda kind 12 runs it on the captured view).
 */
public final class ClickableItem {
    public final View.OnClickListener clickListener;

    public ClickableItem(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }
}
