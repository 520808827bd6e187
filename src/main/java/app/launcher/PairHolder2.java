package app.launcher;

public final class PairHolder2 {
    public final LeftValue first;
    public final DiModuleE second;

    public PairHolder2(LeftValue first, DiModuleE second) {
        this.first = first;
        this.second = second;
        this.config = first instanceof ItemConfig ? (ItemConfig) first : null;
        this.scope = second instanceof ProScope ? (ProScope) second : null;
    }

    // The purchase screen's reading of the pair (PurchaseProActivity, MainDispatcher state): the option and the model.
    public final ItemConfig config;
    public final ProScope scope;
}
