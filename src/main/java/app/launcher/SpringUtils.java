package app.launcher;

import android.view.View;

import androidx.dynamicanimation.animation.FloatPropertyCompat;

import dralalio.launcher.R;

import java.util.HashMap;
import java.util.Map;

/**
 * One {@link SpringAnimator} per view and property, kept while the view lives: the view holds its springs (a tag), so
 * the view and its springs go together.
 */
public final class SpringUtils {
    public static SpringAnimator getSpring(View view, FloatPropertyCompat<View> property) {
        Map<FloatPropertyCompat, SpringAnimator> byProperty = (Map<FloatPropertyCompat, SpringAnimator>) view.getTag(R.id.spring_animations);
        if (byProperty == null) {
            byProperty = new HashMap<>();
            view.setTag(R.id.spring_animations, byProperty);
        }
        SpringAnimator spring = byProperty.get(property);
        if (spring == null) {
            spring = new SpringAnimator(view, property);
            byProperty.put(property, spring);
        }
        return spring;
    }
}
