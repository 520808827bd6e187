package app.launcher;

/**
 * The icon onboarding page: the body text shown under its icon preview (OnboardingViewLambda kind 17).
 */
public final class IconPage {
    public final CharSequence contentText;

    public IconPage(CharSequence contentText) {
        this.contentText = contentText;
    }
}
