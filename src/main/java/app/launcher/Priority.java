package app.launcher;

/**
 * How urgently an event is sent (PriorityCodes stores them as 0, 1 and 2).
 */
public enum Priority {
    DEFAULT,
    VERY_LOW,
    HIGHEST
}
