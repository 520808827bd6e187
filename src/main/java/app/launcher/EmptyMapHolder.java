/*
 * Holds one eagerly built EMPTY instance; the constructor calls Collections.emptyMap() and ignores
 * the result.
 */
package app.launcher;

import java.util.Collections;

public final class EmptyMapHolder {
    public static volatile EmptyMapHolder sharedInstance;
    public static final EmptyMapHolder EMPTY;

    static {
        EMPTY = new EmptyMapHolder();
    }

    public EmptyMapHolder() {
        Collections.emptyMap();
    }
}
