package app.launcher;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * The text of a lambda object, as Kotlin renders it: the function interface its class implements.
 */
public final class ItemFormatter {
    public static String format(Lambda lambda) {
        return Reflection.renderLambdaToString(lambda);
    }
}
