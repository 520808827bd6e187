package app.launcher;

/** A cache read by key (SyncFetchLambda reads its entry under the store's lock): the entry kept for the key, or null. */
public interface CacheLookup {
    Object lookup(WidgetCallback key);
}
