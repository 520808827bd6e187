package app.launcher;

import dralalio.launcher.dialog.DialogManagerImpl;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The button of one of OnboardingManager's tip cards (kind = the card, as resolveAction numbers
 * them): a click finishes that card's prompt, so it does not show again (the notification card's, kind 7, shows
 * the notification onboarding dialog, whose choice finishes it; the left alphabet card's, kind 9, shows the alphabet
 * onboarding too).
 */
public final class CardAction implements Function2<Object, Object, Object> {
    public final OnboardingManager owner;
    public final int kind;

    public CardAction(OnboardingManager owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    public final LauncherPrompt prompt() {
        switch (this.kind) {
            case 0: return LauncherPrompt.PRO_ONBOARDING_WEATHER;
            case 1: return LauncherPrompt.WELLBEING_ANALYTICS_OPT_IN;
            case 2: return LauncherPrompt.PRO_ONBOARDING_ENABLE_MEDIA_SECTION;
            case 3: return LauncherPrompt.PRO_ONBOARDING_BUNDLE;
            case 4: return LauncherPrompt.PRO_ONBOARDING_ICON_ASSISTANT;
            case 5: return LauncherPrompt.PRO_ONBOARDING_LINK_EMAIL;
            case 6: return LauncherPrompt.HIDE_APPS_ONBOARDING;
            case 7: return LauncherPrompt.NOTIFICATION_ONBOARDING;
            case 9: return LauncherPrompt.LEFT_ALPHABET_ONBOARDING;
            case 10: return LauncherPrompt.ONBOARDING_BUNDLE;
            case 11: return LauncherPrompt.SEARCH_GESTURE_CHANGED;
            case 12: return LauncherPrompt.FAMILIARIZE_ONBOARDING;
            case 14: return LauncherPrompt.SETTINGS_ONBOARDING;
            case 16: return LauncherPrompt.XIAOMI_FULL_SCREEN_GESTURES_MIUI_12;
            case 17: return LauncherPrompt.PRO_ONBOARDING_CALENDAR;
            default: throw new IllegalStateException("No card " + this.kind);
        }
    }

    @Override
    public final Object invoke(Object card, Object view) {
        if (this.kind == 7) {
            // The notification card's button shows the onboarding's main dialog; its choice finishes the card
            // (NotificationOnboarding's change notifier is this manager).
            Scope3 root = this.owner.getKoin().scopeRegistry.rootScope;
            DialogController.showDialog((DialogManager) root.get(null, ClassKey.of(DialogManager.class), null),
                    new NotificationOnboardingAction((NotificationOnboarding) root.get(null, ClassKey.of(NotificationOnboarding.class), null), 3));
            return Unit.INSTANCE;
        }
        LauncherPrompt prompt = prompt();
        for (Object entry : this.owner.flagEntries) {
            Pair pair = (Pair) entry;
            if (pair.getSecond() == prompt) {
                this.owner.setFlag(true, ((Number) pair.getFirst()).longValue());
                break;
            }
        }
        if (this.kind == 9) {
            // The left alphabet card's button shows the alphabet onboarding over the screen; a tap fades it out.
            Scope3 root = this.owner.getKoin().scopeRegistry.rootScope;
            SetupParams params = ((ScreenHost) root.get(null, ClassKey.of(ScreenHost.class), null)).blurController;
            ((DialogManagerImpl) root.get(null, ClassKey.of(DialogManager.class), null)).show(new OnboardingState(
                    (state, host) -> new AlphabetOnboardingDialog((WidgetHost) host, (OnboardingState) state, params)));
        }
        return Unit.INSTANCE;
    }
}
