package app.launcher;

/**
 * How a content item is shown (OnboardingViewLambda kind 0 pairs one with a ContentItem into a StyledContent); the
 * style's own members show in no file.
 */
public interface ContentStyle {
}
