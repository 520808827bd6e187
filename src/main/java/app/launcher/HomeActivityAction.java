/*
 * One lambda class serving two HomeActivity callbacks, chosen by actionId: 0 takes a list of grid
 * items and 1 takes a Boolean enabled flag. Both paths work on the activity's GridCallback and
 * return Unit, and both ignore a null argument. Any other id goes to LambdaSupport.unsupported.
 */
package app.launcher;

import dralalio.launcher.ui.HomeActivity;

import java.util.HashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class HomeActivityAction extends Lambda implements Function1 {

    public final int actionId;
    public final HomeActivity activity;

    public HomeActivityAction(HomeActivity activity, int actionId) {
        super(1);

        this.actionId = actionId;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object p1) {
        Unit unit = Unit.INSTANCE;
        switch (this.actionId) {
            case 0: {
                List list = (List) p1;
                if (list != null) {
                    GridCallback callback = this.activity.getGridCallback();
                    // The layout cache entries and cached extent are cleared before rebuildItems,
                    // so measurements from the old list are not reused for the new one.
                    callback.items = list;
                    LayoutCache cache = callback.layoutCache;
                    ((HashMap) cache.entries).clear();
                    cache.cachedExtent = 0.0F;
                    callback.rebuildItems();
                    callback.requestUpdate();
                }
                return unit;
            }
            case 1: {
                Boolean value = (Boolean) p1;
                if (value != null) {
                    GridCallback callback = this.activity.getGridCallback();
                    boolean enabled = value;
                    // Only a real change requests an update and invalidates the view; passing the
                    // same value again does nothing.
                    if (callback.enabled != enabled) {
                        callback.enabled = enabled;
                        callback.requestUpdate();
                        callback.view.invalidate();
                    }
                }
                return unit;
            }
            default:
                // Only actions 0 and 1 exist.
                LambdaSupport.unsupported(p1);
                // The method never returns normally here: if unsupported returns, throwing null
                // raises a NullPointerException.
                throw null;
        }
    }
}
