package app.launcher;

/** A value worked out on demand (ServiceHelper kind 7 reads a settings value, its default kind a session check). */
public interface Resolvable {
    Object resolve();
}
