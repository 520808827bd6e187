/*
 * Runs the tint as a coroutine body. create copies icon and checker into a new instance and keeps
 * the argument in ctx, and invoke casts its first argument to Context before starting
 * invokeSuspend. On the first pass label becomes 1 and tintDrawable is called with this instance
 * as its continuation. A COROUTINE_SUSPENDED answer is passed up to the caller; any other answer
 * is the drawable and is returned at once.
 */
package app.launcher;

import android.content.Context;
import android.graphics.drawable.Drawable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * ErrorDialogTask kind 4's icon loader, a `suspend (Context) -> Drawable?`: tints the permission group's icon with
 * tintDrawable (DrawableTintTask.kt) for the context it is given.
 */
public final class ShortcutPreviewFunction extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Typed as Object so that create can take the untyped argument; invoke passes only a Context,
     * which invokeSuspend casts back.
     */
    public Object ctx;
    public final Drawable icon;
    public final PermissionChecker checker;
    public int label;

    public ShortcutPreviewFunction(Drawable icon, PermissionChecker checker, Continuation continuation) {
        super(2, continuation);
        this.icon = icon;
        this.checker = checker;
    }

    @Override
    public final Continuation create(Object ctx, Continuation continuation) {
        ShortcutPreviewFunction function = new ShortcutPreviewFunction(this.icon, this.checker, continuation);
        function.ctx = ctx;
        return function;
    }

    @Override
    public final Object invoke(Object context, Object continuation) {
        return ((ShortcutPreviewFunction) create((Context) context, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (this.label) {
            case 0:
                ResultHelper.throwOnFailure(obj);
                this.label = 1;
                obj = DrawableTintTaskKt.tintDrawable((Context) this.ctx, this.icon, this.checker, this);
                if (obj == suspended) {
                    return suspended;
                }
                return obj;
            // Reached on resume after tintDrawable suspended: obj is its outcome, and
            // throwOnFailure rethrows a failure before the drawable is returned.
            case 1:
                ResultHelper.throwOnFailure(obj);
                return obj;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
    }
}
