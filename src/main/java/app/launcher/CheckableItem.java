package app.launcher;

/**
 * A home list item shown with a switch (a SwitchItem, which holds the checked state); the adapter
 * rebinds only the switch for a payload of 1.
 */
public interface CheckableItem {
}
