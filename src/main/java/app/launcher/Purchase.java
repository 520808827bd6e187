/*
 * Holds one stored purchase as final fields, each set once by the constructor in parameter order;
 * nothing in the class changes or checks them.
 */
package app.launcher;

/**
 * A row of the Purchase table.
 */
public final class Purchase {
    public final String purchaseToken;
    public final String sku;
    public final long purchaseTime;
    public final String orderId;
    public final String jwt;
    public final int flags;

    public Purchase(String purchaseToken, String sku, long purchaseTime, String orderId, String jwt, int flags) {
        this.purchaseToken = purchaseToken;
        this.sku = sku;
        this.purchaseTime = purchaseTime;
        this.orderId = orderId;
        this.jwt = jwt;
        this.flags = flags;
    }
}
