/*
 * Builds WindowInsetsCompat values by editing a platform WindowInsets. The builder starts either
 * from an existing compat value or from reflectively obtained empty insets. Inset edits replace
 * the platform object, and build wraps it and attaches the default and stored insets. Reflection
 * lookups are cached in static fields, each guarded by a loaded flag.
 */
package app.launcher;

import android.graphics.Rect;
import android.view.WindowInsets;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;

public final class ReflectiveWindowInsetsCompat extends WindowInsetsCompatBuilder {
    public static Constructor insetsConstructor;
    public static Field consumedField;
    public static boolean consumedFieldLoaded = false;
    public static boolean constructorLoaded = false;
    public EdgeInsets insets;
    public WindowInsets platformInsets;

    public ReflectiveWindowInsetsCompat(WindowInsetsCompat windowInsetsCompat) {
        super(windowInsetsCompat);
        this.platformInsets = windowInsetsCompat.toPlatform();
    }

    @Override
    public WindowInsetsCompat build() {
        // Inset types are applied first so their changes reach platformInsets before it is
        // wrapped.
        applyInsetTypes();
        WindowInsetsCompat fromPlatform = WindowInsetsCompat.fromPlatform(null, this.platformInsets);
        EdgeInsets[] insetsArr = this.defaultInsets;
        WindowInsetsWrapper windowInsetsWrapper = fromPlatform.wrapper;
        windowInsetsWrapper.setDefaultInsets(insetsArr);
        // insets stays null unless setInsets was called before build.
        windowInsetsWrapper.setInsets(this.insets);
        return fromPlatform;
    }

    // Copies WindowInsets.CONSUMED if reachable, otherwise builds insets from an empty Rect.
    private static WindowInsets obtainInsets() {
        if (!consumedFieldLoaded) {
            try {
                consumedField = WindowInsets.class.getDeclaredField("CONSUMED");
            } catch (ReflectiveOperationException e) {
            }
            // The flag is set even when the lookup fails, so a missing field is not searched for
            // again.
            consumedFieldLoaded = true;
        }
        Field field = consumedField;
        if (field != null) {
            try {
                WindowInsets consumed = (WindowInsets) field.get(null);
                if (consumed != null) {
                    // Returns a copy instead of the shared constant instance.
                    return new WindowInsets(consumed);
                }
            } catch (ReflectiveOperationException e) {
            }
        }
        if (!constructorLoaded) {
            try {
                // Fallback path: a public constructor taking a Rect, used when CONSUMED is
                // unavailable or null.
                insetsConstructor = WindowInsets.class.getConstructor(Rect.class);
            } catch (ReflectiveOperationException e) {
            }
            constructorLoaded = true;
        }
        Constructor constructor = insetsConstructor;
        if (constructor != null) {
            try {
                // An empty Rect gives zero insets on every side.
                return (WindowInsets) constructor.newInstance(new Rect());
            } catch (ReflectiveOperationException e) {
                return null;
            }
        }
        // A null result leaves the builder without platform insets, so applyInsets then does
        // nothing.
        return null;
    }

    @Override
    public void applyInsets(EdgeInsets edgeInsets) {
        WindowInsets windowInsets = this.platformInsets;
        if (windowInsets != null) {
            // replaceSystemWindowInsets returns a new object, so the field must be reassigned to
            // keep the change.
            this.platformInsets = windowInsets.replaceSystemWindowInsets(edgeInsets.left, edgeInsets.top, edgeInsets.right, edgeInsets.bottom);
        }
    }

    @Override
    public void setInsets(EdgeInsets edgeInsets) {
        this.insets = edgeInsets;
    }

    public ReflectiveWindowInsetsCompat() {
        this.platformInsets = obtainInsets();
    }
}
