package launcher;

/**
 * The store of item sections (the feed store, FeedStore, implements it; its findSection is this
 * lookup): the section holding an item's children, null exactly when the item is not valid. With
 * createIfNone false a missing section is created empty and kept; with true only an existing
 * section with items is returned.
 */
public interface LockedStateImpl {
    ItemRecord getChildItems(PackageInfoBase item, boolean createIfNone);
}
