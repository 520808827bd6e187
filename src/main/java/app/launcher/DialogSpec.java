package app.launcher;

/**
 * One changelog entry: its tile, title and message, the content animation its dialog plays and
 * the blog post its "learn more" button opens.
 */
public final class DialogSpec {
    public final int tileIndex;
    public final int titleRes;
    public final int messageRes;
    public final int animationRes;
    public final AnimationMode animationStart;
    public final boolean animationEnd;
    public final boolean animationRepeat;
    public final String url;

    public DialogSpec(int tileIndex, int titleRes, int messageRes, int animationRes, AnimationMode animationStart, boolean animationEnd, boolean animationRepeat, String url) {
        this.tileIndex = tileIndex;
        this.titleRes = titleRes;
        this.messageRes = messageRes;
        this.animationRes = animationRes;
        this.animationStart = animationStart;
        this.animationEnd = animationEnd;
        this.animationRepeat = animationRepeat;
        this.url = url;
    }
}
