package app.launcher;

/**
 * The owner of a Batch of timestamped styles: the first style's payload. Has no members.
 */
public interface StyleOwner {
}
