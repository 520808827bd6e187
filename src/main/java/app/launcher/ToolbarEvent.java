package app.launcher;

/**
 * Requests the search screen sends through the activity's request flow: show the keyboard for the
 * toolbar's search field.
 */
public enum ToolbarEvent {
    SHOW_KEYBOARD_FOR_TOOLBAR_EDIT_TEXT
}
