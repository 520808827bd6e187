/*
 * Builds a single "name/version" string from a set of NameVersionPair items and stores it with a
 * ValueSink.
 */
package app.launcher;

import java.util.Iterator;
import java.util.Set;

public final class StringSetFormatter {
    public final String formatted;
    public final ValueSink sink;

    public StringSetFormatter(Set set, ValueSink emitter) {
        this.formatted = format(set);
        this.sink = emitter;
    }

    /**
     * Items are joined by one space, in the set's iteration order; for example, pairs (a,1) and
     * (b,2) give "a/1 b/2", and an empty set gives "".
     */
    public static String format(Set set) {
        StringBuilder sb = new StringBuilder();
        Iterator iterator = set.iterator();
        while (iterator.hasNext()) {
            NameVersionPair item = (NameVersionPair) iterator.next();
            sb.append(item.name);
            sb.append('/');
            sb.append(item.version);
            if (iterator.hasNext()) {
                sb.append(' ');
            }
        }
        return sb.toString();
    }
}
