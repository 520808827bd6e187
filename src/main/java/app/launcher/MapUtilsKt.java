/*
 * Helpers for LinkedMap values that arrive as Object and are cast on entry.
 */
package app.launcher;

import java.util.AbstractMap;
import java.util.Iterator;
import java.util.Map;

public final class MapUtilsKt {
    /**
     * Copies every entry of the second map into the first and returns the map that was written to.
     * When the first map isn't mutable, that is the copy from mutate(), so callers must use the
     * return value rather than the argument. An empty second map returns the first unchanged.
     */
    public static final LinkedMap mergeMaps(Object obj, Object obj2) {
        LinkedMap linkedMap = (LinkedMap) obj;
        AbstractMap other = (LinkedMap) obj2;
        if (!other.isEmpty()) {
            // a map that may not be written to is copied first
            if (!linkedMap.isMutable) {
                linkedMap = linkedMap.mutate();
            }
            linkedMap.checkIsMutable();
            if (!other.isEmpty()) {
                // putAll overwrites keys present in both maps, so the second map's values win.
                linkedMap.putAll(other);
            }
        }
        return linkedMap;
    }

    public static final void rejectEntries(Object obj, Object predicate) {
        LinkedMap linkedMap = (LinkedMap) obj;
        AudioStreamMapper.check(predicate);
        if (linkedMap.isEmpty()) {
            return;
        }
        Iterator it = linkedMap.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            entry.getKey();
            entry.getValue();
            throw null;
        }
    }
}
