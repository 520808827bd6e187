package app.launcher;

import kotlin.coroutines.Continuation;

/**
 * A button of the notification onboarding's dialogs (NotificationOnboardingAction), run with the sheet, the button's
 * view and the continuation: kind 0 turns the notifications on home down (the cancellation dialog's disable /
 * keep-disabled button), kind 1 turns them on, asking for notification access where it is missing (its keep-enabled /
 * enable button); kind 2 (the access prompt cancelled) and kind 3 (the device's dots left off) decline them, since
 * without access or device dots none can show.
 */
public final class OnboardingCallback implements DialogCallback {
    public final NotificationOnboarding owner;
    public final int kind;

    public OnboardingCallback(NotificationOnboarding owner, Continuation completion, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object sheet, Object view, Object completion) {
        // The choice goes through the onboarding's toggle (SettingsToggleContinuation 2): true asks for access first.
        return new SettingsToggleContinuation(this.owner, null, 2).invoke(sheet, Boolean.valueOf(this.kind == 1), completion);
    }
}
