package app.launcher;

import android.content.Context;

/**
 * What AssistantIconSync hands each ShortcutRestoreHelper it builds: the custom-icon table, the item
 * repository, the label normalizer and the context.
 */
public final class IconActions {
    public final CustomIconDao database;
    public final ItemRepository repository;
    public final IconPackLoader normalizer;
    public final Context context;

    public IconActions(CustomIconDao database, ItemRepository repository, IconPackLoader normalizer, Context context) {
        this.database = database;
        this.repository = repository;
        this.normalizer = normalizer;
        this.context = context;
    }
}
