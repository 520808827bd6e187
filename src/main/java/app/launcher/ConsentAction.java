package app.launcher;

import dralalio.launcher.dialog.DialogManagerImpl;

import kotlin.jvm.functions.Function2;

/**
 * The consent sheet's two switch rows (AnalyticsPrefsAction kind 0): kind 0 opens the error and usage
 * reports dialog (AnalyticsPrefsAction kind 1), kind 1 the wellbeing initiative sheet (PrivacyDialogLambda
 * arg 0); their buttons store the choice. Invoked with the tapped row and its new checked state.
 */
public final class ConsentAction implements Function2 {
    public final ConsentState state;
    public final int kind;

    public ConsentAction(ConsentState state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object row, Object checked) {
        if (this.kind == 0) {
            DialogController.showDialog(this.state.dialogManager, new AnalyticsPrefsAction(1, this.state));
        } else {
            ((DialogManagerImpl) this.state.dialogManager).showSheet(new PrivacyDialogLambda(0, 0, this.state));
        }
        return kotlin.Unit.INSTANCE;
    }
}
