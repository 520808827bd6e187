package app.launcher;

/**
 * The purchase screen's offers and products source that its banners are built with (so also their model, a ProScope); a registry
 * type, no members used yet.
 */
public interface PurchaseRepository extends ProScope {
}
