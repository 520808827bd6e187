/*
 * Kotlin's suspend-lambda form of the fade. create copies the captured fields into a fresh
 * instance for a continuation, and invoke builds one and runs it. invokeSuspend finishes in one
 * step without suspending.
 */
package app.launcher;

import android.view.animation.Interpolator;
import android.widget.TextView;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * The font sheet's header fade (WallpaperPreviewTask's header binder launches it in the sheet's scope): the header,
 * set transparent and in the font manager's typeface by the binder, fades in along the given curve.
 */
public final class HeaderFadeInJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final DialogSheetBase sheet;
    public final TextView headerView;
    public final Interpolator curve;
    public final FontSettingsController controller;

    /**
     * Arity 2 matches Function2's scope and continuation.
     */
    public HeaderFadeInJob(DialogSheetBase sheet, TextView headerView, Interpolator curve, FontSettingsController controller, Continuation completion) {
        super(2, completion);
        this.sheet = sheet;
        this.headerView = headerView;
        this.curve = curve;
        this.controller = controller;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new HeaderFadeInJob(this.sheet, this.headerView, this.curve, this.controller, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((HeaderFadeInJob) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed incoming result is rethrown before any view is touched.
        kotlin.ResultKt.throwOnFailure(result);
        // The typeface is read when the job runs, so the header gets the font manager's typeface
        // at that moment.
        this.headerView.setTypeface(this.controller.fontManager.getTypeface());
        // Fades to opaque over 200 ms; start() returns at once, so the job ends before the fade
        // does.
        this.headerView.animate().alpha(1.0f).setInterpolator(this.curve).setDuration(200L).start();
        return Unit.INSTANCE;
    }
}
