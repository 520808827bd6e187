package app.launcher;

/**
 * A row a dialog offers to choose (handed to DialogItemListener.onItemChosen); no members yet.
 */
public interface DialogItem {
}
