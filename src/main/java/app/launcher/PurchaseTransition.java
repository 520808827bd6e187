package app.launcher;

/**
 * How the purchase screen switches between its states (PurchaseProActivity's {@code transition});
 * NONE: the new state's view replaces the old one at once.
 */
public enum PurchaseTransition {
    NONE
}
