package app.launcher;

import java.io.File;

/**
 * Stand-in for Play asset delivery's pack storage, which no registry serves: under its root, a
 * session's working files (primary: _tmp/pack/index/revision) and its pack's files (secondary:
 * pack/index/revision).
 */
public final class SessionStorage {
    public final File root;

    public SessionStorage(File root) {
        this.root = root;
    }

    public File getPrimaryDir(String name, int index, long revision) {
        return new File(new File(new File(new File(root, "_tmp"), name), String.valueOf(index)), String.valueOf(revision));
    }

    public File getSecondaryDir(String name, int index, long revision) {
        return new File(new File(new File(root, name), String.valueOf(index)), String.valueOf(revision));
    }

    /** Deletes the file, or the folder with everything in it; true when all of it is gone. */
    public static boolean deleteRecursively(File file) {
        File[] children = file.listFiles();
        boolean deleted = true;
        if (children != null) {
            for (File child : children) {
                deleted &= deleteRecursively(child);
            }
        }
        return file.delete() && deleted;
    }
}
