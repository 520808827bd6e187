package app.launcher;

import java.util.HashSet;

/**
 * Holds a single shared set.
 */
public final class RegistryHolder {
    public final static HashSet registry = new HashSet();
}
