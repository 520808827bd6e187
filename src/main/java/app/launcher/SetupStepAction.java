package app.launcher;

import dralalio.launcher.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A notification-setup step dialog (kind 6, submitted by notificationSetupTask once the listener and permission steps
 * ran): tells the user notifications are set up, with an OK button.
 */
public final class SetupStepAction implements Function1 {
    public final OnboardingViewModel setup;
    public final int kind;

    public SetupStepAction(OnboardingViewModel setup, int kind) {
        this.setup = setup;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object builderArg) {
        DialogBuilder builder = (DialogBuilder) builderArg;
        builder.setTitle(builder.getString(R.string.notification_onboarding_title));
        DialogController.setMessage(builder, builder.getString(R.string.notification_setup_step_message), false, false, 6);
        DialogController.configureDialog(builder, builder.getString(R.string.button_okay), null, false, false, false, null, 62);
        return Unit.INSTANCE;
    }
}
