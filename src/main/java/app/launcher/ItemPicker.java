package app.launcher;

/**
 * A registry type of the item picker, no members (callers cast it to ItemPickerImpl).
 */
public interface ItemPicker {
}
