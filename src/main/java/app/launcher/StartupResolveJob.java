/*
 * Runs as a two-step coroutine. The first call looks up IconPackManager in the root Koin scope and
 * calls its suspending resolveIconPack. The resume hands back whatever that call produced.
 */
package app.launcher;

import android.content.Context;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * LauncherStartup's resolve job: resolves the chosen icon pack (IconPackManager.resolveIconPack) on the IO
 * dispatcher at start, so the first icons load from the cache; its result is StartupResult.resolved.
 */
public final class StartupResolveJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context context;
    /**
     * Resume point: 0 before the first run, 1 once resolveIconPack has been called. Any other
     * value means the coroutine was resumed without being started.
     */
    public int label;

    public StartupResolveJob(Context context, Continuation continuation) {
        super(2, continuation);
        this.context = context;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.label) {
            case 0:
                ResultHelper.throwOnFailure(obj);
                // Set before the call so that, if resolveIconPack suspends, the resume lands in
                // case 1.
                this.label = 1;
                IconPackManager manager = (IconPackManager) ServiceLocator.koin().scopeRegistry.rootScope.get(null, ClassKey.of(IconPackManager.class), null);
                // Returns either the resolved result directly or the suspension marker, passed out
                // unchanged.
                return manager.resolveIconPack(this);
            case 1:
                ResultHelper.throwOnFailure(obj);
                // Here obj is resolveIconPack's result delivered on resume; a failure result was
                // rethrown just above.
                return obj;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each invocation gets a fresh instance at label 0, sharing only the context.
        return new StartupResolveJob(this.context, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((StartupResolveJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
