package app.launcher;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * IconPackManager2's "~dots~" check: the dots icon pack is a subscription feature, so without one
 * the pack selection is reset to none and the icon caches are cleared.
 */
public final class NldIconTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final IconPackManager2 owner;

    public NldIconTask(IconPackManager2 owner, Continuation continuation) {
        super(2, continuation);
        this.owner = owner;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new NldIconTask(this.owner, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((NldIconTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultHelper.throwOnFailure(obj);
        ((IconPackManager) this.owner.settingsModel).setIconPack(null);
        this.owner.clearIconCache();
        return Unit.INSTANCE;
    }
}
