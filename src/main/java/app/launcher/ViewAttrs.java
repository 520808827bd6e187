package app.launcher;

import dralalio.launcher.R;

/**
 * Attribute sets that the app's views read from their layout attributes (a view's styleable, in attribute-id order).
 */
public final class ViewAttrs {
    private ViewAttrs() {
    }

    /**
     * BackgroundRoundedTopView's: index 1 is the fill colour ({@code backgroundColor}); index 0, the view's own
     * {@code android:background}, is not read by it.
     */
    public static final int[] backgroundAttrs = {android.R.attr.background, R.attr.backgroundColor};
}
