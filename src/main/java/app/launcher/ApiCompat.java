/*
 * Thin static wrappers over Android APIs added after the app's lowest supported level, plus flags
 * for which vibration APIs the running device has, so callers can gate each call on the SDK level.
 */
package app.launcher;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.os.VibrationEffect;

import java.io.FileDescriptor;

public abstract class ApiCompat {
    /** VibrationEffect (API 26). */
    public static final boolean SUPPORTS_VIBRATION_EFFECTS = Build.VERSION.SDK_INT >= 26;
    /** VibrationEffect.createPredefined (API 29). */
    public static final boolean SUPPORTS_PREDEFINED_EFFECTS = Build.VERSION.SDK_INT >= 29;
    /** VibrationAttributes (API 33). */
    public static final boolean SUPPORTS_VIBRATION_ATTRIBUTES = Build.VERSION.SDK_INT >= 33;

    public static void noOp() {}

    public static VibrationEffect createWaveform(long[] timings) {
        // A repeat index of -1 plays the waveform once instead of looping.
        return VibrationEffect.createWaveform(timings, -1);
    }

    public static VibrationEffect createWaveformWithAmplitudes(long[] pattern, int[] amplitudes) {
        // The timing and amplitude arrays are paired by index, and -1 again means the pattern is
        // not repeated.
        return VibrationEffect.createWaveform(pattern, amplitudes, -1);
    }

    public static Typeface.Builder createTypefaceBuilder(FileDescriptor fileDescriptor) {
        return new Typeface.Builder(fileDescriptor);
    }

    public static Notification.Builder createNotificationBuilder(Context context) {
        // Uses the same channel id as createNotificationChannel, so notifications built here post
        // to the channel that method creates.
        return new Notification.Builder(context, "playcore-assetpacks-service-notification-channel");
    }

    public static NotificationChannel createNotificationChannel(String channelName) {
        // Low importance means the channel's notifications make no sound.
        return new NotificationChannel("playcore-assetpacks-service-notification-channel", channelName, NotificationManager.IMPORTANCE_LOW);
    }
}
