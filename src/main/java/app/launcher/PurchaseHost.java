package app.launcher;

import kotlin.coroutines.Continuation;

/**
 * The purchase screen as its banners and sheets see it (R8's BannerHost, SheetContext, SheetHost).
 */
public interface PurchaseHost {
    // Suspends until the screen's latest purchase-state update is shown.
    Object awaitReady(Continuation continuation);
}
