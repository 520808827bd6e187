package app.launcher;

/**
 * The name of a file the app keeps in its files dir, by key (ItemBuilder's pro check reads key 0).
 * Key 0 is the purchase token file, "niagarald_data" (the one the "token" debug command shows).
 */
public final class StoredFileName {
    public final int key;

    public StoredFileName(int key) {
        this.key = key;
    }

    @Override
    public String toString() {
        if (key == 0) {
            return "niagarald_data";
        }
        throw new IllegalArgumentException("unknown stored file " + key);
    }
}
