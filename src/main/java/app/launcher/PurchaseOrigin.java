package app.launcher;

/**
 * Where the Pro purchase screen was opened from; ProPurchaseManager logs an event per origin
 * (NONE logs none).
 */
public enum PurchaseOrigin {
    NONE,
    BOTTOM_HSI,
    SETTINGS,
    FEATURE_PREVIEW,
    DETAILS
}
