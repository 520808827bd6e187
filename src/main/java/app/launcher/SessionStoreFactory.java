/*
 * Builds a UsageStatsSource inside a dependency scope. invoke takes the scope as its receiver and
 * looks up five dependencies in it by class key, then passes them to the constructor. The
 * parameters holder is cast but plays no further part.
 */
package app.launcher;

import android.content.Context;

import dralalio.launcher.savesystem.Database;

import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import org.koin.core.parameter.ParametersHolder;

public final class SessionStoreFactory extends NumberedBase implements Function2 {
    /**
     * The factory keeps no state, so this single shared instance can serve every request.
     */
    public static final SessionStoreFactory INSTANCE = new SessionStoreFactory();

    public SessionStoreFactory() {
        // The value 2 is the number of arguments that invoke takes.
        super(2);
    }

    @Override
    public final Object invoke(Object receiver, Object parameters) {
        // The receiver must be a Scope3, or the cast throws ClassCastException.
        Scope3 scope = (Scope3) receiver;
        ParametersHolder parametersHolder = (ParametersHolder) parameters;

        // Each dependency is resolved from the scope by its class key.
        Context context = (Context) scope.get(null, ClassKey.get(Context.class), null);

        ColorStore colorStore = (ColorStore) scope.get(null, ClassKey.get(ColorStore.class), null);

        CoroutineScope coroutineScope = (CoroutineScope) scope.get(null, ClassKey.get(CoroutineScope.class), null);

        SessionService sessionService = (SessionService) scope.get(null, ClassKey.get(SessionService.class), null);

        Database database = (Database) scope.get(null, ClassKey.get(Database.class), null);

        // The argument order here has to match the constructor's order of context, colors,
        // coroutine scope, session service and database.
        return new UsageStatsSource(
                context,
                colorStore,
                coroutineScope,
                sessionService,
                database
        );
    }
}
