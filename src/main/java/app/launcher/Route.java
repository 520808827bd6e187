package app.launcher;

/** One end of a FlowEntry (its source or its target); no file reads a member of it, so it has none (callers cast). */
public interface Route {
}
