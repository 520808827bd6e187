package app.launcher;

import java.util.Collection;
import java.util.List;

import launcher.PackageInfoBase;

/**
 * A stored container of launcher items (a section of the feed store: its type id, the id of its
 * parent, 0 for a top-level container, and its items), which a selection screen reads and writes
 * back. Items remember the container they were loaded from.
 */
public interface ContainerType {
    int getTypeId();

    int getParentId();

    List<PackageInfoBase> getItems();

    void saveItems(Collection items, boolean notify);
}
