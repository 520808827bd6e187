/*
 * Immutable record pairing an id and size with a map and a weak reference.
 */
package app.launcher;

import java.lang.ref.WeakReference;
import java.util.Map;

/** @noinspection unused*/
public final class ResourceRef {
    /**
     * A weak reference lets its referent be garbage collected while this record is still held.
     */
    public final WeakReference ref;
    public final int id, size;
    public final Map map;

    public ResourceRef(int id, WeakReference weakReference, Map map, int size) {
        this.id = id;
        ref = weakReference;
        this.map = map;
        this.size = size;
    }
}
