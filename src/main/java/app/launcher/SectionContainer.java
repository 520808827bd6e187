package app.launcher;

import java.util.Collection;
import java.util.Collections;
import java.util.List;

import launcher.PackageInfoBase;

/**
 * The container of an item that is only listed under a scroll-bar section (PackageInfoBase's
 * Section constructor): it is no stored container, so it holds no items and saving writes nothing.
 */
public final class SectionContainer implements ContainerType {
    public final Section section;

    public SectionContainer(Section section) {
        this.section = section;
    }

    @Override
    public int getTypeId() {
        return this.section.type;
    }

    @Override
    public int getParentId() {
        return 0;
    }

    @Override
    public List<PackageInfoBase> getItems() {
        return Collections.emptyList();
    }

    @Override
    public void saveItems(Collection items, boolean notify) {
        // Section-only items are never stored.
    }
}
