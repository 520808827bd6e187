/*
 * A shared, stateless factory function: given a Scope3 as its first argument, it fetches
 * dependencies from that scope by class key and returns a new Repository. The second argument is
 * ignored.
 */
package app.launcher;

import android.content.SharedPreferences;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ServiceFactory3 extends NumberedBase implements Function2 {
    /**
     * One shared instance is enough because invoke keeps no state between calls.
     */
    public static final ServiceFactory3 INSTANCE = new ServiceFactory3();

    public ServiceFactory3() {
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a Scope3, or the cast throws ClassCastException.
        Scope3 scope3 = (Scope3) obj;
        // Each lookup keys on the class through ClassKey.of, passes null for the other two
        // arguments, and casts the result to the expected type.
        ScreenHost screenHost = (ScreenHost) scope3.get(null, ClassKey.of(ScreenHost.class), null);
        ProfileStore profileStore = (ProfileStore) scope3.get(null, ClassKey.of(ProfileStore.class), null);
        SharedPreferences sharedPreferences = (SharedPreferences) scope3.get(null, ClassKey.of(SharedPreferences.class), null);
        MemoryCache memoryCache = (MemoryCache) scope3.get(null, ClassKey.of(MemoryCache.class), null);
        ConstantsHolder constantsHolder = (ConstantsHolder) scope3.get(null, ClassKey.of(ConstantsHolder.class), null);
        FeatureFlags2 featureFlags2 = (FeatureFlags2) scope3.get(null, ClassKey.of(FeatureFlags2.class), null);
        CoroutineScope coroutineScope2 = (CoroutineScope) scope3.get(null, ClassKey.of(CoroutineScope.class), null);
        // Repository receives the profile store, preferences, search engine manager and the dialog manager.
        return new Repository(profileStore, sharedPreferences, (SearchEngineManager) scope3.get(null, ClassKey.of(SearchEngineManager.class), null), (DialogManager) scope3.get(null, ClassKey.of(DialogManager.class), null));
    }
}
