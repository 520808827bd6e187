package app.launcher;

/**
 * A condition an upload waits for.
 */
public enum SchedulingFlag {
    DEVICE_IDLE
}
