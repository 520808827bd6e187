package app.launcher;

/**
 * A shortcut preview row of the add-shortcut screen (ActionLambda 4's ShortcutPreviewHsi): clicking it runs
 * ShortcutCreationJob, which pins [item], the shortcut the row shows.
 */
public class ScopeProvider {
    public final Object item;

    public ScopeProvider(Object item) {
        this.item = item;
    }
}
