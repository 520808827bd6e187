package app.launcher;

/**
 * Formats a string resource with arguments in a dialog's context (OptionsLambda's vibration
 * check result).
 */
public final class StringFormatter {
    private StringFormatter() {
    }

    public static String getFormattedString(DialogBuilder builder, int resId, Object... args) {
        return builder.context.getString(resId, args);
    }
}
