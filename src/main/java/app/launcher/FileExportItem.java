package app.launcher;

/**
 * A files payload: the files and the organization id they go to (FileExportAdapter writes both).
 */
public final class FileExportItem extends ExportItem {
    public final FileList files;
    public final String orgId;

    public FileExportItem(FileList files, String orgId) {
        this.files = files;
        this.orgId = orgId;
    }
}
