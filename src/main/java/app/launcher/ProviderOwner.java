package app.launcher;

/**
 * Told when an attached action provider's visibility changes; the menu item that owns the
 * provider marks its menu for refresh.
 */
public interface ProviderOwner {
    void onActionProviderVisibilityChanged(boolean visible);
}
