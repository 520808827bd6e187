package app.launcher;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * The icon of the debug menu's "UsageId" dialog (DialogBuilder.setPositiveAction's icon slot): the
 * drawable made from the usage id.
 */
public final class UsageIdAction implements Function2<Object, Object, Object> {
    public final DiagnosticsController owner;
    public final UsageIdStore icon;

    public UsageIdAction(DiagnosticsController owner, UsageIdStore icon, Continuation completion) {
        this.owner = owner;
        this.icon = icon;
    }

    @Override
    public final Object invoke(Object context, Object completion) {
        return this.icon;
    }
}
