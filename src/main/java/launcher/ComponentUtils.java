package launcher;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwner;

import app.launcher.LazyHelper;
import app.launcher.SpringAnimation;
import app.launcher.SpringAnimator;
import app.launcher.ValueProvider;

import kotlin.jvm.functions.Function0;

/**
 * R8's outlined helpers for components: Kotlin's {@code lazy}, {@code lifecycleScope} and a
 * spring's setup.
 */
public final class ComponentUtils {
    private ComponentUtils() {
    }

    public static ValueProvider lazy(int mode, Function0 initializer) {
        return LazyHelper.lazy(mode, initializer);
    }

    public static LifecycleCoroutineScope lifecycleScope(LifecycleOwner owner) {
        return LazyHelper.lifecycleScope(owner);
    }

    // Sets the animator's spring stiffness and damping, and its rest position when one is given.
    public static void configureSpring(SpringAnimator animator, float stiffness, float dampingRatio, Float finalPosition) {
        SpringAnimation spring = animator.spring;
        spring.setStiffness(stiffness);
        spring.setDampingRatio(dampingRatio);
        if (finalPosition != null) {
            spring.finalPosition = finalPosition;
        }
    }
}
