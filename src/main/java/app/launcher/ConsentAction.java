package app.launcher;

import kotlin.jvm.functions.Function2;

/**
 * The consent sheet's two switch rows (AnalyticsPrefsAction kind 0): kind 0 stores the analytics
 * consent, kind 1 the wellbeing initiative opt-in; invoked with the tile key and the new checked state.
 */
public final class ConsentAction implements Function2 {
    public final ConsentState state;
    public final int kind;

    public ConsentAction(ConsentState state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object key, Object checked) {
        boolean value = (Boolean) checked;
        if (this.kind == 0) {
            PrefUtils.putBoolean(this.state.settings.getPreferences(), "dralalio.launcher.key.ANALYTICS", value);
        } else {
            PrefUtils.putBoolean(this.state.uploadState.preferences, "dralalio.launcher.key.ADVANCED_USAGE_ANALYTICS_ENABLED", value);
        }
        return kotlin.Unit.INSTANCE;
    }
}
