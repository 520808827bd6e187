package app.launcher;

public final class SwitchingProducer extends AbstractFunction implements CancelListener {
    public final int kind;
    public final AppTileView owner;

    public SwitchingProducer(AppTileView owner, int kind) {
        super(0);
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object create() {
        AppTileView appItemView = this.owner;
        // Kind 0 refreshes the tile and returns the unit result; every other kind returns a
        // factory built from the tile's component name.
        switch (kind) {
            case 0:
                appItemView.refresh();
                return UnitResult.instance;
            default:
                return new ContextFactory(appItemView.item.componentName);
        }
    }
}
