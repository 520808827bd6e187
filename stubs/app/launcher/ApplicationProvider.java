// Stand-in for the product's billing backend (no endpoint shows in any file): ProPurchaseManager's upgrade preparation.
package app.launcher;

import dralalio.launcher.util.exception.ServerConnectionException;

/**
 * The purchase backend client ProPurchaseManager asks to prepare a subscription upgrade before the Play upgrade
 * flow. Without the backend it answers the way the caller's own failure path handles: no connection.
 */
public class ApplicationProvider {
    public void prepareUpgrade(String productId) {
        throw new ServerConnectionException("No purchase backend for " + productId, null);
    }
}
