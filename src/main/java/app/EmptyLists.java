package app;

import java.util.Collections;
import java.util.List;

/**
 * The shared empty list.
 */
public final class EmptyLists {
    public static final List empty = Collections.emptyList();

    /** The same list under the name some callers use. */
    public static final List EMPTY = empty;

    /** The same list under BaseScreen's name (a screen's default children). */
    public static final List items = empty;
}
