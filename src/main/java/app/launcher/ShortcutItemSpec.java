package app.launcher;

/**
 * What the launcher model (WidgetStateStore) builds its stored shortcut items (DialogHandle) with:
 * the items' shared ItemParams and the app context holder (the other meaning of a `SizeSpec`;
 * ResizableWidgetItem's size limits keep that name).
 */
public final class ShortcutItemSpec {
    public final ItemParams spanX;
    public final AppContextHolder spanY;

    public ShortcutItemSpec(ItemParams spanX, AppContextHolder spanY) {
        this.spanX = spanX;
        this.spanY = spanY;
    }
}
