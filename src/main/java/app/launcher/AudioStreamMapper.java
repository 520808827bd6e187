package app.launcher;

import dralalio.launcher.R;

import android.content.Context;
import android.widget.Toast;

import com.airbnb.lottie.parser.moshi.JsonReader;

/**
 * One more catch-all of static helpers (its bind is MathUtils.invoke).
 */
public final class AudioStreamMapper {
    private AudioStreamMapper() {
    }

    /**
     * An int value class's constructor-impl (R8 kept the call): the value itself, as the wrapped
     * int that OrderedInt compares.
     */
    public static int convert(int value) {
        return value;
    }

    /**
     * A value that the caller's branches don't handle: always throws.
     */
    public static void rejectValue(Object value) {
        throw new IllegalArgumentException("Unexpected value: " + value);
    }

    /**
     * A new builder holding the text (R8's outlined StringBuilder(String)).
     */
    public static StringBuilder newBuilder(String text) {
        return new StringBuilder(text);
    }

    /**
     * Appends the value and the suffix to the builder and returns its text.
     */
    public static String appendAndBuild(StringBuilder builder, String value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    /**
     * The step an iterator takes for its state (1 = value ready, 3 = exhausted, other = not computed
     * yet): 0 keeps the ready value, 2 reports the end, 1 computes the next value.
     */
    public static int nextStepFor(int state) {
        switch (state) {
            case 1:
                return 0;
            case 3:
                return 2;
            default:
                return 1;
        }
    }

    /**
     * A value the caller's code needs present: throws NullPointerException when it is null.
     */
    public static void check(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
    }

    /**
     * The switch index of a Lottie JSON token (R8's switch map over the enum): its ordinal, so
     * 0 = BEGIN_ARRAY, 2 = BEGIN_OBJECT, 6 = NUMBER.
     */
    public static int tokenType(JsonReader.Token token) {
        return token.ordinal();
    }

    /**
     * A Lottie JSON token's name, for error messages.
     */
    public static String tokenName(JsonReader.Token token) {
        return token.name();
    }

    /**
     * The two texts joined (R8's outlined String.concat; a null second text reads "null").
     */
    public static String concat(String a, String b) {
        return a + b;
    }

    /**
     * The three texts joined (R8's outlined StringBuilder of a prefix, a value and a suffix).
     */
    public static String join(String prefix, CharSequence value, String suffix) {
        return prefix + value + suffix;
    }

    /**
     * A short toast of a string resource (R8's default-argument form: the mask's bits leave the
     * duration at LENGTH_SHORT; the second context resolves the text).
     */
    public static void showToast(Context context, int textRes, Context textContext, int mask) {
        Toast.makeText(context, textContext.getString(textRes), Toast.LENGTH_SHORT).show();
    }

    /**
     * A dialog message of two string resources joined by concatenation_double_newline (the
     * first as a lead paragraph, then the second).
     */
    public static String joinText(DialogBuilder dialog, int firstRes, int secondRes) {
        return DimenUtils.formatText(dialog.context, R.string.concatenation_double_newline, firstRes, secondRes, null, null, 24);
    }

    /** Linear interpolation as WeatherData calls it: base + (end - start) * fraction. */
    public static float lerp(float end, float start, float fraction, float base) {
        return (end - start) * fraction + base;
    }

    /** The ordinal of a 1-based precipitation type (WeatherConditionUtils.precipitationType): 1 none .. 5 thunderstorm. */
    public static int ordinal(int type) {
        return type - 1;
    }

    /** A dialog message made of a bold heading (titleRes) and a description below it (the font dialogs' hybrid mode notes). */
    public static CharSequence buildMessage(DialogBuilder builder, int titleRes, int descriptionRes) {
        android.text.SpannableStringBuilder message = new android.text.SpannableStringBuilder();
        message.append(builder.getString(titleRes), new android.text.style.StyleSpan(android.graphics.Typeface.BOLD), 0);
        message.append("\n");
        message.append(builder.getString(descriptionRes));
        return message;
    }

    /**
     * The arcade game's sound type as its index in the loaded sounds (PlaySoundCoroutine's when-mapping): the types
     * are the indices 0 to 4 themselves; any other value is not a sound.
     */
    public static int mapStreamType(int soundType) {
        return soundType >= 0 && soundType <= 4 ? soundType : -1;
    }

    /** A boolean setting stored (CalendarPermissionTask's spelling of PrefUtils.putBoolean). */
    public static void save(android.content.SharedPreferences prefs, String key, boolean value) {
        PrefUtils.putBoolean(prefs, key, value);
    }

    /** The value, which the caller needs present (RegistrationRemover's registered listener): as {@link #check}. */
    public static Object checkNotNull(Object value) {
        check(value);
        return value;
    }
}
