package app.launcher;

/**
 * A list screen that follows the account's entitlement (AppDrawerSection): on a change it rebuilds its
 * rows through the screen's own {@code refresh()} (BasePreferenceItem's).
 */
public interface PackChangeListener extends EntitlementListener {
    void refresh();

    @Override
    default void onEntitlementChanged(Entitlement entitlement) {
        refresh();
    }
}
