/*
 * Wraps EdgeEffect calls so the newer platform path is tried first, and any Throwable, such as a
 * method missing on an older release, falls back to the older call or to a zero result.
 */
package app.launcher;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EdgeEffect;

public abstract class EdgeEffectCompat {

    public static EdgeEffect create(Context context, AttributeSet attrs) {
        try {
            EdgeEffectSupport.check();
            // Reached only when EdgeEffectSupport.check returns normally; a throw from it or from
            // this call yields a plain EdgeEffect that ignores attrs.
            return Api31Impl.newEdgeEffect(context, attrs);
        } catch (Throwable ignored) {
            return new EdgeEffect(context);
        }
    }

    public static float pullDistance(EdgeEffect edgeEffect, float deltaDistance, float displacement) {
        try {
            return edgeEffect.onPullDistance(deltaDistance, displacement);
        } catch (Throwable ignored) {
            // Platform without onPullDistance: fall back to the plain pull
            edgeEffect.onPull(deltaDistance, displacement);
            return 0;
        }
    }

    public static float getDistance(EdgeEffect edgeEffect) {
        try {
            return edgeEffect.getDistance();
        } catch (Throwable ignored) {
            return 0;
        }
    }
}
