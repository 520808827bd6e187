package app.launcher;

/**
 * A crash report's files payload; FileExportItem holds the values.
 */
public abstract class ExportItem {
}
