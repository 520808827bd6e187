/*
 * Applies an icon shape selection to SharedPreferences. From the selected values it derives a
 * shape and the reshape-non-adaptive flag, compares both with the values it was constructed with,
 * and writes only what differs.
 */
package app.launcher;

import android.content.SharedPreferences;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import java.util.ArrayList;
import java.util.Collection;

public final class IconShapeUpdater extends NumberedBase implements Function2 {

    public final boolean reshapeNonAdaptive;

    public final int iconShape;

    public final IconShapeOption launcherContext;

    public final SharedPreferences preferences;

    public IconShapeUpdater(int iconShape, boolean reshapeNonAdaptive, SharedPreferences preferences, IconShapeOption launcherContext) {
        super(2);
        this.iconShape = iconShape;
        this.reshapeNonAdaptive = reshapeNonAdaptive;
        this.preferences = preferences;
        this.launcherContext = launcherContext;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        CoroutineContextHolder holder = (CoroutineContextHolder) p1;
        Collection selected = (Collection) p2;
        var items = (Iterable) selected;
        ArrayList shapes = new ArrayList();

        // Integer.MIN_VALUE in the selection stands for the non-adaptive reshape option, not a shape
        for (var item : items) {
            if (((Number) item).intValue() != Integer.MIN_VALUE) {
                shapes.add(item);
            }
        }

        // The shape is whatever CallSupport.pickElement returns from the filtered list, so the
        // reserved marker can never become the stored shape.
        var newShape = ((Number) CallSupport.pickElement(shapes)).intValue();
        // For example, built with shape 3 and reshape false, a selection of 3 and
        // Integer.MIN_VALUE leaves the shape alone when pickElement returns 3, and stores only
        // reshape true.
        boolean newReshape = selected.contains(Integer.MIN_VALUE);
        boolean oldReshape = this.reshapeNonAdaptive;
        int oldShape = this.iconShape;
        // No editor is opened when both values are unchanged.
        if (oldShape != newShape || oldReshape != newReshape) {
            SharedPreferences.Editor editor = this.preferences.edit();
            if (oldShape != newShape) {
                // Only a shape change is logged; toggling the reshape flag writes without an
                // event.
                CursorUtil.logEvent(this.launcherContext.tracker, "icon_shape_changed");
                editor.putInt("dralalio.launcher.key.ICON_SHAPE", newShape);
            }

            if (oldReshape != newReshape) {
                editor.putBoolean("dralalio.launcher.key.RESHAPE_NON_ADAPTIVE_ICONS", newReshape);
            }

            // apply saves both writes together without blocking the caller.
            editor.apply();
        }

        return Unit.INSTANCE;
    }
}
