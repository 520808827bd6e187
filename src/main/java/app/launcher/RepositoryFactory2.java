/*
 * Factory function that resolves thirteen dependencies from the receiving scope by class key and
 * builds an UploadState from them. Each lookup passes null as its first and third arguments. The
 * ParametersHolder argument is cast but never read.
 */
package app.launcher;

import android.content.Context;
import android.content.SharedPreferences;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.ParametersHolder;

public final class RepositoryFactory2 extends Lambda implements Function2 {
    /**
     * Stateless shared instance; super(2) records an arity of two.
     */
    public static final RepositoryFactory2 INSTANCE = new RepositoryFactory2();

    public RepositoryFactory2() {
        super(2);
    }

    @Override
    public final Object invoke(Object receiver, Object m1) {
        Scope3 $receiver = (Scope3) receiver;
        ParametersHolder it = (ParametersHolder) m1;
        Context context = (Context) $receiver.get(null, ClassKey.forClass(Context.class), null);
        SharedPreferences preferences = (SharedPreferences) $receiver.get(null, ClassKey.forClass(SharedPreferences.class), null);
        PreferenceStore preferenceStore = (PreferenceStore) $receiver.get(null, ClassKey.forClass(PreferenceStore.class), null);
        ConstantsHolder constants = (ConstantsHolder) $receiver.get(null, ClassKey.forClass(ConstantsHolder.class), null);
        LocationCache locationCache = (LocationCache) $receiver.get(null, ClassKey.forClass(LocationCache.class), null);
        ProBadgeTracker proBadgeTracker = (ProBadgeTracker) $receiver.get(null, ClassKey.forClass(ProBadgeTracker.class), null);
        // Resolved but not passed on to UploadState.
        PreviewFeature previewFeature = (PreviewFeature) $receiver.get(null, ClassKey.forClass(PreviewFeature.class), null);
        AnalyticsSettings analyticsSettings = (AnalyticsSettings) $receiver.get(null, ClassKey.forClass(AnalyticsSettings.class), null);
        ProStore consentManager = (ProStore) $receiver.get(null, ClassKey.forClass(ProStore.class), null);
        AppRepository appRepository = (AppRepository) $receiver.get(null, ClassKey.forClass(AppRepository.class), null);
        ServiceDependency serviceDependency = (ServiceDependency) $receiver.get(null, ClassKey.forClass(ServiceDependency.class), null);
        ComponentDependency componentDependency = (ComponentDependency) $receiver.get(null, ClassKey.forClass(ComponentDependency.class), null);
        ErrorHandler errorHandler = (ErrorHandler) $receiver.get(null, ClassKey.forClass(ErrorHandler.class), null);
        // Argument order must match UploadState's constructor; for example, the ProStore goes in
        // the eighth slot, right after analyticsSettings.
        return new UploadState(context, preferences, preferenceStore, constants, locationCache, proBadgeTracker, analyticsSettings, consentManager, appRepository, serviceDependency, componentDependency, errorHandler);
    }
}
