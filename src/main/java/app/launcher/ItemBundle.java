package app.launcher;

/**
 * The item params, context holder and icon store that ThreeFieldFunction builds together from the
 * registry (ModuleRegistrar binds it). No file reads its parts yet.
 */
public final class ItemBundle {
    public final ItemParams params;
    public final AppContextHolder contextHolder;
    public final IconStore iconStore;

    public ItemBundle(ItemParams params, AppContextHolder contextHolder, IconStore iconStore) {
        this.params = params;
        this.contextHolder = contextHolder;
        this.iconStore = iconStore;
    }
}
