package app.launcher;

import java.util.Collections;
import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * A sheet dialog's state that lists rows loaded after it is shown: `items` holds the rows and `loaded` is set once they
 * arrived (SettingsDispatcher kind 26, DialogStateContinuation); SheetBuilder keeps it as its `host`.
 */
public abstract class CoroutineContextHolder extends SearchDialogState {
    public List items = Collections.emptyList();
    public boolean loaded;

    /** The loaded rows as a list. */
    public static List convert(Iterable iterable) {
        return CollectionsKt.toList(iterable);
    }
}
