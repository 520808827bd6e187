/*
 * Factory lambda that builds a ScreenState from a dependency scope. Each of its nineteen
 * constructor arguments is resolved from the scope by class key. The parameters holder is received
 * but plays no part in the result, so every call with the same scope gets the same dependencies.
 * The argument order must match ScreenState's constructor exactly, because several resolved types
 * could otherwise land in the wrong position.
 */
package app.launcher;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import launcher.LookState;
import org.koin.core.parameter.ParametersHolder;

public final class ScreenStateMapper extends Lambda implements Function2 {
    /**
     * Stateless, so a single instance can be registered and reused for every creation.
     */
    public static final app.launcher.ScreenStateMapper INSTANCE = new app.launcher.ScreenStateMapper();

    public ScreenStateMapper() {
        // Arity 2 matches the (scope, parameters) pair that invoke receives.
        super(2);
    }

    @Override
    public final Object invoke(Object scopeObject, Object parametersObject) {
        // Throws ClassCastException if the scope passed in is not a Scope3.
        Scope3 single = (Scope3) scopeObject;
        ParametersHolder parametersOf = (ParametersHolder) parametersObject;

        // Each resolve call passes only a ClassKey, with null in the other two arguments, so each
        // dependency is chosen by type alone. For example, the eleventh argument is whatever the
        // scope holds for LookState.class. Swapping two lines here changes which dependency lands
        // in which constructor slot.
        return new ScreenState(
                   (ScreenHost) single.resolve(null, ClassKey.of(ScreenHost.class), null),
                   (DeviceChecks) single.resolve(null, ClassKey.of(DeviceChecks.class), null),
                   (ScreenStateSource) single.resolve(null, ClassKey.of(ScreenStateSource.class), null),
                   (FilterModel) single.resolve(null, ClassKey.of(FilterModel.class), null),
                   (SortModel) single.resolve(null, ClassKey.of(SortModel.class), null),
                   (Tagged) single.resolve(null, ClassKey.of(Tagged.class), null),
                   (DiModuleB) single.resolve(null, ClassKey.of(DiModuleB.class), null),
                   (HostController) single.resolve(null, ClassKey.of(HostController.class), null),
                   (Flagged) single.resolve(null, ClassKey.of(Flagged.class), null),
                   (AppRepository) single.resolve(null, ClassKey.of(AppRepository.class), null),
                   (LookState) single.resolve(null, ClassKey.of(LookState.class), null),
                   (AnalyticsSettings) single.resolve(null, ClassKey.of(AnalyticsSettings.class), null),
                   (UploadState) single.resolve(null, ClassKey.of(UploadState.class), null),
                   (Navigator) single.resolve(null, ClassKey.of(Navigator.class), null),
                   (DialogHost) single.resolve(null, ClassKey.of(DialogHost.class), null),
                   (MorningModeManager) single.resolve(null, ClassKey.of(MorningModeManager.class), null),
                   (MorningModeScheduler) single.resolve(null, ClassKey.of(MorningModeScheduler.class), null),
                   (Repository) single.resolve(null, ClassKey.of(Repository.class), null),
                   (SettingsLoader) single.resolve(null, ClassKey.of(SettingsLoader.class), null));
    }
}
