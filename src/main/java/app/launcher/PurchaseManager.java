package app.launcher;

/**
 * Registry type of the Pro purchase manager (callers cast it to ProPurchaseManager, the class doing the work).
 */
public interface PurchaseManager {
}
