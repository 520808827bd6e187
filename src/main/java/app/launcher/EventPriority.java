package app.launcher;

/**
 * An event's upload priority; each has its scheduling values (SchedulingConfig).
 */
public enum EventPriority {
    DEFAULT,
    VERY_LOW,
    HIGHEST
}
