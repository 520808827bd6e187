package app.launcher;

/**
 * A published state (a fetched update) that DialogContinuation kind 23 hands to each consumer.
 */
public interface Snapshot {
}
