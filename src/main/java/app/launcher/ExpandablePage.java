package app.launcher;

/**
 * An onboarding page with an expandable body (OnboardingViewLambda kind 15): its title, its body text and its icon
 * resource.
 */
public final class ExpandablePage {
    public final CharSequence title;
    public final CharSequence body;
    public final int iconRes;

    public ExpandablePage(CharSequence title, CharSequence body, int iconRes) {
        this.title = title;
        this.body = body;
        this.iconRes = iconRes;
    }
}
