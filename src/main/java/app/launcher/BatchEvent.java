package app.launcher;

import launcher.DeferredSource;

/**
 * The key DeferredSource announces on the event bus when a batch of notifications has arrived.
 */
public enum BatchEvent {
    NOTIFICATION_BATCH_ARRIVED
}
