/*
 * Singleton Supplier that reports a feature toggle's state by returning the boxed default value
 * held by FeatureToggle.
 */
package app.launcher;

import java.util.List;

public final class FeatureGate implements Supplier {

    public static final FeatureGate INSTANCE = new FeatureGate();

    @Override
    public final Object get() {
        List toggles = FeatureToggles.all;
        ((FeatureToggle) ((SettingsSource) AppContext.settings.provider.get())).getClass();
        return ((Boolean) FeatureToggle.defaultValue.get()).booleanValue();
    }
}
