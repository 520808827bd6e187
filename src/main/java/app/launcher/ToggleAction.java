package app.launcher;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * One button of an enable/disable dialog (DialogBuilder.addEnableDisableButtons, DialogController.showConfirmDialog):
 * both buttons share the dialog's toggle callback, which is invoked with the dialog's context, the chosen
 * state and the continuation (like SettingsToggleContinuation's toggle ids). Kind 0 is the enable /
 * keep-enabled button (true); kinds 1 and 2 are the disable / keep-disabled button (false).
 */
public final class ToggleAction extends SuspendLambda implements DialogCallback, Function2<Object, Object, Object> {
    public final boolean enabled;
    public final Function3 onClicked;
    /** The dialog's second callback (a BufferFlushContinuation in showConfirmDialog); no file shows it run here. */
    public final Function2 configurator;
    public final int kind;
    /** The dialog's context the button was clicked in. */
    public Object context;
    public int label;

    /** The settings the switch kinds (3 to 8) write through; null for the dialog buttons. */
    public final OnboardingViewModel viewModel;

    /** The notification onboarding whose enable/disable dialog this configurator belongs to (kind 9); null otherwise. */
    public final NotificationOnboarding onboarding;

    /**
     * The switch of a settings sheet's tile (DismissRunnable's sheets), run with the tile's key and its new state: kind 3
     * shows the date on home, 4 shows calendar events, 5 batches silent notifications, 6 keeps conversations out of the
     * batch, 7 turns the notification previews (dots) on, 8 turns the notification summary (batching) on. The value is
     * stored under the setting's key; those reading it (the notification dots controller, the notification listener, the
     * clock) follow the preference.
     */
    public ToggleAction(OnboardingViewModel viewModel, int kind) {
        super(3, null);
        this.enabled = false;
        this.onClicked = null;
        this.configurator = null;
        this.kind = kind;
        this.viewModel = viewModel;
        this.onboarding = null;
    }

    /** The preference key a switch kind writes. */
    public static String keyOf(int kind) {
        switch (kind) {
            case 3:
                return "dralalio.launcher.key.SHOW_CALENDAR";
            case 4:
                return "dralalio.launcher.key.CALENDAR_EVENTS_ENABLED";
            case 5:
                return "dralalio.launcher.key.BATCH_SILENT_NOTIFICATIONS";
            case 6:
                return "dralalio.launcher.key.EXCLUDE_CONVERSATIONS_FROM_BATCH";
            case 7:
                return "dralalio.launcher.key.NOTIFICATION_DOTS";
            case 8:
                return "dralalio.launcher.key.NOTIFICATION_BATCHING_ENABLED";
            default:
                throw new IllegalArgumentException("ToggleAction kind " + kind + " has no setting");
        }
    }

    @Override
    public final Object invoke(Object key, Object checked) {
        if (this.kind == 9) {
            if (this.onboarding.settings.dotsEnabled != this.enabled) {
                this.onboarding.changeNotifier.notifyChanged(true, 16L);
            }
            return Unit.INSTANCE;
        }
        boolean value = (Boolean) checked;
        dralalio.launcher.notification.NotificationListener listener = NotificationListenerRef.getListener();
        if (this.kind == 8 && listener != null) {
            // The summary switch is the batching switch: stored (and, turned on, set up) as the summary sheet's enable
            // button does; without a connected listener only the setting is stored.
            new SettingsDispatcher(this.viewModel, 20, listener).invoke(value);
            return Unit.INSTANCE;
        }
        PrefUtils.putBoolean(this.viewModel.preferences, keyOf(this.kind), value);
        if (this.kind == 4 && value) {
            // Calendar events turned on ask for the calendar (the calendar widget reads it once granted).
            CoroutineUtils.launch(this.viewModel.scope, null, (scope, completion) -> this.viewModel.services.getPermissionHost()
                    .requestGroupPermission(android.Manifest.permission.READ_CALENDAR, (Continuation) completion), 3);
        }
        return Unit.INSTANCE;
    }

    public ToggleAction(boolean enabled, Function3 onClicked, Function2 configurator, Continuation completion, int kind) {
        super(3, completion);
        this.enabled = enabled;
        this.onClicked = onClicked;
        this.configurator = configurator;
        this.kind = kind;
        this.viewModel = null;
        this.onboarding = null;
    }

    /**
     * The notification onboarding dialog's configurator (kind 9), holding the dots' state the dialog was built with;
     * run with the chosen state, it tells the onboarding's listeners when the dots' state no longer is that one.
     */
    public ToggleAction(boolean enabled, NotificationOnboarding onboarding, Continuation completion) {
        super(3, completion);
        this.enabled = enabled;
        this.onClicked = null;
        this.configurator = null;
        this.kind = 9;
        this.viewModel = null;
        this.onboarding = onboarding;
    }

    @Override
    public final Object invoke(Object context, Object view, Object completion) {
        ToggleAction action = new ToggleAction(this.enabled, this.onClicked, this.configurator, (Continuation) completion, this.kind);
        action.context = context;
        return action.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (this.label) {
            case 0:
                ResultHelper.throwOnFailure(result);
                this.label = 1;
                if (this.onClicked != null
                        && this.onClicked.invoke(this.context, Boolean.valueOf(this.kind == 0), this) == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return CoroutineSingletons.COROUTINE_SUSPENDED;
                }
                break;
            case 1:
                ResultHelper.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }
}
