package app.launcher;

import java.util.Collection;
import launcher.PackageInfoBase;

/**
 * One folder offered in the "add to category" sheet (LauncherActionLambda): the folder item, the labels of what it holds
 * (shown as its subtitle) and the store editor an added item is written through.
 */
public final class FolderEntry {
    public final PackageInfoBase folder;
    public final Collection contents;
    public final SettingsEditor editor;

    public FolderEntry(PackageInfoBase folder, Collection contents, SettingsEditor editor) {
        this.folder = folder;
        this.contents = contents;
        this.editor = editor;
    }
}
