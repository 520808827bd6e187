package app.launcher;

/**
 * Registry type of the lock-screen accessibility state (callers cast it to AccessibilityContext, the class doing the work).
 */
public interface MenuModel {
}
