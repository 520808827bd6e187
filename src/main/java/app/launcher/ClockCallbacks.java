package app.launcher;

import kotlin.coroutines.Continuation;

/**
 * Home-screen state callbacks a clock registers with HomeStateHost's stateListeners: a time
 * tick, the screen stopping, and a configuration change (a suspend call; returns Unit when done).
 */
public interface ClockCallbacks {
    void onTimeTick();

    void onStop();

    Object onConfigChanged(Continuation continuation);
}
