/*
 * Builds one of four notification-related dialogs on the DialogBuilder passed as the lambda's
 * single argument, and switchingField, fixed at construction, chooses which one. invoke casts the
 * argument and hands it to showDialog. showDialog reads the onboarding dependencies and wires
 * OnboardingCallback, PreviewAction, ToggleAction or SettingsToggleContinuation objects that carry
 * those same dependencies into the dialog's buttons and cancel handlers.
 */
package app.launcher;

import dralalio.launcher.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class NotificationOnboardingAction extends Lambda implements Function1 {
    public NotificationOnboardingAction(final NotificationOnboarding onboardingDependencies, final int switchingField) {
        super(1);
        this.switchingField = switchingField;
        this.onboardingDependencies = onboardingDependencies;
    }

    public final NotificationOnboarding onboardingDependencies;
    public final int switchingField;

    @Override
    public final Object invoke(final Object argument) {
        // An argument that is not a DialogBuilder fails here with a ClassCastException.
        DialogBuilder dialog = (DialogBuilder) argument;
        switch(this.switchingField) {
            case 0:
                showDialog(dialog);
                return Unit.INSTANCE;
            case 1:
                showDialog(dialog);
                return Unit.INSTANCE;
            case 2:
                showDialog(dialog);
                return Unit.INSTANCE;
            default:
                showDialog(dialog);
                return Unit.INSTANCE;
        }
    }

    // switchingField selects which notification dialog gets built.
    public final void showDialog(final DialogBuilder dialog) {
        NotificationOnboarding onboardingDependencies = this.onboardingDependencies;
        switch(this.switchingField) {
            case 0: {
                ProStore hostContext = onboardingDependencies.context;
                DialogController.setMessage(dialog, MathUtils.pick(dialog, R.string.notification_access_cancellation_title, R.string.notification_access_cancellation_text), false, false, 6);
                // The button labels follow the current dots state: when dots are on, the buttons
                // read disable and keep enabled; when off, they read keep disabled and enable.
                boolean enabled = ((NotificationDotsController) onboardingDependencies.settings).dotsEnabled;
                // The negative button triggers OnboardingCallback variant 0, while the positive
                // button on the next line uses variant 1.
                DialogController.configureDialog(dialog, dialog.getString(enabled ? R.string.button_disable : R.string.button_keep_disabled), null, true, false, false, new OnboardingCallback(onboardingDependencies, null, 0), 26);
                DialogController.setPositiveButton(dialog, dialog.getString(enabled ? R.string.button_keep_enabled : R.string.button_enable), new OnboardingCallback(onboardingDependencies, null, 1), 2);
                return;
            }
            case 1:
                DialogController.setMessage(dialog, MathUtils.pick(dialog, R.string.notification_onboarding_button_allow_notification_access, R.string.notification_onboarding_legacy_access_message), false, false, 6);
                dialog.setContentView(R.layout.dialog_content_enable_setting, LauncherIconBinder.INSTANCE);
                // Only an okay button with no action is shown; closing the dialog instead runs
                // callback variant 2.
                DialogController.configureDialog(dialog, dialog.getString(R.string.button_okay), null, false, false, false, null, 62);
                dialog.setCancelAction(new OnboardingCallback(onboardingDependencies, null, 2));
                return;
            case 2:
                dialog.setTitle(dialog.getString(R.string.notification_dots_enable_title_short));
                // The help text is shown beside an icon, together with a link to a help article.
                dialog.addTextWithIcon(dialog.getString(R.string.notification_dots_enable_text), "https://help.example/article/131-enabling-notification-dots");
                // The change-settings button runs PreviewAction variant 4, while cancelling runs
                // callback variant 3.
                DialogController.configureDialog(dialog, dialog.getString(R.string.button_change_settings), null, false, false, false, new PreviewAction(onboardingDependencies, null, 4), 30);
                dialog.setCancelAction(new OnboardingCallback(onboardingDependencies, null, 3));
                return;
            default: {
                dialog.setTitle(dialog.getString(R.string.notification_onboarding_title));
                // The message joins the onboarding message and the access note using the
                // concatenation_space string resource.
                DialogController.setMessage(dialog, DialogBuilder.buildMessage(dialog.context, R.string.concatenation_space, R.string.notification_onboarding_message, R.string.notification_access_note, null, null, 24), false, false, 6);
                dialog.setContentView(R.layout.dialog_content_home_screen_notifications, new LayoutLoader(15, onboardingDependencies));
                boolean enabled = ((NotificationDotsController) onboardingDependencies.settings).dotsEnabled;
                // The enable and disable buttons start from the current dots state, which
                // ToggleAction also captures.
                dialog.addEnableDisableButtons(enabled, new ToggleAction(enabled, onboardingDependencies, null), new SettingsToggleContinuation(onboardingDependencies, null, 2));
                return;
            }
        }
    }
}
