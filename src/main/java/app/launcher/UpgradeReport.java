package app.launcher;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * What the upgrade from before version 390 found (LauncherUpgradeTask): the legacy files and the
 * configuration's data paths; {@link #process()} logs the legacy files that match a data path when
 * the import failed ({@code error}) and is no longer running.
 */
public final class UpgradeReport {
    public final boolean inProgress;
    public final boolean error;
    public final List<File> paths;
    public final String iconPath;
    public final String labelPath;
    public final String colorPath;
    public final String widgetPath;
    public final String themePath;
    public final String syncPath;

    public UpgradeReport(boolean inProgress, boolean error, List<File> paths, String iconPath, String labelPath,
            String colorPath, String widgetPath, String themePath, String syncPath) {
        this.inProgress = inProgress;
        this.error = error;
        this.paths = paths;
        this.iconPath = iconPath;
        this.labelPath = labelPath;
        this.colorPath = colorPath;
        this.widgetPath = widgetPath;
        this.themePath = themePath;
        this.syncPath = syncPath;
    }

    /** The legacy files whose names are one of the configuration's data paths. */
    public List<File> matchingFiles() {
        ArrayList<File> matches = new ArrayList<>();
        String[] names = {iconPath, labelPath, colorPath, widgetPath, themePath, syncPath};
        for (File file : paths) {
            for (String name : names) {
                if (file.getName().equals(name)) {
                    matches.add(file);
                    break;
                }
            }
        }
        return matches;
    }

    public void process() {
        if (inProgress || !error) {
            return;
        }
        List<File> matches = matchingFiles();
        if (!matches.isEmpty()) {
            ErrorLogger.log(new IllegalStateException("Legacy data not imported: " + matches));
        }
    }
}
