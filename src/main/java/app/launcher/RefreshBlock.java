/*
 * A coroutine that suspends in AppActionHandler.scheduleRefresh for the item and its schedule
 * state. It opens the item with the captured view, layout item and bundle only when that call's
 * answer is Boolean.FALSE. Label 0 starts the call, and label 1 receives its answer on resumption.
 * Both paths converge on the single check after the switch.
 */
package app.launcher;

import android.os.Bundle;
import android.view.View;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * An app opened while a morning-mode schedule is pending (IconPackInfo.bindView): asks first
 * (AppActionHandler.scheduleRefresh shows the usage prompt) and opens the app unless the user restricts it (its main button).
 */
public final class RefreshBlock extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AppActionHandler callbacks;
    public final IconPackInfo item;
    public final ScheduleState state;
    public final View view;
    public final LayoutItem layoutItem;
    public final Bundle bundle;
    /**
     * 0 before scheduleRefresh is called, and 1 once the job waits for or has received its answer.
     * Any other value makes invokeSuspend throw.
     */
    public int label;

    public RefreshBlock(AppActionHandler callbacks, IconPackInfo item, ScheduleState state, View view, LayoutItem layoutItem, Bundle bundle, Continuation continuation) {
        super(2, continuation);
        this.callbacks = callbacks;
        this.item = item;
        this.state = state;
        this.view = view;
        this.layoutItem = layoutItem;
        this.bundle = bundle;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Every captured field is copied into a fresh instance, so each launch starts at label 0
        // with its own state.
        return new RefreshBlock(this.callbacks, this.item, this.state, this.view, this.layoutItem, this.bundle, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((RefreshBlock) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (this.label) {
            case 0:
                ResultHelper.throwOnFailure(obj);
                // Set before the call, so a resumed continuation lands in case 1 with the answer
                // as obj.
                this.label = 1;
                // The result is either the suspension marker or the answer itself. Both the direct
                // return and the resumed value reach the same check below.
                obj = this.callbacks.scheduleRefresh(this.item, this.state, this);
                if (obj == suspended) {
                    return suspended;
                }
                break;
            case 1:
                ResultHelper.throwOnFailure(obj);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        // Only the exact Boolean.FALSE opens the item. TRUE, null or any other value ends the job
        // with nothing opened.
        if (Boolean.FALSE.equals(obj)) {
            this.callbacks.openItem(this.item, this.view, this.layoutItem, this.bundle, 0);
        }
        return Unit.INSTANCE;
    }
}
