package app.launcher;

public final class FallbackItem extends BaseItem {
    /**
     * Item built from the default data, for use when no specific item applies.
     */
    public FallbackItem() {
        super(app.launcher.Defaults.create());
    }
}
