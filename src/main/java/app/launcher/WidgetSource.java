package app.launcher;

/**
 * A widget preview row of the favourites' widget suggestions (ActionLambda 6's clicked row,
 * WidgetPreviewHsi): the ranked widget it shows, which WidgetCreationJob creates and binds.
 */
public final class WidgetSource {
    public final RankedWidget rankedWidget;

    public WidgetSource(RankedWidget rankedWidget) {
        this.rankedWidget = rankedWidget;
    }
}
