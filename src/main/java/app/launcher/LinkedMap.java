package app.launcher;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The app's copy of protobuf-lite's map field: an insertion-ordered map that a message can freeze.
 * A frozen map is copied (mutate) before it is written to.
 */
public final class LinkedMap extends LinkedHashMap {
    public boolean isMutable;

    public LinkedMap() {
        this.isMutable = true;
    }

    public LinkedMap(Map map) {
        super(map);
        this.isMutable = true;
    }

    /**
     * A writable copy of this map.
     */
    public final LinkedMap mutate() {
        return isEmpty() ? new LinkedMap() : new LinkedMap(this);
    }

    /**
     * Throws when the map is frozen.
     */
    public final void checkIsMutable() {
        if (!this.isMutable) {
            throw new UnsupportedOperationException();
        }
    }
}
