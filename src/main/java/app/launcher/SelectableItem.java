package app.launcher;

/**
 * A dialog row that reports itself to its listener when chosen (OnboardingViewLambda kind 4).
 */
public final class SelectableItem implements DialogItem {
    public final DialogItemListener listener;

    public SelectableItem(DialogItemListener listener) {
        this.listener = listener;
    }
}
