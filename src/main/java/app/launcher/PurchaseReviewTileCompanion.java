package app.launcher;

/**
 * PurchaseReviewTile's companion object (Kotlin's {@code Companion}); it holds no members.
 */
public final class PurchaseReviewTileCompanion {
}
