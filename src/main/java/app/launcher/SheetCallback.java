package app.launcher;

import kotlin.jvm.functions.Function2;

/**
 * A two-argument sheet callback (the sheet and its content view or result); dispatch is the same
 * call for callers that forward an event.
 */
public interface SheetCallback extends Function2<Object, Object, Object> {
    default void dispatch(Object first, Object second) {
        invoke(first, second);
    }
}
