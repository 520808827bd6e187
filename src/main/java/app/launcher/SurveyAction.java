package app.launcher;

import java.util.Collections;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The overuse survey sheet's buttons (ErrorDialogTask): kind 11 (confirm) sets the flag the sheet's close listener
 * (CalendarFilterSaver kind 3) reads, so the selection is handed on; kind 12 (decline) answers the callback with no apps.
 */
public final class SurveyAction implements Function1 {
    public final int kind;
    public final Object target;

    public SurveyAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object view) {
        if (this.kind == 11) {
            ((BooleanValue) this.target).enabled = true;
        } else if (this.target != null) {
            ((Function1) this.target).invoke(Collections.emptyList());
        }
        return Unit.INSTANCE;
    }
}
