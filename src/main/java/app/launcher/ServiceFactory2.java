package app.launcher;

import android.content.Context;
import android.content.SharedPreferences;

import kotlin.jvm.functions.Function2;

import org.koin.core.parameter.ParametersHolder;

/**
 * Builds AppServices from dependencies resolved in the given scope; the parameters are not read.
 */
public final class ServiceFactory2 extends NumberedBase implements Function2 {
  public static final ServiceFactory2 INSTANCE = new ServiceFactory2();

  @Override
  public final Object invoke(Object scope, Object parametersHolder) {
    Scope3 koinBuilder = (Scope3) scope;
    ParametersHolder params = (ParametersHolder) parametersHolder;
    Object appServices = AppServices.Companion;
    // Each lookup uses no qualifier and no parameters, so every type must have exactly one default
    // binding in scope.
    Context context = (Context) koinBuilder.get(null, ClassKey.keyOf(Context.class), null);
    CoroutineScopeHolder coroutineScope = (CoroutineScopeHolder) koinBuilder.get(null, ClassKey.keyOf(CoroutineScopeHolder.class), null);
    SharedPreferences preferences = (SharedPreferences) koinBuilder.get(null, ClassKey.keyOf(SharedPreferences.class), null);
    ProBadgeTracker proBadgeTracker = (ProBadgeTracker) koinBuilder.get(null, ClassKey.keyOf(ProBadgeTracker.class), null);
    PreviewFeature previewFeature = (PreviewFeature) koinBuilder.get(null, ClassKey.keyOf(PreviewFeature.class), null);
    ConstantsHolder constantsHolder = (ConstantsHolder) koinBuilder.get(null, ClassKey.keyOf(ConstantsHolder.class), null);
    // resolved here but not passed on to AppServices
    Analytics analytics = (Analytics) koinBuilder.get(null, ClassKey.keyOf(Analytics.class), null);
    OnboardingManager onboardingManager = (OnboardingManager) koinBuilder.get(null, ClassKey.keyOf(OnboardingManager.class), null);
    ColorStore colorStore = (ColorStore) koinBuilder.get(null, ClassKey.keyOf(ColorStore.class), null);
    LayoutStore layoutStore = (LayoutStore) koinBuilder.get(null, ClassKey.keyOf(LayoutStore.class), null);
    ClockSource clockSource = (ClockSource) koinBuilder.get(null, ClassKey.keyOf(ClockSource.class), null);
    ThemeProvider themeProvider = (ThemeProvider) koinBuilder.get(null, ClassKey.keyOf(ThemeProvider.class), null);
    FontHolder fontHolder = (FontHolder) koinBuilder.get(null, ClassKey.keyOf(FontHolder.class), null);
    IconLoader2 iconLoader = (IconLoader2) koinBuilder.get(null, ClassKey.keyOf(IconLoader2.class), null);
    // Argument order must match the AppServices constructor; several neighbours share kinds, so a
    // swap may still compile.
    return new AppServices(
            context,
            coroutineScope,
            preferences,
            proBadgeTracker,
            previewFeature,
            constantsHolder,
            onboardingManager,
            colorStore,
            layoutStore,
            clockSource,
            themeProvider,
            fontHolder,
            iconLoader);
  }

  public ServiceFactory2() {
    // The 2 is the function's arity, matching its two invoke arguments.
    super(2);
  }
}
