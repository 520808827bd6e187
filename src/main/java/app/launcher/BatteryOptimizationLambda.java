/*
 * Builds a three-argument suspend-style lambda that opens a settings screen from a view. Calling
 * invoke or create makes a fresh instance that carries the same context, the clamped variant and
 * the view in L$0, then runs invokeSuspend on it straight away and returns Unit. Variant 0, and
 * any value other than 1 or 2, launches whatever NetworkKt.resolveIntent returns. Variants 1 and 2
 * first require BuildRequirements.batteryOptimizationSupported and then launch the
 * IGNORE_BATTERY_OPTIMIZATION_SETTINGS action.
 */
package app.launcher;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function3;

public final class BatteryOptimizationLambda extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    /**
     * Picks the branch in invokeSuspend: 1 and 2 take the battery-settings path, and every other
     * value takes the resolved-intent path.
     */
    public final int $arity;
    public final Context $context;
    /**
     * Set by create before invokeSuspend runs, because each branch reads the view to launch from
     * here.
     */
    public View L$0;

    public BatteryOptimizationLambda(int arity, Context context, Continuation continuation) {
        super(3, continuation);
        this.$arity = arity;
        $context = context;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // The three arguments are cast in order to sheet, view and continuation, so a wrong
        // argument type fails here with ClassCastException.
        return create((SimpleDialogSheet) obj, (View) obj2, (Continuation) obj3);
    }

    public final Object create(SimpleDialogSheet simpleDialogSheet, View view, Continuation continuation) {
        Context context = $context;
        // Variants 0..2 are kept, every other value runs as variant 3.
        int i = ($arity >= 0 && $arity <= 2) ? $arity : 3;
        // A new instance is built instead of changing this one, so this instance's L$0 is left as
        // it was; for example, $arity 7 becomes variant 3 here.
        BatteryOptimizationLambda $completion = new BatteryOptimizationLambda(i, context, continuation);
        $completion.L$0 = view;
        // The body runs synchronously on the calling thread, and Unit is returned whatever
        // invokeSuspend gives back.
        $completion.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int i = $arity;
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    ResultHelper.throwOnFailure(obj);
                    View view = L$0;
                    Intent resolveIntent = NetworkKt.resolveIntent();
                    // When no intent is resolved, nothing is launched and the call still ends
                    // normally with Unit.
                    if (resolveIntent != null) {
                        ViewUtils.launchIntent($context, resolveIntent, view);
                    }
                } else {
                    ResultHelper.throwOnFailure(obj);
                    View view2 = L$0;
                    // With the flag false this throws before any launch, and because create calls
                    // invokeSuspend directly, the exception reaches the caller of invoke.
                    if (!BuildRequirements.batteryOptimizationSupported) {
                        throw new IllegalArgumentException("Failed requirement.".toString());
                    }
                    ViewUtils.launchIntent($context, new Intent("android.settings.IGNORE_BATTERY_OPTIMIZATION_SETTINGS"), view2);
                }
            } else {
                ResultHelper.throwOnFailure(obj);
                View view3 = L$0;
                if (!BuildRequirements.batteryOptimizationSupported) {
                    throw new IllegalArgumentException("Failed requirement.".toString());
                }
                ViewUtils.launchIntent($context, new Intent("android.settings.IGNORE_BATTERY_OPTIMIZATION_SETTINGS"), view3);
            }
        } else {
            ResultHelper.throwOnFailure(obj);
            View view4 = L$0;
            Intent resolveIntent2 = NetworkKt.resolveIntent();
            if (resolveIntent2 != null) {
                ViewUtils.launchIntent($context, resolveIntent2, view4);
            }
        }
        return Unit.INSTANCE;
    }
}
