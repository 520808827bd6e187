package app.launcher;

import android.view.View;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Launched by LauncherIconBinder in the dialog sheet's scope once the header view is filled: fades
 * the filled header (app icon and name) in.
 */
public final class IconLoadCallback extends SuspendLambda implements Function2<Object, Object, Object> {
    public final View view;

    public IconLoadCallback(View view, Continuation completion) {
        super(2, completion);
        this.view = view;
    }

    @Override
    public final Continuation create(Object object, Continuation completion) {
        return new IconLoadCallback(this.view, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((IconLoadCallback) this.create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultHelper.throwOnFailure(result);
        this.view.setAlpha(0f);
        this.view.animate().alpha(1f).setDuration(200L).start();
        return Unit.INSTANCE;
    }
}
