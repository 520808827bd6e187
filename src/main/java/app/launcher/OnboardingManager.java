/*
 * Tracks which onboarding and Pro prompts are finished, as bits of a long stored in
 * SharedPreferences, and builds a card for each prompt. The constructor loads the stored bits,
 * works out applicableFlags from the subscription, two settings and the device, then adds itself
 * as a listener on launcherState and the settings store. canHandle maps a prompt to its bit
 * through flagEntries and asks isEnabled, and resolveAction builds that prompt's card.
 * notifyChanged, refresh and schedule all end in setFlag, which stores the changed bits and
 * dispatches the matching prompt.
 */
package app.launcher;

import android.content.SharedPreferences;
import android.os.Build;

import dralalio.launcher.R;
import dralalio.launcher.util.SwitchCaseException;

import java.util.List;

import kotlin.Pair;
import kotlin.text.StringsKt;

public final class OnboardingManager implements ActionResolver<LauncherPrompt, OnboardingCallbacks, ResolvedAction>, EntitlementListener, StateSource, KoinHolder, ChangeNotifier
{
    /**
     * A set bit marks a prompt as finished, and isEnabled then returns false for it; setFlag is
     * the only shown method that changes this value, and it writes it back under the same
     * preference key.
     */
    public long                   flags;
    /** The prompts that apply to this subscription and device (the start's task offers these alone). */
    public long                   applicableFlags;
    /**
     * Bit-to-prompt pairs, each bit a distinct power of two. findFlagByBit searches them by bit
     * and canHandle by prompt, and both throw SwitchCaseException when nothing matches.
     */
    public final List             flagEntries;
    /**
     * Only promptEnabled is read here, as the gate for the notification prompt (bit 16) in
     * isEnabled.
     */
    public final ItemModel          host;
    public final PreferenceStore          settings;
    public final SharedPreferences          prefs;
    public final ProBadgeTracker  launcherState;
    public final EventDispatcher         dispatcher;
    public final CardSource     cardSource;
    public final ProStore         scheduler;
    public final Tracker                 tracker;
    public final LockScreenDefaults              analytics;

