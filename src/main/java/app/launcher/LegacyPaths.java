package app.launcher;

import android.content.Context;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The data files an install from before version 390 left in the app's files folder
 * (LauncherUpgradeTask's first step reports them).
 */
public final class LegacyPaths {
    private LegacyPaths() {
    }

    /** The files and folders directly under {@code context.getFilesDir()}; empty when it can't be listed. */
    public static List<File> resolve(Context context) {
        ArrayList<File> found = new ArrayList<>();
        File[] files = context.getFilesDir().listFiles();
        if (files != null) {
            for (File file : files) {
                found.add(file);
            }
        }
        return found;
    }
}
