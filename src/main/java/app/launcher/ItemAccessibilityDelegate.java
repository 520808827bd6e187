package app.launcher;

import androidx.core.view.AccessibilityDelegateCompat;

/** The item-level accessibility delegate of a WeatherRecyclerAccessibilityDelegate, bound to its list delegate. */
public final class ItemAccessibilityDelegate extends AccessibilityDelegateCompat {
    public final WeatherRecyclerAccessibilityDelegate listDelegate;

    public ItemAccessibilityDelegate(WeatherRecyclerAccessibilityDelegate listDelegate) {
        this.listDelegate = listDelegate;
    }
}
