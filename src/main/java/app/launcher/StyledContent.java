package app.launcher;

/**
 * A content item with the style it is shown in and the weather presenter it belongs to (OnboardingViewLambda kind 0).
 */
public final class StyledContent {
    public final ContentStyle style;
    public final ContentItem item;
    public final SuspendCoroutine config;

    public StyledContent(ContentStyle style, ContentItem item, SuspendCoroutine config) {
        this.style = style;
        this.item = item;
        this.config = config;
    }
}
