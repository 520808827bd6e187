/*
 * Plain enum of four policy constants, with no fields or behaviour of its own.
 */
package app.launcher;

public enum ExistingWorkPolicy {
    REPLACE,
    KEEP,
    APPEND,
    APPEND_OR_REPLACE;
}
