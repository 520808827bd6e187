/*
 * Encodes an export item by casting it to FileExportItem and writing its files and orgId values,
 * in that order, through the writer under two shared descriptors.
 */
package app.launcher;

import java.io.IOException;

public final class FileExportAdapter implements FieldWriter {
    public static final FileExportAdapter instance = new FileExportAdapter();

    public static final FieldDescriptor filesKey = FieldDescriptor.of("files");

    public static final FieldDescriptor orgIdKey = FieldDescriptor.of("orgId");

    @Override
    public final void encode(
            Object obj,
            Object obj2)
            throws IOException {
        // The casts require a FileExportItem and a FieldWriter2; any other types throw
        // ClassCastException.
        ExportItem exportItem = (ExportItem) obj;
        FieldWriter2 writer = (FieldWriter2) obj2;
        FileExportItem fileExportItem = (FileExportItem) exportItem;
        FileList list = fileExportItem.files;
        writer.add(filesKey, list);
        writer.add(orgIdKey, fileExportItem.orgId);
    }
}
