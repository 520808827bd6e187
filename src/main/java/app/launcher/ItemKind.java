package app.launcher;

/**
 * What kind of launcher item an item is, where its base class takes it (QuickAction passes ACTION: a built-in launcher
 * action such as search, calendar or lock, not an app or shortcut).
 */
public enum ItemKind {
    ACTION
}
