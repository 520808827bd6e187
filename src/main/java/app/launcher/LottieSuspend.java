/*
 * Continuation state for the repository's suspending widget load; resuming stores the incoming
 * result and re-enters loadWidgets with this same object.
 */
package app.launcher;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LottieSuspend extends ContinuationImpl {
    public final WidgetRepository source;
    public int label;
    public WidgetRepository owner;
    public Object value;

    public LottieSuspend(WidgetRepository widgetRepository, Continuation continuation2) {
        super(continuation2);
        this.source = widgetRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        // label is OR-ed with the sign bit before re-entry, so its lower bits survive unchanged.
        this.label |= Integer.MIN_VALUE;
        return source.loadWidgets(this);
    }
}
