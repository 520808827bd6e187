package app.launcher;

import android.view.View;

/**
 * Insets wrapper whose queries here all report empty values: no insets, not visible, not stable,
 * no cutout.
 */
public class WindowInsetsWrapper {
    public static final WindowInsetsCompat defaultInsets;
    static {
        // Resolved once when the class is loaded, so every instance shares this value.
        defaultInsets = ((ContextualProviderOwner) new ProviderOwner(4).provider).getRootView().insetsHolder.getInsets().insetsHolder.getCurrentInsets().insetsHolder.getRootWindowInsets();
    }
    public final WindowInsetsCompat insets;

    @Override
    public boolean equals(Object obj) {
        if(this==obj) return true;
        if(!(obj instanceof WindowInsetsWrapper)) return false;
        WindowInsetsWrapper other = (WindowInsetsWrapper)obj;
        // Equality compares only the reported queries, never the wrapped insets object, so two
        // wrappers around different insets can be equal.
        return !(isVisible() != other.isVisible() || isStable() != other.isStable() || !ObjectUtils.valuesEqual(getStableInsets(), other.getStableInsets()) || !ObjectUtils.valuesEqual(getSystemWindowInsets(), other.getSystemWindowInsets()) || !ObjectUtils.valuesEqual(getDisplayCutout(), other.getDisplayCutout()));
    }

    public void attachView(View view) {
    }

    public WindowInsetsWrapper(WindowInsetsCompat windowInsets) {
        insets = windowInsets;
    }

    @Override
    public int hashCode() {
        // Hashes the same fields equals compares, keeping equal wrappers' hashes consistent.
        return ObjectUtils.hashOf(isVisible(), isStable(), getStableInsets(), getSystemWindowInsets(), getDisplayCutout());
    }

    /**
     * Ignores all four amounts and always returns the shared default.
     */
    public WindowInsetsCompat inset(int top, int right, int bottom, int left) {
        return defaultInsets;
    }

    public Insets2 getMaximumInsets(int type) {
        // type bit 8 marks the IME
        if((type & 8) != 0) throw new IllegalArgumentException("Unable to query the maximum insets for IME");
        return Insets2.NONE;
    }

    public WindowInsetsCompat getInsets() {
        return insets;
    }

    public WindowInsetsCompat getCurrentInsets() {
        return insets;
    }

    public boolean isVisible() {
        return false;
    }

    public Insets2 getInsetsIgnoringVisibility(int i) {
        return Insets2.NONE;
    }

    public DisplayCutout getDisplayCutout() {
        return null;
    }

    public boolean isStable() {
        return false;
    }

    /**
     * Tappable, waterfall and mandatory gesture insets all fall back to the stable insets.
     */
    public Insets2 getTappableInsets() {
        return getStableInsets();
    }

    public Insets2 getWaterfallInsets() {
        return getStableInsets();
    }

    public Insets2 getSystemWindowInsets() {
        return Insets2.NONE;
    }

    public void setInsetsArray(Insets2[] insetsArr) {
    }

    public Insets2 getStableInsets() {
        return Insets2.NONE;
    }

    public void setInsets(WindowInsetsCompat windowInsetsCompat) {
    }

    public WindowInsetsCompat getRootWindowInsets() {
        return insets;
    }

    public void setStableInsets(Insets2 insets2) {
    }

    public Insets2 getMandatorySystemGestureInsets() {
        return getStableInsets();
    }
}
