package app.launcher

import java.io.File

/**
 * What the upgrade from before version 390 found (LauncherUpgradeTask): the legacy files and the
 * configuration's data paths; [process] logs the legacy files that match a data path when the
 * import failed ([error]) and is no longer running.
 */
class UpgradeReport(
    @JvmField val inProgress: Boolean,
    @JvmField val error: Boolean,
    @JvmField val paths: List<File>,
    @JvmField val iconPath: String?,
    @JvmField val labelPath: String?,
    @JvmField val colorPath: String?,
    @JvmField val widgetPath: String?,
    @JvmField val themePath: String?,
    @JvmField val syncPath: String?,
) {
    /** The legacy files whose names are one of the configuration's data paths. */
    fun matchingFiles(): List<File> {
        val names = listOf(iconPath, labelPath, colorPath, widgetPath, themePath, syncPath)
        return paths.filter { it.name in names }
    }

    fun process() {
        if (inProgress || !error) return
        val matches = matchingFiles()
        if (matches.isNotEmpty()) {
            ErrorLogger.log(IllegalStateException("Legacy data not imported: $matches"))
        }
    }
}
