/*
 * Holds three TreeMaps that all use String.CASE_INSENSITIVE_ORDER, so keys differing only in
 * letter case share one entry in each map. Because the comparator casts its arguments, any
 * non-String key throws ClassCastException.
 */
package app.launcher;

import java.util.Comparator;
import java.util.TreeMap;

public final class CaseInsensitiveTreeMaps {
    public final TreeMap first;
    public final TreeMap second;
    public final TreeMap third;

    public CaseInsensitiveTreeMaps() {
        Comparator comparator = String.CASE_INSENSITIVE_ORDER;
        this.first = new TreeMap(comparator);
        this.second = new TreeMap(comparator);
        this.third = new TreeMap(comparator);
    }
}
