package app.launcher;

/**
 * OnboardingManager's host model: whether the notification onboarding prompt (bit 16) may show.
 */
public final class ItemModel {
    public static final Companion Companion = new Companion();

    /** The prompt may show until the host clears this. */
    public boolean promptEnabled = true;

    public static final class Companion {
        private Companion() {
        }
    }
}
