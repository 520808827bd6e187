/*
 * Base wrapper around a WindowInsetsCompat whose queries return neutral answers: not visible, not
 * stable, empty insets and no display cutout. The wrapped insets are returned unchanged by
 * getInsets, getCurrentInsets and getRootWindowInsets. The setters and attachView do nothing, and
 * inset always returns the shared consumed insets. Equality and hashing go through the overridable
 * getters rather than the wrapped object, so two wrappers around different insets compare equal
 * while those getters keep their defaults.
 */
package app.launcher;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.DisplayCutoutCompat;
import androidx.core.view.WindowInsetsCompat;

public class WindowInsetsWrapper {
    /**
     * CONSUMED, the value inset returns for any arguments.
     */
    public static final WindowInsetsCompat defaultInsets;
    static {
        defaultInsets = WindowInsetsCompat.CONSUMED;
    }
    public final WindowInsetsCompat insets;

    @Override
    public boolean equals(Object obj) {
        if(this==obj) return true;
        if(!(obj instanceof WindowInsetsWrapper)) return false;
        WindowInsetsWrapper other = (WindowInsetsWrapper)obj;
        // Compares visibility, stability, the stable and system window insets, and the cutout
        // through the getters; the wrapped insets field itself takes no part.
        return !(isVisible() != other.isVisible() || isStable() != other.isStable() || !ObjectUtils.valuesEqual(getStableInsets(), other.getStableInsets()) || !ObjectUtils.valuesEqual(getSystemWindowInsets(), other.getSystemWindowInsets()) || !ObjectUtils.valuesEqual(getDisplayCutout(), other.getDisplayCutout()));
    }

    public void attachView(View view) {
    }

    public WindowInsetsWrapper(WindowInsetsCompat windowInsets) {
        insets = windowInsets;
    }

    @Override
    public int hashCode() {
        // Hashes the same five getter values that equals compares, so equal wrappers get equal
        // hashes.
        return ObjectUtils.hashOf(isVisible(), isStable(), getStableInsets(), getSystemWindowInsets(), getDisplayCutout());
    }

    public WindowInsetsCompat inset(int top, int right, int bottom, int left) {
        return defaultInsets;
    }

    /**
     * Any mask with the value 8 set is rejected, including combinations with other types: 8 or 9
     * throws, while 1 returns Insets.NONE.
     */
    public Insets getMaximumInsets(int type) {
        // type bit 8 marks the IME
        if((type & 8) != 0) throw new IllegalArgumentException("Unable to query the maximum insets for IME");
        return Insets.NONE;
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

    /**
     * Returns empty insets for every type, including the IME type that getMaximumInsets rejects.
     */
    public Insets getInsetsIgnoringVisibility(int i) {
        return Insets.NONE;
    }

    public DisplayCutoutCompat getDisplayCutout() {
        return null;
    }

    public boolean isStable() {
        return false;
    }

    /**
     * Tappable, waterfall and mandatory gesture insets all follow getStableInsets, so a subclass
     * that overrides that getter changes all four at once.
     */
    public Insets getTappableInsets() {
        return getStableInsets();
    }

    public Insets getWaterfallInsets() {
        return getStableInsets();
    }

    public Insets getSystemWindowInsets() {
        return Insets.NONE;
    }

    public void setInsetsArray(Insets[] insetsArr) {
    }

    public Insets getStableInsets() {
        return Insets.NONE;
    }

    public void setInsets(WindowInsetsCompat windowInsetsCompat) {
    }

    public WindowInsetsCompat getRootWindowInsets() {
        return insets;
    }

    public void setStableInsets(Insets insets2) {
    }

    public Insets getMandatorySystemGestureInsets() {
        return getStableInsets();
    }
}
