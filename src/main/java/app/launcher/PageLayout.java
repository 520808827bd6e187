package app.launcher;

/**
 * The type of DeviceProfile's `pageLayout` (the home page's layout); no file sets or reads a member of it.
 */
public interface PageLayout {
}
