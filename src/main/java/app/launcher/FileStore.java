package app.launcher;

import java.io.File;

/**
 * A directory of per-account files: each account has its own folder beneath the root.
 */
public final class FileStore {
    public final File root;

    public FileStore(File root) {
        this.root = root;
    }

    /** The file {@code name} in the folder of {@code accountId}, the folder being made if missing. */
    public final File resolve(String accountId, String name) {
        File accountDirectory = new File(root, accountId);
        accountDirectory.mkdirs();
        return new File(accountDirectory, name);
    }
}
