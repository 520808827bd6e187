package app.launcher;

import java.util.Collection;
import launcher.PackageInfoBase;

/**
 * One folder offered in the "add to category" sheet (LauncherActionLambda): the folder item, the items it holds
 * (their labels are its subtitle) and its feed (the feed store's child feed of the folder) an added item is put in.
 */
public final class FolderEntry {
    public final PackageInfoBase folder;
    public final Collection contents;
    public final b.Feed editor;

    public FolderEntry(PackageInfoBase folder, Collection contents, b.Feed editor) {
        this.folder = folder;
        this.contents = contents;
        this.editor = editor;
    }
}
