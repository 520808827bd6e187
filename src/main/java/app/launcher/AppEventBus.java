package app.launcher;

/**
 * The app-wide event bus: post delivers an event to its subscribers; a sticky event is kept for
 * subscribers that come later.
 */
public interface AppEventBus {
    void post(Object event, boolean sticky);
}
