package app.launcher;

/**
 * Builds the tip cards that the prompt resolvers (ActionResolver.resolveAction) return for a
 * screen: a title (string resource or text), a button (string resource or text), an icon and
 * what a click runs. A caller passes 0/null for what its card doesn't show; the static form is
 * the one Java callers use, its last argument the mask of the arguments left at their default.
 */
public class CardBuilder {

    public static ResolvedAction build(CardBuilder builder, OnboardingCallbacks screen, int titleRes, CharSequence title,
                                       int buttonRes, CharSequence button, int iconRes, int variant, Object action,
                                       int defaults) {
        return builder.build(screen, titleRes, title, buttonRes, button, iconRes, variant, action);
    }

    public ResolvedAction build(OnboardingCallbacks screen, int titleRes, CharSequence title, int buttonRes,
                                CharSequence button, int iconRes, int variant, Object action) {
        return new Card(screen, titleRes, title, buttonRes, button, iconRes, variant, action);
    }

    /** One built card: what its view shows and the action its button runs. */
    public static final class Card implements ResolvedAction {
        public final OnboardingCallbacks screen;
        public final int titleRes;
        public final CharSequence title;
        public final int buttonRes;
        public final CharSequence button;
        public final int iconRes;
        public final int variant;
        public final Object action;

        public Card(OnboardingCallbacks screen, int titleRes, CharSequence title, int buttonRes, CharSequence button,
                    int iconRes, int variant, Object action) {
            this.screen = screen;
            this.titleRes = titleRes;
            this.title = title;
            this.buttonRes = buttonRes;
            this.button = button;
            this.iconRes = iconRes;
            this.variant = variant;
            this.action = action;
        }
    }
}
