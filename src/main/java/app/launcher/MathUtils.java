package app.launcher;

/**
 * Static helpers of the app's modules.
 */
public final class MathUtils {
    // A single of the module: its provider is indexed under the binding's types and returned, for
    // the caller to add to the eager ones when the module is created at start.
    public static BindingProvider invoke(Binding binding, ComponentRegistry registry) {
        BindingProvider provider = new BindingProvider(binding);
        registry.registerAlways(provider);
        return provider;
    }

    // Writes one boolean to the preferences (applied asynchronously).
    public static void storeBoolean(android.content.SharedPreferences preferences, String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    // The name LaunchActionSuspend calls it by: writes one boolean to the preferences.
    public static void store(android.content.SharedPreferences preferences, String key, boolean value) {
        storeBoolean(preferences, key, value);
    }

    // the font scaling sheet's steps (FontScaleSteps' table)
    public static int[] fontScaleSteps(int count) {
        return FontScaleSteps.steps(count);
    }

    public static float scaleForStep(int step) {
        return FontScaleSteps.scaleFor(step);
    }

    // Shows a short or long toast of a string resource (the second context is the one the toast is built on).
    public static void showToast(android.content.Context context, int textRes, android.content.Context toastContext, int duration) {
        android.widget.Toast.makeText(toastContext, context.getString(textRes), duration).show();
    }

    /** value kept within [min, max] (ScrollbarView keeps a rect's left edge inside its view). */
    public static float clamp(float value, float min, float max) {
        return Math.max(min, Math.min(max, value));
    }

    /** A dialog message of a bold heading and the text below it (the notification access dialogs). */
    public static CharSequence pick(DialogBuilder builder, int titleRes, int textRes) {
        return AudioStreamMapper.buildMessage(builder, titleRes, textRes);
    }

    /** value kept within [min, max] in whole pixels (ActionPopup's panel height). */
    public static int clamp(int value, int min, int max) {
        return Math.max(min, Math.min(max, value));
    }
}
