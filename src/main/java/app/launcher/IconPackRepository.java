package app.launcher;

/**
 * The icon pack repository the registry's ProviderFactoryFunction builds over the label and
 * icon-pack service (IconPackLoader) it resolves.
 */
public class IconPackRepository {
    public final IconPackLoader loader;

    public IconPackRepository(IconPackLoader loader) {
        this.loader = loader;
    }
}
