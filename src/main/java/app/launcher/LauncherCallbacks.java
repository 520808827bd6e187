package app.launcher;

/**
 * Registry type of the launcher's purchase callbacks (callers cast it to ProPurchaseManager, the class doing the work).
 */
public interface LauncherCallbacks {
}
