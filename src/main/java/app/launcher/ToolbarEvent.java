package app.launcher;

/**
 * Requests the search buttons and the Search action send through the activity's request flow: show
 * the keyboard for the toolbar's search field.
 */
public enum ToolbarEvent {
    SHOW_KEYBOARD_FOR_TOOLBAR_EDIT_TEXT
}
