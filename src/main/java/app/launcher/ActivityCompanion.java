package app.launcher;

/**
 * PurchaseProActivity's Kotlin companion object; no caller uses a member of it.
 */
public final class ActivityCompanion {
}
