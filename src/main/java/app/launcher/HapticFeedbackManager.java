/*
 * Decides whether the launcher may vibrate, and prepares the VibrationEffect it plays. The
 * constructor reads the app preference and the system vibrate setting. When a vibrator exists, it
 * registers itself for preference changes and an observer for two system settings. It then picks
 * the effect once: a heavy click on listed Samsung devices, otherwise a predefined click or a
 * short waveform, depending on API support. Both vibrate and performViewHaptic do nothing unless
 * hapticEnabled and vibrateEnabled are both true.
 */
package app.launcher;

import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.provider.Settings;
import android.view.View;

import java.util.List;

import kotlin.ranges.IntRange;

public final class HapticFeedbackManager implements SharedPreferences.OnSharedPreferenceChangeListener, MeasurementCallback, HapticFeedback {
    public static final HapticFeedbackManagerCompanion Companion = new HapticFeedbackManagerCompanion();
    /**
     * Stays null when none of the effect APIs checked in the constructor is supported.
     */
    public final VibrationEffect effect;
    public boolean hapticEnabled;
    public final SharedPreferences preferences;
    public final SettingsStore3 remoteConfig;
    public boolean vibrateEnabled;
    public final Vibrator vibrator;

    public HapticFeedbackManager(Context context, SharedPreferences sharedPreferences, SettingsStore3 settingsStore3) {
        VibrationEffect selectedEffect = null;
        this.preferences = sharedPreferences;
        this.remoteConfig = settingsStore3;
        Handler handler = new Handler(Looper.getMainLooper());
        Vibrator systemVibrator = DimenUtils.getVibrator(context);
        this.vibrator = systemVibrator;
        // Without a vibrator, both flags stay false and no listener is registered, so every later
        // feedback call returns false.
        if (systemVibrator == null || !systemVibrator.hasVibrator()) {
            this.hapticEnabled = false;
            this.vibrateEnabled = false;
        } else {
            // A missing preference counts as enabled.
            this.hapticEnabled = sharedPreferences.getBoolean("dralalio.launcher.key.ALLOW_HAPTIC_FEEDBACK", true);
            ContentResolver contentResolver = context.getContentResolver();
            this.vibrateEnabled = readVibrateSetting(contentResolver);
            sharedPreferences.registerOnSharedPreferenceChangeListener(this);
            VibrationSettingsObserver observer = new VibrationSettingsObserver(this, contentResolver, handler);
            contentResolver.registerContentObserver(Settings.System.getUriFor("vibrate_on"), false, observer);
            contentResolver.registerContentObserver(Settings.System.getUriFor("haptic_feedback_enabled"), false, observer);
        }
        boolean z = false;
        if (ApiCompat.SUPPORTS_VIBRATION_ATTRIBUTES) {
            DeviceChecks.Companion.getClass();
            if (StringUtils.equals(Build.MANUFACTURER, "samsung", true)) {
                Integer integer;
                try {
                    // Reads a Samsung-only field by reflection. On builds without it, the
                    // exception is logged and integer stays null, which selects the second list
                    // key.
                    integer = Build.VERSION.class.getField("SEM_PLATFORM_INT").getInt(null);
                } catch (Exception e) {
                    ErrorLogger.log(e);
                    integer = null;
                }
                // The device list to check depends on the Samsung platform version.
                List list = DrawableTinter.getStringList(this.remoteConfig, (integer != null && new IntRange(140000, 140100).contains(integer.intValue())) ? "samsung_devices_with_flipped_vibration" : "samsung_devices_with_flipped_vibration_5_1");
                // A missing list leaves z false, so the device gets the generic effect below.
                if (list != null) {
                    z = list.contains(Build.DEVICE);
                }
            }
            if (z) {
                this.effect = AndroidApiHelper.createHeavyClickEffect();
                // Returning here skips the generic selection, so the final field is assigned
                // exactly once.
                return;
            }
        }
        if (ApiCompat.SUPPORTS_PREDEFINED_EFFECTS) {
            selectedEffect = AndroidApiHelper.createClickEffect();
        } else if (ApiCompat.SUPPORTS_VIBRATION_EFFECTS) {
            selectedEffect = ApiCompat.createWaveform(new long[]{0, 10, 20, 30});
        }
        this.effect = selectedEffect;
    }

    public final boolean performViewHaptic(View view) {
        // The short-circuit means the view is never asked for feedback while either flag is off.
        return this.hapticEnabled && this.vibrateEnabled && view.performHapticFeedback(4);
    }

    /**
     * Prefers "vibrate_on" and falls back to "haptic_feedback_enabled" only when the first is
     * missing. For example, vibrate_on=0 gives false even if haptic_feedback_enabled=1. When both
     * are missing, the result is true.
     */
    public static boolean readVibrateSetting(ContentResolver contentResolver) {
        Boolean obj;
        Boolean obj2;
        try {
            obj = Boolean.valueOf(Settings.System.getInt(contentResolver, "vibrate_on") == 1);
        } catch (Settings.SettingNotFoundException unused) {
            obj = null;
        }
        if (obj != null) {
            return obj.booleanValue();
        }
        try {
            obj2 = Boolean.valueOf(Settings.System.getInt(contentResolver, "haptic_feedback_enabled") == 1);
        } catch (Settings.SettingNotFoundException unused2) {
            obj2 = null;
        }
        return obj2 != null ? obj2.booleanValue() : true;
    }

    public final boolean vibrate() {
        if (!this.hapticEnabled || !this.vibrateEnabled) {
            return false;
        }
        Vibrator vibrator2 = this.vibrator;
        if (vibrator2 == null) {
            return false;
        }
        // On the attributes-capable path, a null effect returns false and nothing is played.
        if (ApiCompat.SUPPORTS_VIBRATION_ATTRIBUTES) {
            VibrationEffect vibrationEffect = this.effect;
            if (vibrationEffect == null) {
                return false;
            }
            VibrationAttributesHelper.prepare();
            vibrator2.vibrate(vibrationEffect, AttributesBuilderHelper.configure(VibrationAttributesHelper.newBuilder()).build());
        } else if (ApiCompat.SUPPORTS_VIBRATION_EFFECTS) {
            vibrator2.vibrate(this.effect);
        } else {
            // On the oldest APIs there is no effect object, so the device vibrates for a fixed 30
            // ms.
            vibrator2.vibrate(30);
        }
        // True means a vibration was requested, not that one was felt.
        return true;
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String str) {
        // Reacts only to the haptic key, and rereads it from the stored preferences with the same
        // default of true.
        if (EqualityUtils.areEqual(str, "dralalio.launcher.key.ALLOW_HAPTIC_FEEDBACK")) {
            this.hapticEnabled = this.preferences.getBoolean("dralalio.launcher.key.ALLOW_HAPTIC_FEEDBACK", true);
        }
    }

    /** A tick on the view when haptics are on (ScrollbarView, each new section under the finger): performViewHaptic. */
    public final boolean performFeedback(View view) {
        return performViewHaptic(view);
    }
}
