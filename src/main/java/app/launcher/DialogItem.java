package app.launcher;

/**
 * A row a dialog offers to choose (handed to DialogItemListener.onItemChosen); it has no members.
 */
public interface DialogItem {
}
