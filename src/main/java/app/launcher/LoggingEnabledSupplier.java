/*
 * Reports as a Boolean whether FeatureFlags3.enabled is set, after first calling get on the app
 * container's logging provider.
 */
package app.launcher;

import java.util.List;

public final class LoggingEnabledSupplier implements Supplier {
    public static final LoggingEnabledSupplier INSTANCE = new LoggingEnabledSupplier();

    @Override
    public final Object get() {
        List complementNone = FlagRegistry.flags;
        AppContainer.featureProvider.loggingProvider.get();
        return ((Boolean) FeatureFlags3.enabled.get()).booleanValue();
    }
}
