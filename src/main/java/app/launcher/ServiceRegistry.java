package app.launcher;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A service kept in the shared registry until the device shuts down (ShutdownReceiver disposes
 * every entry under {@link #lock}).
 */
public abstract class ServiceRegistry {
    public static final Object lock = new Object();
    /**
     * The registered services by key; read and changed only under {@link #lock}.
     */
    public static final Map registry = new LinkedHashMap();

    /**
     * Releases what the service holds.
     */
    public abstract void dispose();
}
