package app.launcher;

import android.view.View;

import androidx.dynamicanimation.animation.FloatPropertyCompat;

import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

/** One {@link SpringAnimator} per view and property, kept while the view lives. */
public final class SpringUtils {
    public static final WeakHashMap<View, Map<FloatPropertyCompat, SpringAnimator>> springs = new WeakHashMap<>();

    public static SpringAnimator getSpring(View view, FloatPropertyCompat<View> property) {
        Map<FloatPropertyCompat, SpringAnimator> byProperty = springs.get(view);
        if (byProperty == null) {
            byProperty = new HashMap<>();
            springs.put(view, byProperty);
        }
        SpringAnimator spring = byProperty.get(property);
        if (spring == null) {
            spring = new SpringAnimator(view, property);
            byProperty.put(property, spring);
        }
        return spring;
    }
}
