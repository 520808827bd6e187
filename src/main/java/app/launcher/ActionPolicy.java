package app.launcher;

/**
 * The policy an ActionConfig keeps; callers cast, no member is read.
 */
public interface ActionPolicy {
}
