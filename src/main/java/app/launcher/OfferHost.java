package app.launcher;

import android.content.Context;

/**
 * The screen showing a Pro offer (OfferCountdown's host); the countdown reads its texts through
 * its context.
 */
public interface OfferHost {
    Context getContext();
}
