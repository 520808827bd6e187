package app.launcher;

import android.widget.TextView;

/**
 * The views of a Pro offer that OfferCountdown updates: label shows the time left.
 */
public final class OfferCountdownBinding {
    public final TextView label;

    public OfferCountdownBinding(TextView label) {
        this.label = label;
    }
}
