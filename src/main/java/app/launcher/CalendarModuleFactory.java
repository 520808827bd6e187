/*
 * Koin-style factory for a two-argument lambda. invoke casts its first argument to Scope3 and does
 * not read the second. It then resolves fourteen dependencies from that scope by class key and
 * passes them to a new SuspendCoroutine. The object holds no state, so the single INSTANCE serves
 * every call.
 */
package app.launcher;

import android.content.Context;
import android.content.SharedPreferences;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class CalendarModuleFactory extends Lambda implements Function2 {
    public static final CalendarModuleFactory INSTANCE = new CalendarModuleFactory();

    public CalendarModuleFactory() {
        // Arity two matches the Function2 contract that invoke implements.
        super(2);
    }

    @Override
    public final Object invoke(Object scope, Object parameters) {
        Scope3 $this$factory = (Scope3) scope;
        // Argument order must follow the SuspendCoroutine constructor's parameter order. Each
        // lookup passes null as its first and third arguments and the class key as its second. A
        // cast fails with ClassCastException if the scope returns an object of another type.
        return new SuspendCoroutine((Context) $this$factory.instance(null, ClassKey.of(Context.class), null),
                (SharedPreferences) $this$factory.instance(null, ClassKey.of(SharedPreferences.class), null),
                (ConstantsHolder) $this$factory.instance(null, ClassKey.of(ConstantsHolder.class), null),
                (ProBadgeTracker) $this$factory.instance(null, ClassKey.of(ProBadgeTracker.class), null),
                (KeyHandler) $this$factory.instance(null, ClassKey.of(KeyHandler.class), null),
                (OnboardingManager) $this$factory.instance(null, ClassKey.of(OnboardingManager.class), null),
                (LauncherConfig) $this$factory.instance(null, ClassKey.of(LauncherConfig.class), null),
                (AppRepository) $this$factory.instance(null, ClassKey.of(AppRepository.class), null),
                (ColorStore) $this$factory.instance(null, ClassKey.of(ColorStore.class), null),
                (MeasurementCallback) $this$factory.instance(null, ClassKey.of(MeasurementCallback.class), null),
                (FeatureFlags) $this$factory.instance(null, ClassKey.of(FeatureFlags.class), null),
                (LocationService) $this$factory.instance(null, ClassKey.of(LocationService.class), null),
                (WeatherSettings) $this$factory.instance(null, ClassKey.of(WeatherSettings.class), null),
                (ErrorHandler) $this$factory.instance(null, ClassKey.of(ErrorHandler.class), null));
    }
}
