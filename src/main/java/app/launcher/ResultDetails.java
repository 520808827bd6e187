package app.launcher;

/**
 * The details a {@link ResultListener} receives with a toggled item (the third argument of
 * onResult). No member is read through this type yet; DragHandleTutorialItem passes its
 * ItemConfig and AppShortcutItem its ExpandedState in this slot.
 */
public interface ResultDetails {
}
