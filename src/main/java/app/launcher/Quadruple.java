package app.launcher;

/**
 * What QuadrupleCombiner builds from the registry: the assistant icon sync, the analytics store, the settings store
 * (`ConfigStore` = SettingsStore4) and the icon pack store, in its constructor's order. Nothing looks it up.
 */
public final class Quadruple {
    public final AssistantIconSync assistantIconSync;
    public final ProStore proStore;
    public final SettingsStore4 configStore;
    public final IconPackStore iconPackStore;

    public Quadruple(AssistantIconSync assistantIconSync, ProStore proStore, SettingsStore4 configStore, IconPackStore iconPackStore) {
        this.assistantIconSync = assistantIconSync;
        this.proStore = proStore;
        this.configStore = configStore;
        this.iconPackStore = iconPackStore;
    }
}
