package app.launcher;

/**
 * A notification-dots style option; only its Kotlin companion object is touched (OnboardingViewLambda kind 13).
 */
public final class DotsShapeStyle {
    public static final Companion Companion = new Companion();

    /** The Kotlin companion object. */
    public static final class Companion {
    }
}
