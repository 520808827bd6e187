package app.launcher;

import launcher.PackageInfoBase;

/**
 * The launcher's folders by id (the registry's single FolderSource): the folder item with that
 * id, or null when there is none.
 */
public interface FolderSource {
    PackageInfoBase getFolder(int id);
}
