package app.launcher;

/**
 * The registry single ComposedFactory builds: the three registry services it is made from, in
 * constructor order.
 */
public final class CombinedState {
    public final Tagged tagged;
    public final AnalyticsSettings analyticsSettings;
    public final PopupWidgetController popupWidgetController;

    public CombinedState(Tagged tagged, AnalyticsSettings analyticsSettings, PopupWidgetController popupWidgetController) {
        this.tagged = tagged;
        this.analyticsSettings = analyticsSettings;
        this.popupWidgetController = popupWidgetController;
    }
}
