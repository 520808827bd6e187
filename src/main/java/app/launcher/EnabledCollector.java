/*
 * Wraps a read of an AssistantIconSync's enabled field in a coroutine body that has no suspension
 * point. The captured sync object is carried into each copy that create makes, and invoke builds
 * such a copy and runs its body at once, returning the field's value.
 */
package app.launcher;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class EnabledCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AssistantIconSync $this_enabled;

    public EnabledCollector(AssistantIconSync assistantIconSync, Continuation continuation) {
        super(2, continuation);
        this.$this_enabled = assistantIconSync;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the resumed result is a failure, before the field is read.
        ResultHelper.throwOnFailure(obj);
        return this.$this_enabled.enabled;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((EnabledCollector) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(CoroutineSingletons.COROUTINE_SUSPENDED);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new EnabledCollector(this.$this_enabled, continuation);
    }
}
