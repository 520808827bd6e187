package app.launcher;

/**
 * A listener told of each published Snapshot (DialogContinuation kind 23 calls it).
 */
public interface SnapshotConsumer {
    void accept(Snapshot snapshot);
}
