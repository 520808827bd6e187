package app.launcher;

/**
 * The name of a file the app keeps in its files dir, by key (ItemBuilder's pro check reads key 0).
 * Key 0 is the account's file, "niagarald_data" (BillingHost keeps the signed-in account there; the "token" debug
 * command shows it).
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
