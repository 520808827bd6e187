package launcher;

/**
 * Marks a launcher item that stands for a stored, pinned shortcut (the stored shortcut item
 * implements it): such an item can be pinned, is a shortcut and is persisted
 * (PackageInfoBase.isPinnable / isShortcut / isPersistable).
 */
public interface IconPackKey {
}