    public OnboardingManager(ItemModel host, PreferenceStore settings, SharedPreferences prefs, ProBadgeTracker launcherState, EventDispatcher dispatcher, CardSource cardSource, ProStore scheduler, Tracker tracker, LockScreenDefaults analytics) {
        super();
        this.host = host;
        this.settings = settings;
        this.prefs = prefs;
        this.launcherState = launcherState;
        this.dispatcher = dispatcher;
        this.cardSource = cardSource;
        this.scheduler = scheduler;
        this.tracker = tracker;
        this.analytics = analytics;
        
        // Falls back to 108473 when nothing has been stored yet; setFlag writes this key back on
        // each change.
        this.flags = prefs.getLong("dralalio.launcher.key.ONBOARDING_FLAGS", 108473);
        this.flagEntries = ListUtils.fromArray(new Pair[] {
            new Pair(1L, LauncherPrompt.PRO_ONBOARDING_CALENDAR),
            new Pair(4L, LauncherPrompt.PRO_PROMOTION),
            new Pair(8L, LauncherPrompt.HIDE_APPS_ONBOARDING),
            new Pair(16L, LauncherPrompt.NOTIFICATION_ONBOARDING),
            new Pair(32L, LauncherPrompt.LEFT_ALPHABET_ONBOARDING),
            new Pair(64L, LauncherPrompt.ONBOARDING_BUNDLE),
            new Pair(128L, LauncherPrompt.SEARCH_GESTURE_CHANGED),
            new Pair(256L, LauncherPrompt.FAMILIARIZE_ONBOARDING),
            new Pair(512L, LauncherPrompt.SETTINGS_ONBOARDING),
            new Pair(1024L, LauncherPrompt.PRO_ONBOARDING_WEATHER),
            new Pair(2048L, LauncherPrompt.WELLBEING_ANALYTICS_OPT_IN),
            new Pair(4096L, LauncherPrompt.XIAOMI_FULL_SCREEN_GESTURES_MIUI_12),
            new Pair(8192L, LauncherPrompt.PRO_ONBOARDING_ENABLE_MEDIA_SECTION),
            new Pair(16384L, LauncherPrompt.PRO_ONBOARDING_BUNDLE),
            new Pair(32768L, LauncherPrompt.PRO_ONBOARDING_ICON_ASSISTANT),
            new Pair(65536L, LauncherPrompt.PRO_ONBOARDING_LINK_EMAIL) });

        // Prompts that apply for the current subscription state
        long enabledFlags = (launcherState.hasSubscription()) ? 126969 : 3064;
        // Drops the wellbeing bit (2048) unless the setting is exactly true, so a null or a false
        // value both clear it. The int mask is negative and widens to a long with all high bits
        // set, so only that one bit is cleared.
        if (((enabledFlags & 0x800) == 0x800) && !EqualityUtils.areEqual(((SettingsStore4)settings).getBoolean("allow_wellbeing_opt_in_prompt"), true)) {
            enabledFlags &= 0xfffff7ff;
        }
        // Boolean.TRUE.equals treats a missing setting as false, so the link-email bit (65536)
        // stays only when the tip is explicitly on; the mask below clears that single bit by the
        // same sign extension.
        boolean showLinkEmailTip = Boolean.TRUE.equals(((SettingsStore4)settings).getBoolean("show_link_email_tip"));
        if (((enabledFlags & 0x10000) == 0x10000) && !showLinkEmailTip) {
            enabledFlags &= 0xfffeffff;
        }
        // Xiaomi devices on MIUI 12 or later get the gesture navigation prompt
        String incremental;
        int dotIndex;
        Integer miuiVersion;
        // DeviceInfo.isCompatible must hold, and INCREMENTAL must start with an uppercase V and
        // contain a dot; the text between them is the version. For "V12.0.3", dotIndex is 3,
        // substring(1, 3) is "12" and 12 >= 12 adds bit 4096. "V11.0.2" gives 11 and adds nothing,
        // and "Vx.1" gives null and stops the check. The bit is added with or without a
        // subscription.
        if (StringsKt.equals(Build.MANUFACTURER, "xiaomi", true)
                && DeviceInfo.isCompatible
                && StringsKt.startsWith(incremental = Build.VERSION.INCREMENTAL, 'V', false)
                && (dotIndex = StringsKt.indexOf(incremental, '.', 0, false)) >= 0
                && (miuiVersion = StringsKt.toIntOrNull(incremental.substring(1, dotIndex))) != null
                && miuiVersion >= 12) {
            enabledFlags |= 4096;
        }
        this.applicableFlags = enabledFlags;
        // Runs the task only when some applicable bit is still clear in the stored flags. For
        // example, stored flags of 0 against 3064 give 0 != 3064, so runOnce gets 3064 as its
        // first argument; if every applicable bit is already set, nothing is scheduled.
        if ((this.flags & enabledFlags) != enabledFlags) {
            SchemaDatabase.runOnce(enabledFlags, new OnboardingTask(this, 5));
        }
        // Joins both listener lists only after every field is assigned, so a callback that reaches
        // this instance finds flags and applicableFlags already set.
        launcherState.listeners.add(this);
        ((SettingsStore4)settings).listeners.add(this);
    }
    @Override
    public final ResolvedAction resolveAction(LauncherPrompt type, OnboardingCallbacks screen) {
        // Each handled prompt becomes a card from the screen's CardBuilder, with a message, a
        // button label, an icon and a CardAction holding this manager and an index that differs
        // per prompt; the other arguments are the same in every case. PRO_PROMOTION has a bit in
        // flagEntries but no case here, so it falls to default and throws SwitchCaseException, as
        // does any other unlisted prompt.
        return switch (type) {
            case PRO_ONBOARDING_CALENDAR -> CardBuilder.build((CardBuilder)screen.builder, screen, R.string.pref_calendar_home_events_explanation, null, R.string.button_more, null, R.drawable.ic_event_24dp, 0, new CardAction(this, 17), 212);
            case PRO_ONBOARDING_ICON_ASSISTANT -> CardBuilder.build((CardBuilder)screen.builder, screen, R.string.icon_assistant_benefit, null, R.string.button_okay, null, R.drawable.ic_pen_tool, 0, new CardAction(this, 4), 212);
            case PRO_ONBOARDING_ENABLE_MEDIA_SECTION -> CardBuilder.build((CardBuilder)screen.builder, screen, R.string.music_apps_introduction, null, R.string.button_more, null, R.drawable.ic_music_note_24dp, 0, new CardAction(this, 2), 212);
            case PRO_ONBOARDING_LINK_EMAIL -> CardBuilder.build((CardBuilder)screen.builder, screen, R.string.account_add_email_dialog_title, null, R.string.button_learn_more, null, R.drawable.ic_mail, 0, new CardAction(this, 5), 212);
            case HIDE_APPS_ONBOARDING -> CardBuilder.build((CardBuilder)screen.builder, screen, R.string.hide_apps_optimize_app_list, null, R.string.button_sure, null, R.drawable.ic_clean_up_24dp, 0, new CardAction(this, 6), 212);
            case NOTIFICATION_ONBOARDING -> CardBuilder.build((CardBuilder)screen.builder, screen, R.string.notification_onboarding_title, null, R.string.button_enable, null, R.drawable.ic_message_24dp, 0, new CardAction(this, 7), 212);
            case LEFT_ALPHABET_ONBOARDING -> CardBuilder.build((CardBuilder)screen.builder, screen, R.string.left_alphabet_onboarding_message, null, R.string.button_okay, null, R.drawable.ic_arrow_back_24dp, 0, new CardAction(this, 9), 212);
            case ONBOARDING_BUNDLE -> CardBuilder.build((CardBuilder)screen.builder, screen, R.string.onboarding_bundle, null, R.string.button_show_me_how, null, R.drawable.ic_light_bulb_24dp, 0, new CardAction(this, 10), 212);
            case SEARCH_GESTURE_CHANGED -> CardBuilder.build((CardBuilder)screen.builder, screen, R.string.pref_search_gesture_change_message, null, R.string.button_great, null, R.drawable.ic_gesture_swipe_up, 0, new CardAction(this, 11), 212);
            case FAMILIARIZE_ONBOARDING -> CardBuilder.build((CardBuilder)screen.builder, screen, R.string.familiarize_onboarding_message, null, R.string.button_alright, null, R.drawable.ic_trending_up_24dp, 0, new CardAction(this, 12), 212);
            case SETTINGS_ONBOARDING -> CardBuilder.build((CardBuilder)screen.builder, screen, R.string.settings_onboarding_message, null, R.string.button_great, null, R.drawable.settings_gear, 0, new CardAction(this, 14), 212);
            case WELLBEING_ANALYTICS_OPT_IN -> CardBuilder.build((CardBuilder)screen.builder, screen, R.string.wellbeing_research_opt_in, null, R.string.button_more, null, R.drawable.ic_volunteer_activism, 0, new CardAction(this, 1), 212);
            case XIAOMI_FULL_SCREEN_GESTURES_MIUI_12 -> CardBuilder.build((CardBuilder)screen.builder, screen, R.string.dialog_xiaomi_gesture_navigation_summary, null, R.string.button_more, null, R.drawable.ic_gesture_swipe_up, 0, new CardAction(this, 16), 212);
            case PRO_ONBOARDING_WEATHER -> CardBuilder.build((CardBuilder)screen.builder, screen, R.string.weather_enable_prompt, null, R.string.button_show_me_how, null, R.drawable.ic_sun_24dp, 0, new CardAction(this, 0), 212);
            case PRO_ONBOARDING_BUNDLE -> CardBuilder.build((CardBuilder)screen.builder, screen, R.string.pro_bundle, null, R.string.button_show_me_how, null, R.drawable.ic_niagara_outlined_with_spark, 0, new CardAction(this, 3), 212);
            default -> throw new SwitchCaseException(type);
        };
    }
    /**
     * A linear search that only matches a single listed bit. A combined mask such as 3 (1 | 2), or
     * an unlisted bit such as 2, throws SwitchCaseException rather than returning null.
     */
    public final LauncherPrompt findFlagByBit(long bit) {
        LauncherPrompt v = null;
        for (Object entry : this.flagEntries) {
            Pair next = (Pair) entry;
            if (((Number) next.getFirst()).longValue() == bit) {
                v = (LauncherPrompt) next.getSecond();
                break;
            }
        }
        if (v == null) {
            throw new SwitchCaseException(String.valueOf(bit));
        }
        return v;
    }
    public final boolean isEnabled(long bit) {
        // A finished prompt, whose bits are all set in flags, is never enabled, whatever the
        // subscription or settings.
        if ((this.flags & bit) == bit) return false;
        // 0x1e401 is exactly the PRO_ bits of flagEntries (1, 1024, 8192, 16384, 32768, 65536),
        // and these need an active subscription. For example, 1024 & 0x1e401 is 1024, so it goes
        // to hasSubscription, while 16 & 0x1e401 is 0, so it reads promptEnabled. Bit 2048 follows
        // the wellbeing setting, and any other bit is enabled.
        if ((bit & 0x1e401) != bit) {
            if (bit == 16) {
                return this.host.promptEnabled;
            }
            if (bit == 2048) {
                return EqualityUtils.areEqual(((SettingsStore4)this.settings).getBoolean("allow_wellbeing_opt_in_prompt"), true);
            }
            return true;
        }
        return this.launcherState.hasSubscription();
    }
    public final boolean setFlag(boolean value, long bit) {
        // Parses as ((flags & bit) == bit) == value, so nothing is written or dispatched when the
        // bit already has the requested state, and the false return tells the caller that.
        if ((this.flags & bit) == bit == value) {
            return false;
        }
        if (value) {
            this.flags = (this.flags | bit);
        } else {
            this.flags = (this.flags & ~bit);
        }
        // apply writes to disk in the background, but flags in memory has already changed, so
        // later checks in this instance see the new state at once.
        final SharedPreferences.Editor edit = this.prefs.edit();
        edit.putLong("dralalio.launcher.key.ONBOARDING_FLAGS", this.flags);
        edit.apply();
        try {
            // Sends the prompt that owns this bit, together with this manager, to the dispatcher.
            this.dispatcher.dispatch(this.findFlagByBit(bit), this);
        }
        // bits without an onboarding type are not dispatched
        catch (SwitchCaseException ignored) {}
        return true;
    }
    @Override
    public final void onSettingsChanged() {
        // The wellbeing prompt is dispatched on every settings change whatever its setting holds,
        // while the link-email prompt is dispatched only when its tip setting is true.
        this.dispatcher.dispatch(this.findFlagByBit(2048L), this);
        if (Boolean.TRUE.equals(((SettingsStore4)this.settings).getBoolean("show_link_email_tip"))) {
            this.dispatcher.dispatch(this.findFlagByBit(65536L), this);
        }
    }
    @Override
    public final boolean canHandle(LauncherPrompt type) {
        // Matches by enum identity; a prompt missing from flagEntries throws SwitchCaseException
        // rather than returning false.
        Pair flagEntry = null;
        for (Object entry : this.flagEntries) {
            Pair hourlyBounds = (Pair) entry;
            if (hourlyBounds.getSecond() == type) {
                flagEntry = hourlyBounds;
                break;
            }
        }
        if (flagEntry == null) {
            throw new SwitchCaseException(type);
        }
        return this.isEnabled(((Number) flagEntry.getFirst()).longValue());
    }
    @Override
    public final void onEntitlementChanged(Entitlement isFullVersionAvailable) {
        // 123905 equals 0x1e401, the same PRO_ bit mask that isEnabled checks against the
        // subscription, passed with the OnboardingTask of index 2; the entitlement argument is not
        // read.
        SchemaDatabase.runOnce(123905L, new OnboardingTask(this, 2));
    }
    @Override
    public final Koin getKoin() {
        return ServiceLocator.koin();
    }

    /** The notification onboarding's choice (bit 16, its card) finishes that card's prompt. */
    @Override
    public final void notifyChanged(boolean reload, long changes) {
        // Passes reload as the value and changes as the bit and drops setFlag's result, so no
        // write or dispatch happens when the bit is already in that state.
        setFlag(reload, changes);
    }

    // CalendarPermissionTask names the flag write refresh(value, bit) (AppServices.calendarEvents): the same as setFlag.
    public final boolean refresh(boolean value, long bit) {
        return setFlag(value, bit);
    }

    // SettingsController's callers name the flag write schedule(value, bit): the same as setFlag.
    public final boolean schedule(boolean value, long bit) {
        return setFlag(value, bit);
    }
}
