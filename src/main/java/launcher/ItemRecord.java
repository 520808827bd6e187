package launcher;

/**
 * The stored section of child items a launcher item opens (a folder's contents); the feed
 * store's section (FeedSection) implements it. PackageInfoBase.loadItem returns it.
 */
public interface ItemRecord {
}
