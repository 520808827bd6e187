package app.launcher;

/** Checks AppSelectionController runs on an app row before selecting it. */
public final class AppItemChecks {
    private AppItemChecks() {
    }

    /** A restricted app belongs to another profile than the launcher's own user (a work app): some selections refuse it or need pro. */
    public static boolean isRestricted(IconPackInfo item) {
        return !item.isSupported;
    }
}
