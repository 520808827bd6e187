package app.launcher;

import android.content.Context;

/**
 * The dependencies the launcher's items are built with, resolved from the registry: the item
 * parameters every PackageInfoBase takes and the container the items belong to; QuickAction reads
 * `context` and `itemHolder` (the parameters' context and profile holder, ItemHolderImpl, which it casts to).
 */
public class DatabaseDependencies {
    public final ItemParams itemParams;
    public final ContainerType container;
    public final Context context;
    public final ItemHolder itemHolder;

    public DatabaseDependencies(ItemParams itemParams, ContainerType container) {
        this.itemParams = itemParams;
        this.container = container;
        this.context = itemParams.context;
        this.itemHolder = (ItemHolder) itemParams.callbacks;
    }
}
