package app.launcher;

/**
 * Purchase screen state that offers icon packs (PurchaseProActivity: the NoNetworkError view fed by
 * IconConfigHolder's picker and scope). StackItemsLoader.kt's list row of the same name is another
 * thing.
 */
public final class IconPackItem extends BillingState {
    public static final IconPackItem INSTANCE = new IconPackItem();

    @Override
    public final String toString() {
        return "IconPackItem";
    }
}
