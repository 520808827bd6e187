package app.launcher;

/**
 * Registry type of the Pro purchase handler (callers cast it to ProPurchaseManager, the class doing
 * the work). No member is called through this type.
 */
public interface KeyHandler {
}
