/*
 * Builds a sheet row's icon through a three-argument suspend lambda, either a drawable loaded from
 * a resource id or an oval filled with a calendar's colour. Each public constructor fixes one mode
 * through colorDot. invoke copies those captured values into a fresh instance bound to the
 * caller's completion, stores the context on that copy and runs invokeSuspend at once.
 */
package app.launcher;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

/**
 * A sheet row's icon loader (TileBinder): the drawable of a resource id (SheetBuilder.createSpacer),
 * or a calendar's colour as a filled dot (the calendar picker rows, built with the calendar settings).
 */
public final class CalendarItemAction extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public final int resourceId;
    public final Object calendarSettings;
    public final int color;
    /**
     * Picks the branch in invokeSuspend: false loads resourceId, true draws color.
     */
    public final boolean colorDot;
    /**
     * Only set by invoke, on its copy, before invokeSuspend runs; it stays null on
     * constructor-built instances.
     */
    public Context context;

    public CalendarItemAction(int resourceId, Continuation completion) {
        super(3, completion);
        this.resourceId = resourceId;
        this.calendarSettings = null;
        this.color = 0;
        this.colorDot = false;
    }

    public CalendarItemAction(Object calendarSettings, int color, Continuation completion) {
        super(3, completion);
        this.resourceId = 0;
        this.calendarSettings = calendarSettings;
        this.color = color;
        this.colorDot = true;
    }

    private CalendarItemAction(CalendarItemAction source, Continuation completion) {
        super(3, completion);
        this.resourceId = source.resourceId;
        this.calendarSettings = source.calendarSettings;
        this.color = source.color;
        this.colorDot = source.colorDot;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed resume result is rethrown here, before any drawable is made.
        ResultHelper.throwOnFailure(result);
        if (!this.colorDot) {
            return DrawableLoader.load(this.context, this.resourceId);
        }
        GradientDrawable dot = new GradientDrawable();
        dot.setShape(GradientDrawable.OVAL);
        dot.setColor(this.color);
        return dot;
    }

    @Override
    public final Object invoke(Object tileView, Object context, Object completion) {
        // tileView is not read; only context and completion reach the copy.
        CalendarItemAction action = new CalendarItemAction(this, (Continuation) completion);
        action.context = (Context) context;
        return action.invokeSuspend(Unit.INSTANCE);
    }
}
