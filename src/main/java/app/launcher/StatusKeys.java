package app.launcher;

/** Keys of a session update bundle's per-pack values: the value's name, a dot and the pack's name. */
public final class StatusKeys {
    private StatusKeys() {
    }

    public static String keyFor(String name, String packName) {
        return String.format("%s.%s", name, packName);
    }
}
