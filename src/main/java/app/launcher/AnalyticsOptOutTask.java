package app.launcher;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * Runs when analytics is turned off on the consent sheet: the advanced usage analytics that rest
 * on it are turned off too, and the wellbeing analytics opt-in flag (bit 2048) is cleared.
 */
public final class AnalyticsOptOutTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ConsentState consentState;
    public final SimpleDialogSheet sheet;

    public AnalyticsOptOutTask(ConsentState consentState, SimpleDialogSheet sheet, Continuation completion) {
        super(2, completion);
        this.consentState = consentState;
        this.sheet = sheet;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new AnalyticsOptOutTask(consentState, sheet, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((AnalyticsOptOutTask) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultHelper.throwOnFailure(result);
        PrefUtils.putBoolean(consentState.uploadState.preferences, "dralalio.launcher.key.ADVANCED_USAGE_ANALYTICS_ENABLED", false);
        consentState.flags.setFlag(false, 2048L);
        return Unit.INSTANCE;
    }
}
