package app.launcher;

/**
 * The host of a launcher list (ListCallbacks in some files): items are bound, clicked and opened
 * with it as the sender (LayoutItem.onBind, PackageInfoBase.startDetails); AppActionHandler is
 * one. Callers only pass it on or cast it, so no member is called through this type.
 */
public interface ItemInfo {
}
