package app.launcher;

/**
 * What a TaskWrapper of kind 1 carries (the other kind carries a TaskSource); callers cast.
 */
public interface TaskTarget {
}
