/*
 * Runs as a coroutine body that builds a template from the given values, stores it on the
 * processor, then passes the same values to each listener's onEntitlementsChanged.
 */
package app.launcher;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class ResultCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Processor processor;
    public final List values;

    public ResultCollector(Processor processor, List list, Continuation continuation) {
        super(2, continuation);
        this.processor = processor;
        this.values = list;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ResultCollector(this.processor, this.values, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // Each call builds a fresh instance bound to the new continuation and runs its body at
        // once, returning Unit.
        ResultCollector collector = (ResultCollector) create((CoroutineScope) obj, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        collector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the resumed result is a failure, before any state changes.
        ResultHelper.throwOnFailure(obj);
        Collection collection = (Collection) this.values;
        // The template is replaced before notifying, so listeners reading it see the new values.
        this.processor.template = Processor.createTemplate(collection);
        for (ProStatusListener listener : (ArrayList<ProStatusListener>) this.processor.listeners) {
            listener.onEntitlementsChanged(collection);
        }
        return Unit.INSTANCE;
    }
}
