package app.launcher;

/** The key a widget's cached entry is kept under (SyncFetchLambda's CacheLookup key); no file reads a member of it. */
public interface WidgetCallback {
}
