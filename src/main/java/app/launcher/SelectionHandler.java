package app.launcher;

/** Told about a picked widget suggestion; the suggestions section holds one while a pick is pending. */
public interface SelectionHandler {
}
