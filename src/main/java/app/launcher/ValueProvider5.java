/*
 * Supplies a PurchaseBundle as header and an AccountInfo as footer.
 */
package app.launcher;

public interface ValueProvider5 {
    PurchaseBundle getHeader();

    AccountInfo getFooter();
}
