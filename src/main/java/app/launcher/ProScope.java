package app.launcher;

/**
 * The purchase screen's model that its banners are built with (R8's PurchaseViewModel,
 * SheetParent); a registry type, no members used yet.
 */
public interface ProScope {
}
