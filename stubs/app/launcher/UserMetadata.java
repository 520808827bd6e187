package app.launcher;

import java.util.concurrent.atomic.AtomicMarkableReference;

/**
 * Stand-in for the crash-reporting SDK's user metadata, which no registry serves: the user id
 * (marked while it has changed and not yet been saved), the queue that saves it, and the saved
 * copy. Nothing is sent.
 */
public final class UserMetadata {
    public final AtomicMarkableReference<String> userIdRef = new AtomicMarkableReference<>(null, false);
    public final SerialQueue queue = new SerialQueue();
    /** The user id as last saved by {@link MetadataTask}. */
    public volatile String savedUserId;
}
