/*
 * Holds four optional Custom Tab colours, fixed when the object is built, and turns them into a
 * Bundle keyed by the Custom Tabs extra names. Nothing else is stored, so each buildBundle call
 * yields a new bundle with the same contents.
 */
package app.launcher;

import android.os.Bundle;

/**
 * The app's copy of androidx.browser's CustomTabColorSchemeParams: the Custom Tab colours, put in
 * an intent's extras by buildBundle (a null colour is left out).
 */
public final class ColorSchemeParams {
    public final Integer toolbarColor;
    public final Integer secondaryToolbarColor;
    public final Integer navigationBarColor;
    public final Integer navigationBarDividerColor;

    public ColorSchemeParams(Integer toolbarColor, Integer secondaryToolbarColor, Integer navigationBarColor,
                             Integer navigationBarDividerColor) {
        this.toolbarColor = toolbarColor;
        this.secondaryToolbarColor = secondaryToolbarColor;
        this.navigationBarColor = navigationBarColor;
        this.navigationBarDividerColor = navigationBarDividerColor;
    }

    /**
     * Each non-null colour becomes one int extra, so an object with all four colours null gives an
     * empty bundle. The toolbar keys use the android.support prefix and the navigation bar keys
     * use the androidx.browser prefix, so editing a key string changes which extra gets set.
     */
    public final Bundle buildBundle() {
        Bundle bundle = new Bundle();
        // The Integer is unboxed only after this null check; calling putInt with a null Integer
        // would throw.
        if (toolbarColor != null) {
            bundle.putInt("android.support.customtabs.extra.TOOLBAR_COLOR", toolbarColor);
        }
        if (secondaryToolbarColor != null) {
            bundle.putInt("android.support.customtabs.extra.SECONDARY_TOOLBAR_COLOR", secondaryToolbarColor);
        }
        if (navigationBarColor != null) {
            bundle.putInt("androidx.browser.customtabs.extra.NAVIGATION_BAR_COLOR", navigationBarColor);
        }
        if (navigationBarDividerColor != null) {
            bundle.putInt("androidx.browser.customtabs.extra.NAVIGATION_BAR_DIVIDER_COLOR", navigationBarDividerColor);
        }
        return bundle;
    }
}
