/*
 * Holds a single shared instance, EMPTY, and keeps no state.
 */
package app.launcher;

import java.util.LinkedHashMap;

public final class SharedEmptyMap {
    public static final SharedEmptyMap EMPTY = new SharedEmptyMap();

    public SharedEmptyMap() {
        new LinkedHashMap<>();
    }
}
