package app.launcher;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Handles taps and flings on the home screen's floating action button; onFabFling returns
 * whether the fling was consumed.
 */
public interface FabGestureHandler {
    boolean onFabFling(FloatingActionButton fab, float velocity);

    void onFabClick(FloatingActionButton fab);
}
